package com.dorrovia.tos.hafizi_quran.ui.viewModel

/**
 * Tag for log output from this file.
 */
private const val TAG = "QuranPageViewModel"
