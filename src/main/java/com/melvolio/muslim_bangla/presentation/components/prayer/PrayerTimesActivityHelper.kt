/*
 * Drives the notification bell in the date and city header and supplies prayer-label helpers.
 * setNotificationsDesignAction shows the bell, may shake it, and opens ConfigNotificationActivity
 * on tap. updateNotificationsDesign fills up to two counter badges and resizes the bell. The first
 * count is the home config notifications that pass the NoticeNotificationUtils filters, minus
 * those saved as clicked; the second is read from myNotifCountWithCondition. The shake runs when
 * the serialized config notifications differ from the string saved under
 * Constants.keyNotifications, or when myNotifCountWithCondition is positive; isJumma and
 * getPrayerLabel choose the localization key for a prayer.
 */
package com.melvolio.muslim_bangla.presentation.components.prayer

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.mutableStateListOf
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.BuildConfig
import com.melvolio.R
import com.melvolio.core_module.Constants
import com.melvolio.core_module.getLocalizedDigit
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.toJson
import com.melvolio.core_module.important_classes.PaddingMargin
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.setViewPadding
import com.melvolio.core_module.setWidthHeight
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutDateCityBinding
import com.melvolio.muslim_bangla.domain.util.notification_center.my_notification.myNotifCountWithCondition
import com.melvolio.notice.NoticeNotificationUtils
import com.melvolio.notice.notification.ConfigNotificationActivity
import com.melvolio.salattime.utils.AsrMethodSettings
import com.utils.Utils
import com.utils.getHomeConfigData
import java.util.Calendar

/**
 * Makes the bell visible and wires its click; isLoadedFromServer both decides whether a shake is
 * considered and is forwarded to ConfigNotificationActivity as the "isLoadedFromServer" boolean
 * extra.
 */
fun FragmentActivity.setNotificationsDesignAction(
    dateCityBinding: LayoutDateCityBinding,
    isLoadedFromServer: Boolean
) {
    dateCityBinding.layoutNotification.visibility = View.VISIBLE
    dateCityBinding.ivNotifications.setImageResource(R.drawable.ic_colored_bell)

    if (isLoadedFromServer) {
        // Only server loads reach the shake check, and shakeAnimationWithCondition still applies
        // its own conditions before animating.
        shakeAnimationWithCondition(dateCityBinding.layoutNotification)
    }

    dateCityBinding.layoutNotification.setOnClickListener {
        startActivity(
            Intent(
                this,
                ConfigNotificationActivity::class.java
            ).apply {
                putExtras(Bundle().apply {
                    putBoolean("isLoadedFromServer", isLoadedFromServer)
                })
            }
        )
    }
}


/**
 * Chooses the badge layout from the two counts: both positive gives two styled badges, only one
 * positive puts that count in tvNotificationCounter1 and hides tvNotificationCounter2, neither
 * hides both. Example: all=0 and my=3 shows 3 in the first badge with the second badge's colours.
 */
