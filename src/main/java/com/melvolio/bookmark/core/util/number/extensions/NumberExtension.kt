/*
 * Extension property that turns an Int into text through DigitConversationJava.getBanglaNumber.
 */
package com.melvolio.bookmark.core.util.number.extensions

import com.melvolio.core_module.core.util.digits.DigitConversationJava

val Int.toBanglaNumber: String
    get() = DigitConversationJava.getBanglaNumber(this)
