/*
 * Declares a private log tag, and JvmName names the generated class CoordinatesRepositoryKt.
 */
@file:JvmName("CoordinatesRepositoryKt")

package com.dorrovia.tos.hafizi_quran.sz.data.repository

private const val TAG = "CoordinatesRepository"
