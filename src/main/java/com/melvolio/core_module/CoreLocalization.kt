/*
 * Supplies short user-facing messages in Bangla or English. The language is checked once, when
 * these top-level values first load, so a later language switch does not change them.
 */
package com.melvolio.core_module

private val isBangla = isBanglaLanguage()
fun getFontBigToastMsg() = if (isBangla) "ফন্ট সবচেয়ে বড় সাইজে আছে।" else "Font is at largest size."

fun getFontSmallToastMsg() = if (isBangla) "ফন্ট সবচেয়ে ছোট সাইজে আছে।" else "Font is at smallest size."

fun getDeviceNotSupportToastMsg() = if (isBangla) "আপনার ডিভাইসে সাপোর্ট নেই" else "Your device doesn't support"

fun getCopyPasteOption() = if (isBangla) "কপি পেস্ট অপশন" else "Copy-Paste Option"