fun FragmentActivity.updateNotificationsDesign(
    dateCity: LayoutDateCityBinding,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils
) {
    val allNotifCount = getAllNotificationCount()
    val myNotifCount = myNotifCountWithCondition

    if (allNotifCount > 0 || myNotifCount > 0) {
            if (allNotifCount > 0 && myNotifCount > 0) {
                dateCity.tvNotificationCounter1.updateNotificationCounter1Design(
                    notifCount = allNotifCount,
                    drawableUtils = drawableUtils,
                )
                dateCity.tvNotificationCounter2.updateNotificationCounter2Design(
                    notifCount = myNotifCount,
                    colorModel = colorModel,
                    drawableUtils = drawableUtils,
                )
                dateCity.tvNotificationCounter1.visibility = View.VISIBLE
                dateCity.tvNotificationCounter2.visibility = View.VISIBLE
            } else if (allNotifCount > 0) {
                dateCity.tvNotificationCounter1.updateNotificationCounter1Design(
                    notifCount = allNotifCount,
                    drawableUtils = drawableUtils,
                )
                dateCity.tvNotificationCounter1.visibility = View.VISIBLE
                dateCity.tvNotificationCounter2.visibility = View.GONE

            } else if (myNotifCount > 0) {
                // The second style goes into the first slot, so a single badge always sits in the
                // first position.
                dateCity.tvNotificationCounter1.updateNotificationCounter2Design(
                    notifCount = myNotifCount,
                    colorModel = colorModel,
                    drawableUtils = drawableUtils,
                )
                dateCity.tvNotificationCounter1.visibility = View.VISIBLE
                dateCity.tvNotificationCounter2.visibility = View.GONE
            }

        // With any badge shown, the bell is 35x35 dp with padding built from 6, 15 and 6 dp; with
        // none it is 35x30 dp with 2.5 dp top and bottom padding.
        dateCity.ivNotifications.setViewPadding(
            PaddingMargin(
                Utils.dpToPx(6),
                Utils.dpToPx(15), Utils.dpToPx(6)
            )
        )

        dateCity.ivNotifications.setWidthHeight(Utils.dpToPx(35), Utils.dpToPx(35))

    } else {
        dateCity.tvNotificationCounter1.visibility = View.GONE
        dateCity.tvNotificationCounter2.visibility = View.GONE

        dateCity.ivNotifications.setViewPadding(
            PaddingMargin(
                Utils.dpToPx(6),
                Utils.dpToPx(2.5f),
                Utils.dpToPx(6),
                Utils.dpToPx(2.5f)
            )
        )

        dateCity.ivNotifications.setWidthHeight(
            Utils.dpToPx(35),
            Utils.dpToPx(30)
        )
    }


}


/**
 * Returns how many config notifications pass every filter and are not in the clicked list; a
 * missing config or an empty notification list gives 0.
 */
private fun FragmentActivity.getAllNotificationCount(): Int {

    //region get total notifications which will match filter
    val selectedNotifications : ArrayList<NoticeNotification> = arrayListOf()
    getHomeConfigData(this)?.notifications?.takeIf { it.isNotEmpty() }
        ?.let { allNotifications ->

            val noticeNotificationUtils = NoticeNotificationUtils(this)

            for (data in allNotifications) {

                // One NoticeNotificationUtils instance is reused, so init must run for each item
                // before its match checks.
                noticeNotificationUtils.init(data)

                // Failing any single check drops the notification from the count.
                if (!noticeNotificationUtils.isCountryMatched()) continue
                if (!noticeNotificationUtils.isDistrictMatched()) continue
                if (!noticeNotificationUtils.isAppVersionMatched()) continue
                if (!noticeNotificationUtils.isApiVersionMatched()) continue
                if (!noticeNotificationUtils.isAndroidDevice) continue

                selectedNotifications.add(data)
            }
        }
    //endregion
    Log.d("INFORMATION", "selectedInfosSize: ${selectedNotifications.size}")
    Log.d("INFORMATION", "VERSION_CODE: ${BuildConfig.VERSION_CODE}")

    //region Get total unseen notifications only should count
    val savedNotifications = mutableStateListOf<NoticeNotification>()

    // Loads the clicked list from the preference under Constants.keyClickedNotifications; a
    // missing, blank or unparsable value leaves the list empty, so every selected notification
    // counts as unseen.
    fun getSavedNotifications() {
        getStringPrefValue(
            context = this,
            key = Constants.keyClickedNotifications
        )?.takeIf { it.isNotBlank() }?.let { savedList ->
            try {
                val type = object : TypeToken<ArrayList<NoticeNotification>>() {}.type
                val savedListCopy: ArrayList<NoticeNotification> = Gson().fromJson(savedList, type)

                savedNotifications.apply {
                    clear()
                    addAll(savedListCopy)
                }
            } catch (_: Exception) {
            }
        }
    }

    getSavedNotifications()

    //endregion

    var count=0
    // Example: 3 selected notifications, one saved with the same id and updatedAt, gives a count
    // of 2. A fresh copy of the saved list is taken for each item.
    selectedNotifications.forEach {
        val isShown = isNotificationClicked(savedNotifications.toList(), it)
         count+=if (isShown) 0 else 1
    }

    return count
}

/**
 * A notification is treated as clicked only when both id and updatedAt match a saved entry, so an
 * updated notification with an existing id is counted again.
 */
