/*
 * Pairs a TextView with the spannable text that setTextAnimation shows in it.
 */
package com.melvolio.salattime

import android.text.SpannableString
import android.widget.TextView

data class TextViewText(val tv: TextView, val spnText: SpannableString)
