/*
 * Declares a file-private log tag string for the repository package.
 */
package com.dorrovia.tos.hafizi_quran.data.repository

private const val TAG = "HafiziQuranRepository"
