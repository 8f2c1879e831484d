/*
 * Holds the one global QuranParams, which stays null until the host assigns it.
 */
@file:JvmName("QuranParamsKt")

package com.dorrovia.quran_params

var quranParams: QuranParams? = null
