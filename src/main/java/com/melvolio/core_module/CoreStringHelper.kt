package com.melvolio.core_module

/** True when the text holds something: not null, not empty, not only blanks (e.g. a user token). */
fun isAvailable(text: String?): Boolean = !text.isNullOrBlank()
