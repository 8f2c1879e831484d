/*
 * Callers here only check whether data is empty, so its element type is left as Any.
 */
package com.melvolio.tafsirmodule.data.remote

data class BanglaTranslationResponse(
    val data: List<Any>
)
