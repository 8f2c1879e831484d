/*
 * Pairs a TextView with the spannable text to show in it.
 */
package com.melvolio.core_module.tts

import android.text.SpannableStringBuilder
import android.widget.TextView

data class TextViewParams(
    val textView: TextView,
    val text: SpannableStringBuilder
)
