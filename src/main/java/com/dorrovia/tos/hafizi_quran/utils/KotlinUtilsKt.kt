/*
 * Gives the JVM class name KotlinUtilsKt to a file that holds only a private log tag.
 */
@file:JvmName("KotlinUtilsKt")

package com.dorrovia.tos.hafizi_quran.utils

private const val TAG = "KotlinUtils"
