/*
 * Supplies share-related user messages in Bangla or English, chosen by isBanglaLanguage.
 */
package com.melvolio.core_module.core.util.messages

import com.melvolio.core_module.isBanglaLanguage

/**
 * Evaluated on every read, not stored once.
 */
val nothingToShareMessage: String
    get() = if(isBanglaLanguage())
        "শেয়ার করার মত কিছু নেই…"
    else
        "Nothing to share…"

val noOptionToShareMessage: String
    get() = if(isBanglaLanguage())
        "শেয়ার করার মত কোন অপশন নেই…"
    else
        "No action to perform share…"
