/*
 * Provides helpers for the prayer time list: they look up a prayer's title by key, set each row's
 * alarm and mosque-mode icons from two flags, and run a repeating label swap. The swap loop chains
 * a two-second main-thread delay, a fade out, a text change, a fade in and another delay, then
 * calls itself again. It stops only when the activity check fails or the key is neither "tahajjud"
 * nor "magrib".
 */
package com.melvolio.salattime

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.localization.Constants
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.settings_screen.colorfulIconModel
import com.melvolio.settings_screen.homeScreenImageType
import com.utils.Utils
import com.utils.isActivityActive

/**
 * Scans the list and returns the first matching title, or null when the list is empty or no key
 * matches.
 */
fun getPrayerTitle(namazItems: ArrayList<NamazItem>, key: String) : String? {
    namazItems.forEach {
        if (it.key == key)
            return it.title
    }
    return null
}

fun setAlarmIcon(holder: PrayerTimesActivity.SalatRVAdapter.ViewHolder, isAlarmOn : Boolean, isMosqueModeOn : Boolean) {
    with(holder) {
        val assetFolder = itemView.context.getSalatImageAssetFolder()
        val assetDrawable = AssetDrawable(itemView.context, assetFolder)
        // The four branches cover every flag combination; viewAlarmLeft is visible in all of them,
        // and only the mosque-mode spacer changes.
        if (isAlarmOn && isMosqueModeOn) {
            ivAlarmIcon.visibility= View.VISIBLE
            ivMosqueMode.visibility = View.VISIBLE
            viewAlarmLeft.visibility= View.VISIBLE
            viewMosqueModeLeft.visibility = View.VISIBLE

            ivAlarmIcon.alpha = .8f
            ivAlarmIcon.setImageDrawable(assetDrawable.drawable("ic_alarm_on"))
            ivMosqueMode.alpha = 1f
            ivMosqueMode.setImageDrawable(assetDrawable.drawable("ic_do_not_disturb"))
        } else if (isAlarmOn && !isMosqueModeOn) {
            ivAlarmIcon.visibility= View.VISIBLE
            ivMosqueMode.visibility = View.GONE
            viewAlarmLeft.visibility= View.VISIBLE
            viewMosqueModeLeft.visibility = View.GONE

            ivAlarmIcon.alpha = .8f
            ivAlarmIcon.setImageDrawable(assetDrawable.drawable("ic_alarm_on"))
        } else if (!isAlarmOn && isMosqueModeOn) {
            ivAlarmIcon.visibility= View.GONE
            ivMosqueMode.visibility = View.VISIBLE
            viewAlarmLeft.visibility= View.VISIBLE
            viewMosqueModeLeft.visibility = View.GONE

            ivMosqueMode.alpha = 1f
            ivMosqueMode.setImageDrawable(assetDrawable.drawable("ic_do_not_disturb"))
        } else if (!isAlarmOn && !isMosqueModeOn) {
            ivAlarmIcon.visibility= View.VISIBLE
            ivMosqueMode.visibility = View.GONE
            viewAlarmLeft.visibility= View.VISIBLE
            viewMosqueModeLeft.visibility = View.GONE

            ivAlarmIcon.alpha = .3f
            ivAlarmIcon.setImageDrawable(assetDrawable.drawable("ic_alarm_on"))
        }
    }
}

/**
 * Ignores the context and always returns "salat".
 */
fun Context.getSalatImageAssetFolder() : String {
    return "salat"
}

fun Context.isColorfulImage() = homeScreenImageType == colorfulIconModel.imageType

// Keeps switching the label between sahri/tahajjud or iftar/magrib
fun TextView.setSahriIftarTextAnimation(namazItem: NamazItem, percentageToIncrease: Float) {
    // Each pass waits two seconds first; if the current text matches neither word, the first swap
    // goes to sahri or iftar.
    context.handlerCallbackFinished() {
        val localizedString = Constants.localizedString
        if (namazItem.key == "tahajjud") {
            val sahriText = if (text.toString() == localizedString.sahri) localizedString.tahajjud else localizedString.sahri
            val sspTxt = Utils.spannable(sahriText, 1f * percentageToIncrease)!!
            // The completion calls this function again, so the only end condition is the activity
            // check in handlerCallbackFinished.
            TextViewText(this, sspTxt).setTextAnimation {
                setSahriIftarTextAnimation(namazItem, percentageToIncrease)
            }
        } else if (namazItem.key == "magrib") {
            val iftarText = if (text.toString() == localizedString.iftar) localizedString.magrib else localizedString.iftar
            val sspTxt = Utils.spannable(iftarText, 1f * percentageToIncrease)!!
            TextViewText(this, sspTxt).setTextAnimation {
                setSahriIftarTextAnimation(namazItem, percentageToIncrease)
            }
        }
    }
}

/**
 * The callback runs on the UI thread after 2000 ms, and is skipped if isActivityActive() is false
 * at that moment.
 */
fun Context.handlerCallbackFinished(finished: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        if (isActivityActive()) {
            finished.invoke()
        }
    }, 1000L*2)
}

/**
 * Fades out, swaps the text while invisible, fades in and waits two more seconds before
 * completion: about 2600 ms with the default 300 ms.
 */
fun TextViewText.setTextAnimation(duration: Long = 300L, completion: (() -> Unit)? = null) {
    val textView = tv
    textView.fadOutAnimation(duration) {
        textView.text = spnText
        textView.fadInAnimation(duration) {
            textView.context.handlerCallbackFinished() {
                completion?.invoke()
            }
        }
    }
}

/**
 * The view becomes INVISIBLE, so it keeps its layout space while the text changes.
 */
fun View.fadOutAnimation(duration: Long = 300L, completion: () -> Unit) {
    this.animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            this.visibility = View.INVISIBLE
            completion()
        }
}

fun View.fadInAnimation(duration: Long = 300L, completion: () -> Unit) {
    // Starts from transparent even if the view was never faded out.
    this.alpha = 0f
    this.visibility = View.VISIBLE
    this.animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction {
            completion()
        }
}

/**
 * Defaults to Hanafi Asr only when the stored country code is "BD".
 */
fun Context.getDefaultAsarHanafiOnly() = isBangladeshiSalatTime()

fun Context.isBangladeshiSalatTime() = getSalatCountryCode() == "BD"

private fun Context.getSalatCountryCode(): String = this.getStringPrefValue("country_code") ?: ""
