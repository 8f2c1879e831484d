package com.dorrovia.tos.hafizi_quran.media

private const val TAG = "MediaPlayerUtils"
