package com.melvolio.tafsirmodule.ui.view

/**
 * Log tag used by the log calls in this file.
 */
private const val TAG = "FragmentTafsir"
