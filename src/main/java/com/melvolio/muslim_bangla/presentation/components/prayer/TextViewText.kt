/*
 * Pairs a TextView with the SpannableString meant to be shown in it.
 */
package com.melvolio.muslim_bangla.presentation.components.prayer

import android.text.SpannableString
import android.widget.TextView

data class TextViewText(
    val tv: TextView,
    val spnText: SpannableString
)
