package com.dorrovia.tos.quran

/**
 * Preference key and log tag used by the ayah range dialog.
 */
private const val KEY_PLAY_WITH_BANGLA_TRANSLATION = "KEY_PLAY_WITH_BANGLA_TRANSLATION"
private const val TAG = "DialogAyahRangeSelector"
