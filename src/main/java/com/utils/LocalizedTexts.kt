/*
 * Holds user-facing strings, each choosing Bangla or English text through isBanglaLanguage. As
 * top-level properties they are evaluated once, when the file's properties are first accessed, so
 * a later language switch does not change them.
 */
package com.utils

import com.melvolio.core_module.isBanglaLanguage

val biniyogAmount = if(isBanglaLanguage()) "বিনিয়োগের পরিমান" else "Amount of Biniyog"
val biniyog = if(isBanglaLanguage()) "বিনিয়োগ করুন" else "Biniyog"
val receiptMessage = if(isBanglaLanguage()) "অ্যাপে লগইন করা না থাকলে রিসিট পাবেন না।" else "You will not get a receipt if you are not logged into the app."
/**
 * Same text as receiptMessage plus HTML tags for a line break and a styled login label, so it
 * reads correctly only through an HTML-aware text setter; set as plain text the tags would appear
 * literally.
 */
val receiptMessageHtml = if(isBanglaLanguage()) "অ্যাপে লগইন করা না থাকলে রিসিট পাবেন না। </br><big><font color='#3DC0F4'><u><b>লগইন করুন</b></u></font></big>" else "You will not get a receipt if you are not logged into the app. </br><big><font color='#3DC0F4'><u><b>Login</b></u></font></big>"
val zakatAmount = if (isBanglaLanguage()) "যাকাতের পরিমান" else "Amount of Zakat"
val sendZakat = if (isBanglaLanguage()) "যাকাত পাঠান" else "Send Zakat"
private val onlineZakatPaymentText = if (isBanglaLanguage()) "অনলাইনে যাকাত প্রদান করুন" else "Online Zakat Payment"
private val withInstantReceiptText = if (isBanglaLanguage()) "(তাৎক্ষনিক রিসিট পাবেন)" else "(Get Instant Receipt)"
private val offlineZakatPaymentText = if (isBanglaLanguage()) "অফলাইনে যাকাত প্রদান করুন" else "Offline Zakat Payment"
