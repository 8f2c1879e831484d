/*
 * Holds the Bangla titles for the daily quiz as one shared list.
 */
package com.melvolio.muslim_bangla.core.util.text.messages

/**
 * Top-level and mutable, so a change made through this list is seen by every other reader.
 */
val dailyQuizTitles = mutableListOf(
    "ইলম অর্জনে কি আপনার ৫ মিনিট সময় হবে?",
    "ইলমে ওহীর সাথে আপনার সকাল শুরু হোক",
    "ইলমের একটা অধ্যায় শেখা হাজার রাকআত নফল নামাজের চেয়ে উত্তম",
    "কুরআনের ১টি আয়াত বদলে দিতে পারে আমাকে, উমর রা. যার জ্বলন্ত প্রমাণ",
    "আমার পক্ষ থেকে একটি কথা হলেও পৌঁছে দাও- সহীহ বুখারী ৩৪৬১"
)
