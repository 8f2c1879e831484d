/*
 * Declares a file-private tag for recitation manager log messages.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.recitation

private const val TAG = "RecitationManager"
