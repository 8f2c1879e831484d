package com.dorrovia.media_player_utils

/**
 * Log tag shared by the media player helpers in this file.
 */
private const val TAG = "MediaPlayerUtils"
