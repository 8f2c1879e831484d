/*
 * Describes one display field: a key, a label, and a visibility flag that can be toggled.
 */
package com.melvolio.hadith_module.hadiths.model

data class HadithViewModel(val key: String, val text: String, var willShow: Boolean)
