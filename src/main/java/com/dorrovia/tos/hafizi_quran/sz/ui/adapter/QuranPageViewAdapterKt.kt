/*
 * Declares a file-private tag for page adapter log messages.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.adapter

private const val TAG = "QuranPageViewAdapter"
