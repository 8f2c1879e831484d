/*
 * Extension helpers for text search that also match when text and query differ only in alif forms.
 * Both functions try a plain contains first, then compare copies folded by alifReplace.
 * getHighlightedSSB styles the matched ranges of the folded text directly on the builder. This
 * lines up because folding swaps single characters one for one and keeps every index in place.
 */
package com.melvolio.core_module.search

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TextAppearanceSpan
import android.util.Log

@JvmOverloads
fun CharSequence.containsAr(searchText: CharSequence, ignoreCase: Boolean=false):Boolean{
    val source = this.toString()
    val search = searchText.toString()

    return contains(search, ignoreCase) || alifReplace(source).contains(
        alifReplace(search), ignoreCase
    )
}
@JvmOverloads
fun  SpannableStringBuilder.getHighlightedSSB(searchText:String, ignoreCase:Boolean =false):SpannableStringBuilder{
    val source = this.toString()

    if(this.contains(searchText,ignoreCase)){
       // Delegates when the raw text already contains the query, and returns that call's result
       // instead of this builder.
       return  SearchUtils.getHighlightedText2(this,searchText)
    }else{
        val source = alifReplace(source)
        val search = alifReplace(searchText)
        if (source.contains(search,ignoreCase)) {
            // The search text is matched literally and findAll ignores ignoreCase, so only
            // exact-case matches of the folded text are highlighted.
            val regex = Regex.fromLiteral(search)
            for (rng in regex.findAll(source)) {
                Log.d("TEXT", "rng: ${rng.range}")
                val start = rng.range.first
                // range.last is inclusive, hence end + 1 as the exclusive span end below.
                val end = rng.range.last
                // Sets bold, dark red text; size -1 keeps the current size, and the single empty
                // state set applies the color in every state.
                this.setSpan(
                    TextAppearanceSpan(
                        null,
                        Typeface.BOLD,
                        -1,
                        ColorStateList(
                            arrayOf(intArrayOf()),
                            intArrayOf(0xffa10901.toInt())
                        ),
                        null
                    ), start, end + 1, 0
                )
                this.setSpan(
                    BackgroundColorSpan(0xfffcff48.toInt()),
                    start,
                    end + 1,
                    0
                )
                this.setSpan(
                    RelativeSizeSpan(1.25f),
                    start,
                    end + 1,
                    0
                )
            }
        }
    }
    return this
}

/**
 * Replaces alif with hamza above, alif with madda and alif with hamza below by bare alif, one
 * character for another.
 */
private fun alifReplace(s: String) = s.replace("أ", "ا")
    .replace("آ", "ا")
    .replace("إ", "ا")
