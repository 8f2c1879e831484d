/*
 * Single shared, nullable holder: until it is assigned, the helpers reading it return null or do
 * nothing.
 */
@file:JvmName("HadithModuleParamsKt")

package com.melvolio.hadith_module.hadith_params

var hadithModuleParams: HadithModuleParams? = null
