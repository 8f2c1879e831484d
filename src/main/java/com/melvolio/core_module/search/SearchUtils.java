/*
 * Builds highlighted copies of spannable text for a search query, giving each hit bold colored
 * text, a background color and 1.25x size. Matching is literal and case-insensitive because the
 * query is quoted. Queries of three or more characters widen each hit to the whole enclosing word,
 * bounded by separator characters, while two-character queries mark only the matched characters.
 */
package com.melvolio.core_module.search;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;

import com.melvolio.core_module.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUtils {

    /**
     * Length picks the mode: "cat" (3) gives whole-word highlighting, "ca" (2) exact-match
     * highlighting, and a single character returns the input unchanged.
     */
    public static SpannableStringBuilder getHighlightedText2(SpannableStringBuilder spannableStringBuilder, String inputText) {

        if(inputText.length() >=3){
            return setSearchTextMax(spannableStringBuilder,inputText);
        }
        if(inputText.length()>=2){
            return setSearchTextMini(spannableStringBuilder,inputText);
        }
        return spannableStringBuilder;
    }

    /**
     * Like getHighlightedText2 but with no two-character mode; empty or shorter queries return the
     * input unchanged.
     */
    public static SpannableStringBuilder getHighlightedText3(SpannableStringBuilder spannableStringBuilder, String inputText) {

        if(!Utils.isEmpty(inputText)){
            if(inputText.length() >=3){
                return setSearchTextMax(spannableStringBuilder,inputText);
            }
        }
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder setSearchTextMini(SpannableStringBuilder spannableStringBuilder, String inputText) {
        // A lone space or newline would highlight every separator, so these inputs are returned
        // untouched.
        if (inputText.length() == 0 || inputText.equals(" ") || inputText.equals("\n")) {
            return spannableStringBuilder;
        } else {
            SpannableStringBuilder spantext = new SpannableStringBuilder(spannableStringBuilder);
            Pattern p = Pattern.compile(Pattern.quote(inputText), Pattern.CASE_INSENSITIVE);
            // Matching runs on the original while spans go on the copy; spans do not change the
            // text, so the indices line up.
            Matcher m = p.matcher(spannableStringBuilder);
            while (m.find()) {
                setWordSpan(spantext, m.start(), m.end());
            }
            return spantext;
        }
    }

    public static SpannableStringBuilder setSearchTextMax(SpannableStringBuilder spannableStringBuilder, String inputText) {
        if (inputText.length() == 0) {
            return spannableStringBuilder;
        } else {
            // Word boundaries for the whole-word mode, including the danda (।) as well as ASCII
            // punctuation and whitespace.
            char[] peons = " \n()।.,;?-+!{}[]।|_~`".toCharArray();
            if (isNotEquals(inputText, peons)) {
                SpannableStringBuilder spantext = new SpannableStringBuilder(spannableStringBuilder);
                Pattern p = Pattern.compile(Pattern.quote(inputText), Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(spannableStringBuilder);
                while (m.find()) {
                    int wordStart = m.start();
                    int wordEnd = m.end();
                    // Walks left from the match start until a separator or the text start,
                    // stopping one before the word, hence the +1 below. In "a catalog" with query
                    // "cat", start 2 moves to 1 (the space) and becomes 2 again.
                    while (wordStart >= 0 && (isNotEquals(spannableStringBuilder.charAt(wordStart), peons)))
                        wordStart--;

                    wordStart = wordStart + 1;
                    // Extends right to the next separator or the end of the text; in that example
                    // end 5 grows to 9, so all of "catalog" is highlighted.
                    while (wordEnd < spannableStringBuilder.length() && (isNotEquals(spannableStringBuilder.charAt(wordEnd), peons)))
                        wordEnd = wordEnd + 1;
                    setWordSpan(spantext, wordStart, wordEnd);
                }
                return spantext;
            } else {
                return spannableStringBuilder;
            }
        }
    }

    private static boolean isNotEquals(String inputSubString, char[] peons) {
        for (char peon : peons) {
            if (inputSubString.equals(String.valueOf(peon))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isNotEquals(char charAt, char[] peons) {
        for (char peon : peons) {
            if (charAt == peon) {
                return false;
            }
        }
        return true;
    }

    private static void setWordSpan(SpannableStringBuilder spantext, int start, int end) {
        ColorStateList textColor = ColorStateList.valueOf(-6223615);
        spantext.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, textColor, null), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spantext.setSpan(new BackgroundColorSpan(-196792), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spantext.setSpan(new RelativeSizeSpan(1.25f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Public overload that adds only a background span in a caller-chosen color, directly on the
     * builder passed in.
     */
    public static void setWordSpan(SpannableStringBuilder spantext, int start, int end, int color) {
        spantext.setSpan(new BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
