/*
 * Holds the two fixed Bengali messages shown by DialogPaidQuestion and DialogServiceUnavailable.
 */
package com.melvolio.question.additional_question

object FreeQuestionOff {
    const val freeQuestionOffPaidQuestionServiceAvailable =
        "অতিরিক্ত প্রশ্নের চাপে আপাতত ফ্রি প্রশ্ন করার অপশনটি বন্ধ রয়েছে। আপনি কি পেইড প্রশ্ন করতে চান ?"


    /**
     * Built from four concatenated parts: a double newline ends the first part, and each later
     * part except the last ends in one newline.
     */
    val freeQuestionOff = "আমরা আন্তরিকভাবে দুঃখিত। অনিবার্য কারণে প্রশ্ন করার অপশন আপাতত বন্ধ রাখা হয়েছে।  আপনি দ্বীনি প্রশ্নের উত্তর জানতে নিম্নোক্ত কাজ করতে পারেন।\n\n" +
            "১। এই সেকশনে সার্চ করে দেখুন হয়ত ইতিমধ্যে অনুরূপ কোনও প্রশ্নের জবাব দেয়া হয়েছে।\n" +
            "২।  সাপ্তাহিক লাইভ প্রশ্নোত্তর পর্বে প্রশ্ন করতে অনুরোধ করছি।\n" +
            "৩। ভয়েজ কলে মুফতী হজরতের সাথে কথা বলতে পারেন।"
}
