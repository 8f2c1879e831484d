/*
 * Declares a file-private tag for repository log messages.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.repository

private const val TAG = "RecitationMapRepository"
