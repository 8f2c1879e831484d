/*
 * Exposes one shared, nullable LibQuranParams that stays null until assigned.
 */
@file:JvmName("LibQuranParamsKt")

package com.dorrovia.tos.common.quran_params

var libQuranParams: LibQuranParams?=null
