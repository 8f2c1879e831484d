/*
 * Helpers for prayer list rows: they choose which alarm and mosque-mode icons a row shows, switch
 * a label back and forth between a prayer name and Sahri/Iftar, and read display and country
 * preferences. The label switching runs on the main looper. handlerCallbackFinished waits 2000 ms.
 * setTextAnimation then fades the TextView out, swaps its text, fades it back in and waits again
 * before calling completion, which re-enters setSahriIftarTextAnimation. The cycle ends when the
 * context's activity is no longer active at a delayed check, or when the item key is neither
 * "tahajjud" nor "magrib".
 */
package com.melvolio.muslim_bangla.presentation.components.prayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.localization.Constants
import com.melvolio.settings_screen.colorfulIconModel
import com.melvolio.settings_screen.homeScreenImageType
import com.utils.Utils
import com.utils.isActivityActive

/**
 * Returns the title of the first item with a matching key, or null if none matches or the list is
 * empty.
 */
fun getPrayerTitle(namazItems: ArrayList<NamazItem>, key: String): String? =
    namazItems.firstOrNull { it.key == key }?.title

fun setAlarmIcon(
    holder: PrayerRecyclerViewAdapter.ViewHolder,
    isAlarmOn: Boolean,
    isMosqueModeOn: Boolean
) {
    val drawable =
        AssetDrawable(holder.itemView.context, holder.itemView.context.salatImageAssetFolder)
    // The when covers all four flag combinations. With both flags off, the alarm icon stays
    // visible but is drawn at 0.3 alpha instead of 0.8, so a disabled alarm looks faint rather
    // than hidden.
    when {
        isAlarmOn && isMosqueModeOn -> {
            holder.ivAlarmIcon.visibility = View.VISIBLE
            holder.ivMosqueMode.visibility = View.VISIBLE
            holder.viewAlarmLeft.visibility = View.VISIBLE
            holder.viewMosqueModeLeft.visibility = View.VISIBLE
            holder.ivAlarmIcon.alpha = 0.8f
            holder.ivAlarmIcon.setImageDrawable(drawable.drawable("ic_alarm_on"))
            holder.ivMosqueMode.alpha = 1.0f
            holder.ivMosqueMode.setImageDrawable(
                drawable.drawable("ic_do_not_disturb")
            )
        }

        isAlarmOn && !isMosqueModeOn -> {
            holder.ivAlarmIcon.visibility = View.VISIBLE
            holder.ivMosqueMode.visibility = View.GONE
            holder.viewAlarmLeft.visibility = View.VISIBLE
            holder.viewMosqueModeLeft.visibility = View.GONE
            holder.ivAlarmIcon.alpha = 0.8f
            holder.ivAlarmIcon.setImageDrawable(drawable.drawable("ic_alarm_on"))
        }

        !isAlarmOn && isMosqueModeOn -> {
            holder.ivAlarmIcon.visibility = View.GONE
            holder.ivMosqueMode.visibility = View.VISIBLE
            holder.viewAlarmLeft.visibility = View.VISIBLE
            holder.viewMosqueModeLeft.visibility = View.GONE
            holder.ivMosqueMode.alpha = 1.0f
            holder.ivMosqueMode.setImageDrawable(
                drawable.drawable("ic_do_not_disturb")
            )
        }

        !isAlarmOn && !isMosqueModeOn -> {
            holder.ivAlarmIcon.visibility = View.VISIBLE
            holder.ivMosqueMode.visibility = View.GONE
            holder.viewAlarmLeft.visibility = View.VISIBLE
            holder.viewMosqueModeLeft.visibility = View.GONE
            holder.ivAlarmIcon.alpha = 0.3f
            holder.ivAlarmIcon.setImageDrawable(
                drawable.drawable("ic_alarm_on")
            )
        }
    }
}

val Context.salatImageAssetFolder: String
    get() = "salat"

/**
 * True when the stored home screen image type equals colorfulIconModel's type.
 */
fun Context.isColorfulImage(): Boolean {
    return homeScreenImageType == colorfulIconModel.imageType
}

// Alternates the label between the prayer name and Sahri/Iftar, re-scheduling itself after each switch
fun TextView.setSahriIftarTextAnimation(
    namazItem: NamazItem, percentageToIncrease: Float
) {
    context.handlerCallbackFinished(finished = {
        val localizedString = Constants.localizedString
        when (namazItem.key) {
            "tahajjud" -> {
                // The next text depends only on what is shown now. Any text other than the Sahri
                // string, such as the initial prayer title, switches to Sahri first.
                val currentText = this.text.toString()
                val nextText = if (currentText == localizedString.sahri) {
                    localizedString.tahajjud
                } else {
                    localizedString.sahri
                }
                // The !! throws if Utils.spannable returns null. With default durations, each
                // switch takes 2000 + 300 + 300 + 2000 = 4600 ms, because the 2000 ms delay runs
                // once after the fade-in and again before the next switch.
                TextViewText(this, Utils.spannable(nextText, 1.0f * percentageToIncrease)!!).setTextAnimation {
                    setSahriIftarTextAnimation(namazItem, percentageToIncrease)
                }
            }

            "magrib" -> {
                val currentText = this.text.toString()
                val nextText = if (currentText == localizedString.iftar) {
                    localizedString.magrib
                } else {
                    localizedString.iftar
                }
                TextViewText(this, Utils.spannable(nextText, 1.0f * percentageToIncrease)!!).setTextAnimation {
                    setSahriIftarTextAnimation(namazItem, percentageToIncrease)
                }
            }
        }
    })
}

fun Context.handlerCallbackFinished(finished: () -> Unit) {
    // isActivityActive is checked when the callback runs, not when it is posted. The posted
    // runnable keeps the context referenced for the 2000 ms.
    Handler(Looper.getMainLooper()).postDelayed({
        if (isActivityActive(this)) {
            finished()
        }
    }, 2000)
}

fun TextViewText.setTextAnimation(
    duration: Long = 300, completion: (() -> Unit)? = null
) {
    // The text is replaced only while the view is fully faded out and invisible.
    tv.fadOutAnimation(duration) {
        tv.text = spnText
        tv.fadInAnimation(duration) {
            tv.context.handlerCallbackFinished {
                completion?.invoke()
            }
        }
    }
}

fun View.fadOutAnimation(duration: Long = 300, completion: () -> Unit) {
    animate().alpha(0f).setDuration(duration)
        .withEndAction {
            // The view becomes INVISIBLE rather than GONE, so its space is kept during the swap.
            visibility = View.INVISIBLE
            completion()
        }
}

fun View.fadInAnimation(duration: Long = 300, completion: () -> Unit) {
    // Resets alpha to 0 so the fade starts from transparent even without a prior fade-out.
    // Visibility must be restored because the fade-out left the view INVISIBLE.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration)
        .withEndAction {
            completion()
        }
}

val Context.defaultAsarHanafiOnly: Boolean
    get() = isBangladeshiSalatTime()

fun Context.isBangladeshiSalatTime(): Boolean {
    // A missing country_code preference yields null, which is not "BD", so defaultAsarHanafiOnly
    // is then false.
    return salatCountryCode == "BD"
}

private val Context.salatCountryCode: String?
    get() = this.getStringPrefValue("country_code")
