package com.dorrovia.tos.hafizi_quran.sz.ui.viewModel

/**
 * Tag for log messages from this file.
 */
private const val TAG = "QuranPageViewModel"
