/*
 * Declares a file-private log tag string under the JVM class name CoordinatesRepositoryKt.
 */
@file:JvmName("CoordinatesRepositoryKt")

package com.dorrovia.tos.hafizi_quran.data.repository

private const val TAG = "CoordinatesRepository"
