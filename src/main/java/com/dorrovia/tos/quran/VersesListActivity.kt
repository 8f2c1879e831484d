package com.dorrovia.tos.quran

/**
 * Log tag for the verses list screen.
 */
private const val TAG = "VersesListActivity"
