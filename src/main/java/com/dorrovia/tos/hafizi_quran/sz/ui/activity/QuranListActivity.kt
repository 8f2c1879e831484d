package com.dorrovia.tos.hafizi_quran.sz.ui.activity

/**
 * File-private, so these values are visible only within this file.
 */
private val HAFIZI_PACKAGE = "com.melvolio.hafeziquran"
private val OFFLINE_QURAN_TYPE = "offline"
private val TAG = "QuranListActivity"
