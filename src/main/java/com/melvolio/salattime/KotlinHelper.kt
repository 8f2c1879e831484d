package com.melvolio.salattime

import com.utils.model.home.menus.HomeData
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.core_module.localization.Constants

fun ArrayList<NamazItem>.getNamazItem(key: String): NamazItem? {
    for (pr in this)
        if (pr.key == key)
            return pr

    return null
}


fun concatHijriDateSpn(s1: String, s2: String): SpannableStringBuilder {

    // Both inputs must hold at least three space-separated tokens (day, month, year), or indexing
    // throws IndexOutOfBounds.
    val day1 = s1.split(" ")[0]
    val month1 = s1.split(" ")[1]
    val year1 = s1.split(" ")[2]

    val day2 = s2.split(" ")[0]
    val month2 = s2.split(" ")[1]
    val year2 = s2.split(" ")[2]

    // When both dates share a month, only the earlier day is kept, e.g. "29 Rajab 1445" and "1
    // Rajab 1445" give "29, 1 Rajab 1445".
    val outputInitial = if (month1==month2){
        "$day1, $s2"
    }else{
        "$day1 $month1, $s2"
    }

    val output1 = outputInitial.split(", ")[0]
    val output2 = outputInitial.split(", ")[1]

    // The first two tokens of the later date (day and month) are bolded; everything after them,
    // including the leading space, is appended unstyled.
    val output3 = output2.split(" ")[0] + " " +  output2.split(" ")[1]
    // This removes every occurrence of the day-and-month text, not just the leading one.
    val output4 = output2.replace(output3, "")


    val spannableTextChangedLeft = SpannableStringBuilder()
    var start = spannableTextChangedLeft.length
    spannableTextChangedLeft
        .append(output1)
        .setSpan(StrikethroughSpan(), start, spannableTextChangedLeft.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


    val spannableTextChangedMiddle = SpannableStringBuilder()
    start = spannableTextChangedMiddle.length
    spannableTextChangedMiddle
        .append(output3)
        .setSpan(StyleSpan(Typeface.BOLD), start, spannableTextChangedMiddle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


    // Copying the left builder keeps its strikethrough span; the bold span travels with the
    // appended middle builder.
    val spannableTextChangedFinal = SpannableStringBuilder(spannableTextChangedLeft)
        .append(", ").append(spannableTextChangedMiddle).append(output4)


    return spannableTextChangedFinal
}


/**
 * Same merge as concatHijriDateSpn but without spans; the year of the earlier date is dropped.
 */
fun concatHijriDate(s1: String, s2: String): String{

    val day1 = s1.split(" ")[0]
    val month1 = s1.split(" ")[1]

    val month2 = s2.split(" ")[1]

    val output1 = if (month1==month2){
        "$day1, $s2"
    }else{
        "$day1 $month1, $s2"
    }

    return output1
}


fun getHijriDate(s1: String, s2: String): HijriDateModel{

    val day1 = s1.split(" ")[0]
    val month1 = s1.split(" ")[1]

    val month2 = s2.split(" ")[1]

    val outputInitial = if (month1==month2){
        "$day1, $s2"
    }else{
        "$day1 $month1, $s2"
    }

    // Splitting on ", " assumes neither input itself contains ", ", otherwise index 1 picks the
    // wrong piece.
    val output1 = outputInitial.split(", ")[0]
    val output20 = outputInitial.split(", ")[1]
    Log.d("HIJRI_DATE", "output2: "+output20)

    val output2 = output20.split(" ")[0] + " " +  output20.split(" ")[1]
    Log.d("HIJRI_DATE", "output3: "+output2)
    val output5 = output2 + " " + output20.split(" ")[2]
    Log.d("HIJRI_DATE", "output4: "+output5)

    // A trailing space is required in the pattern, so when the date ends at the year nothing is
    // removed and the remainder is the whole later date.
    val outputTest = output20.replace("$output5 ", "")
    Log.d("HIJRI_DATE", "outputTest: "+outputTest)

    val digits = Constants.localizedString.digits

    // The third token belongs to the date part if the remainder still holds a localized digit
    var hasLocalizedDigit = false
    for (strr in digits.toCharArray()){
        if (outputTest.contains(strr)){
            hasLocalizedDigit = true
            break
        }
    }

    Log.d("HIJRI_DATE", "hasLocalizedDigit: "+hasLocalizedDigit)
    // With no localized digit left, the year moves to nowHijriYear instead of nowHijriDate.
    val output6 = if (hasLocalizedDigit){
        output5
    }else{
        output2
    }
    Log.d("HIJRI_DATE", "output6: "+output6)

    val output3 = output20.replace("$output6 ", "")
    Log.d("HIJRI_DATE", "output7: "+output3)


    return HijriDateModel(
        fullHijriDate = outputInitial, passedHijriDate = output1, commaSeparator = ", ",
        nowHijriDate = output6, nowHijriYear = output3
    )
}

/** The menu item with this key; throws NoSuchElementException when the menu has none. */
fun ArrayList<HomeData>.homeData(key: String): HomeData = first { it.key == key }

/** Drops the menu items whose screens need Android 5.0 or later. */
fun ArrayList<HomeData>.removeItems() {
    removeAll { it.isLollipopOnly }
}

/** Sorts the menu items by their order, items without one last. */
fun ArrayList<HomeData>.sortByOrder() {
    sortBy { it.order ?: Int.MAX_VALUE }
}
