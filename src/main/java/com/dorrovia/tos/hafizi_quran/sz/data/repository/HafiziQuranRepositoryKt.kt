/*
 * Holds the shared log tag for this package's repository classes.
 */
@file:JvmName("HafiziQuranRepositoryKt")

package com.dorrovia.tos.hafizi_quran.sz.data.repository

internal const val TAG = "HafiziQuranRepository"
