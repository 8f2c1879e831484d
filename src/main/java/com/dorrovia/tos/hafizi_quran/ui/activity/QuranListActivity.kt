package com.dorrovia.tos.hafizi_quran.ui.activity

const val HAFIZI_PACKAGE = "com.melvolio.hafeziquran"



private const val OFFLINE_QURAN_TYPE = "offline"

private const val TAG = "QuranListActivity"
