/*
 * Single global holder for the module's parameters, null until assigned; JvmName sets the name of
 * the Java facade class.
 */
@file:JvmName("LibHadithParamsKt")

package com.melvolio.hadith_module.hadith_params

var libHadithParams:LibHadithParams? = null
