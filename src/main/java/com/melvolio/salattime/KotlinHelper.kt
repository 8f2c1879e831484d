/*
 * Helpers that find prayer items and menu entries by key and merge two space-separated Hijri dates
 * into one display value. The three Hijri functions share one merge step: when both dates name the
 * same month, only the earlier day goes before the current date, otherwise its day and month.
 * concatHijriDate returns that text, concatHijriDateSpn styles it, and getHijriDate splits it into
 * HijriDateModel fields.
 */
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

/**
 * Scans the list in order and returns the first item with a matching key, or null when none
 * matches or the list is empty.
 */
fun ArrayList<NamazItem>.getNamazItem(key: String): NamazItem? {
    for (pr in this)
        if (pr.key == key)
            return pr

    return null
}


fun concatHijriDateSpn(passedDate: String, nowDate: String): SpannableStringBuilder {

    // Each date needs at least three space-separated tokens; fewer throws
    // IndexOutOfBoundsException.
    val day1 = passedDate.split(" ")[0]
    val month1 = passedDate.split(" ")[1]
    val year1 = passedDate.split(" ")[2]

    val day2 = nowDate.split(" ")[0]
    val month2 = nowDate.split(" ")[1]
    val year2 = nowDate.split(" ")[2]

    // Example: '12 Rajab 1445' and '13 Rajab 1445' give '12, 13 Rajab 1445', while '12 Rajab 1445'
    // and '13 Shaban 1445' give '12 Rajab, 13 Shaban 1445'.
    val mergedDate = if (month1==month2){
        "$day1, $nowDate"
    }else{
        "$day1 $month1, $nowDate"
    }

    val passedPart = mergedDate.split(", ")[0]
    val nowPart = mergedDate.split(", ")[1]

    val nowDayMonth = nowPart.split(" ")[0] + " " +  nowPart.split(" ")[1]
    // Removing the day and month leaves the rest with its leading space, e.g. ' 1445', so it can
    // be appended with no extra separator.
    val nowRest = nowPart.replace(nowDayMonth, "")


    val spannableTextChangedLeft = SpannableStringBuilder()
    var start = spannableTextChangedLeft.length
    spannableTextChangedLeft
        .append(passedPart)
        .setSpan(StrikethroughSpan(), start, spannableTextChangedLeft.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


    val spannableTextChangedMiddle = SpannableStringBuilder()
    start = spannableTextChangedMiddle.length
    spannableTextChangedMiddle
        .append(nowDayMonth)
        .setSpan(StyleSpan(Typeface.BOLD), start, spannableTextChangedMiddle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


    // The result is the struck-out earlier part, a comma, the bold current day and month, then the
    // plain rest.
    val spannableTextChangedFinal = SpannableStringBuilder(spannableTextChangedLeft)
        .append(", ").append(spannableTextChangedMiddle).append(nowRest)


    return spannableTextChangedFinal
}


fun concatHijriDate(passedDate: String, nowDate: String): String{

    val day1 = passedDate.split(" ")[0]
    val month1 = passedDate.split(" ")[1]

    val month2 = nowDate.split(" ")[1]

    val mergedDate = if (month1==month2){
        "$day1, $nowDate"
    }else{
        "$day1 $month1, $nowDate"
    }

    return mergedDate
}


fun getHijriDate(passedDate: String, nowDate: String): HijriDateModel{

    val day1 = passedDate.split(" ")[0]
    val month1 = passedDate.split(" ")[1]

    val month2 = nowDate.split(" ")[1]

    val mergedDate = if (month1==month2){
        "$day1, $nowDate"
    }else{
        "$day1 $month1, $nowDate"
    }

    val passedPart = mergedDate.split(", ")[0]
    val nowPart = mergedDate.split(", ")[1]
    Log.d("HIJRI_DATE", "output2: "+nowPart)

    val nowDayMonth = nowPart.split(" ")[0] + " " +  nowPart.split(" ")[1]
    Log.d("HIJRI_DATE", "output3: "+nowDayMonth)
    val nowDayMonthYear = nowDayMonth + " " + nowPart.split(" ")[2]
    Log.d("HIJRI_DATE", "output4: "+nowDayMonthYear)

    // The pattern ends in a space, so the third token is removed only when more text follows it.
    val nowRest = nowPart.replace("$nowDayMonthYear ", "")
    Log.d("HIJRI_DATE", "outputTest: "+nowRest)

    val digits = Constants.localizedString.digits

    // The third token belongs to the date part if the remainder still holds a localized digit
    var hasLocalizedDigit = false
    for (digit in digits.toCharArray()){
        if (nowRest.contains(digit)){
            hasLocalizedDigit = true
            break
        }
    }

    Log.d("HIJRI_DATE", "hasLocalizedDigit: "+hasLocalizedDigit)
    // Example: for '13 Rajab 1445 AH' the rest 'AH' holds no digit, so the date is '13 Rajab' and
    // the year '1445 AH'. With a three-word month the numeric year is left in the rest, so the
    // third token stays in the date.
    val nowDateText = if (hasLocalizedDigit){
        nowDayMonthYear
    }else{
        nowDayMonth
    }
    Log.d("HIJRI_DATE", "output6: "+nowDateText)

    val nowYearText = nowPart.replace("$nowDateText ", "")
    Log.d("HIJRI_DATE", "output7: "+nowYearText)


    return HijriDateModel(
        fullHijriDate = mergedDate, passedHijriDate = passedPart, commaSeparator = ", ",
        nowHijriDate = nowDateText, nowHijriYear = nowYearText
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
    // sortBy is stable, so items with equal order keep their current relative order.
    sortBy { it.order ?: Int.MAX_VALUE }
}