private fun isNotificationClicked(
    clickedNotifications: List<NoticeNotification>,
    notification: NoticeNotification
): Boolean {
    if (clickedNotifications.isEmpty()) return false
    return clickedNotifications.any { it.id == notification.id && it.updatedAt == notification.updatedAt }
}

/**
 * Compares JSON strings, so any change in content or order of the config notifications triggers a
 * shake; a missing config together with a missing preference compares equal.
 */
private fun FragmentActivity.shakeAnimationWithCondition(view: View) {
    val allNotificationsJson = getHomeConfigData(this)?.notifications?.toJson
    val savedNotificationsJson =
        getStringPrefValue(context = this, key = Constants.keyNotifications)

    Log.e("NOTIFICATION", "allNotificationsJson: $allNotificationsJson")
    Log.e("NOTIFICATION", "savedNotificationsJson: $savedNotificationsJson")
    Log.e("NOTIFICATION", "matches: ${allNotificationsJson == savedNotificationsJson}")

    if (allNotificationsJson != savedNotificationsJson) {
        view.shakeAnimation()
    } else if(myNotifCountWithCondition >0){
        view.shakeAnimation()
    }
}

/**
 * Moves the view sideways with an amplitude that grows in 5 px steps to 25 px, holds there, then
 * shrinks back to 0, all within 2500 ms.
 */
fun View.shakeAnimation() {
    ObjectAnimator.ofFloat(
        this,
        "translationX",
        0f,
        5f,
        -5f,
        10f,
        -10f,
        15f,
        -15f,
        20f,
        -20f,
        25f,
        -25f,
        25f,
        -25f,
        25f,
        -25f,
        25f,
        -25f,
        20f,
        -20f,
        15f,
        -15f,
        10f,
        -10f,
        5f,
        -5f,
        0f
    ).apply {
        duration = 2500
        start()
    }
}

/**
 * Shows the count in white on a red circle; a count of zero or below hides the view instead.
 */
fun TextView.updateNotificationCounter1Design(
    notifCount: Int,
    drawableUtils: DrawableUtils,
) {
    if (notifCount > 0) {
        this.visibility = View.VISIBLE
        this.text = getLocalizedDigit(notifCount)
        this.setTextColor(Color.WHITE)
        this.background = drawableUtils.getCircle(Color.RED)

    } else {
        this.visibility = View.GONE
    }

}

/**
 * Like the first badge but themed: text in the ColorModel background colour on a circle of the
 * highlighted-title colour; zero or below hides it.
 */
fun TextView.updateNotificationCounter2Design(
    notifCount: Int,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
) {
    if (notifCount > 0) {
        this.visibility = View.VISIBLE
        this.text = getLocalizedDigit(notifCount)
        this.setTextColor(colorModel.backgroundColorInt)
        this.background =
            drawableUtils.getCircle(colorModel.backgroundHighlightedTitleColorInt)

    } else {
        this.visibility = View.GONE
    }

}


/**
 * True only for the key "juhr" on a Friday; a null calendar yields false.
 */
fun isJumma(namazKey: String?, calendar: Calendar?): Boolean = namazKey == "juhr" && calendar?.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY

/**
 * Friday check alone; a null calendar yields false.
 */
fun isJumma(calendar: Calendar?): Boolean = calendar?.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY

/**
 * Picks the key passed to getLocalizationOf: Friday "juhr" becomes "jumma", Asr variants collapse
 * to "asar" unless the Asr method is "METHOD_HANAFI_SHAFII", and any other key, null included,
 * passes through unchanged.
 */
fun Context.getPrayerLabel(namazKey: String?, calendar: Calendar?): String = com.melvolio.core_module.Utils.getLocalizationOf(
    this,
    when {
        isJumma(namazKey, calendar) -> "jumma"
        // Example: "asar_shafii" with any other Asr method setting resolves to "asar", so both
        // variants share one label.
        namazKey in listOf("asar_hanafi", "asar_shafii") && AsrMethodSettings.getAsrMethod(this) != "METHOD_HANAFI_SHAFII" -> "asar"
        else -> namazKey
    }
)
