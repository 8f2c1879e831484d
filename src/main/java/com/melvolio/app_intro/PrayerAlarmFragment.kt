/*
 * Shows the intro step where the user picks which daily prayers get alarms, then either grants
 * notification access or skips. onViewCreated builds five PrayerAlarm entries and hands them to a
 * PrayerAlarmAdapter, then wires the two buttons. The adapter's callback only reports toggles, and
 * the same prayerAlarms list is what later gets saved. The enable button goes through
 * AlarmExtraPermissionHelper and a permission check. On success the list is saved and the host
 * activity, if it is an AppCommonListener, is told to move on. Permission and activity results
 * come back through setPermissionsRequest, which retries that flow or sends the user to settings.
 */
package com.melvolio.app_intro

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.IntroPrayerFragmentBinding
import com.melvolio.muslim_bangla.presentation.components.prayer.isBangladeshiSalatTime
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener
import com.melvolio.salattime.utils.AsrMethodSettings
import com.utils.SalatUtils
import com.utils.Utils
import com.utils.permission.isNotificationAndPhoneStatePermissionGranted
import com.utils.permission.setNotificationAndPhonePermission
import com.utils.permission.setNotificationAndPhonePermissionsFromSettings
import com.utils.saveAlarms
import com.dorrovia.utils.setImageTintColor

class PrayerAlarmFragment : Fragment() {
    companion object {
        fun newInstance(): PrayerAlarmFragment {
            return PrayerAlarmFragment()
        }
    }

    private lateinit var binding: IntroPrayerFragmentBinding
    private lateinit var prayerAlarmAdapter: PrayerAlarmAdapter
    /**
     * Shared with the adapter and read again by saveAllAlarmKeys, so what gets saved is whatever
     * state the entries hold when the user continues.
     */
    private lateinit var prayerAlarms: ArrayList<PrayerAlarm>
    private val hostActivity by lazy { requireActivity() }

    private val drawableUtils by lazy { DrawableUtils() }
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Built once, on first access, from the host activity and reused by loadTheme and the adapter.
     */
    private val colorModel by lazy { colorUtils.initColorModel(hostActivity)!! }

    /**
     * Read once when the fragment is created; only onUpdate reads the language again, so the texts
     * in loadTheme follow this value until then.
     */
    private var isBangla = isBanglaLanguage()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IntroPrayerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadTheme()
        setCityName()
        // METHOD_SHAFII and METHOD_HANAFI_SHAFII both map to the Shafii Asr key; any other stored
        // value, including an unknown one, falls back to the Hanafi key.
        val asarMethodKey = when (AsrMethodSettings.getAsrMethod(hostActivity)) {
            "METHOD_SHAFII", "METHOD_HANAFI_SHAFII" -> "asar_shafii"
            else -> "asar_hanafi"
        }
        // Fajr, Maghrib and Isha start on unless isBangladeshiSalatTime reports true; Dhuhr and
        // Asr always start off.
        val isAlarmOnByDefault = !hostActivity.isBangladeshiSalatTime()

        prayerAlarms = arrayListOf(
            PrayerAlarm("fajr", isAlarmOnByDefault),
            PrayerAlarm("juhr", false),
            PrayerAlarm(asarMethodKey, false),
            PrayerAlarm("magrib", isAlarmOnByDefault),
            PrayerAlarm("isha", isAlarmOnByDefault)
        )

        prayerAlarmAdapter = PrayerAlarmAdapter(
            hostActivity,
            prayerAlarms,
            colorModel,
            drawableUtils
        ) { position ->
            val prayerAlarm = prayerAlarms[position]
            // Runs on every row callback, so any toast still showing is cancelled even when no new
            // message follows.
            Utils.cancelToast()

            // Only an entry whose isAlarmOn is true at callback time can produce a message. For
            // example, with the Hanafi key, a switched-on Asr row toasts that Hanafi is selected
            // and Shafii can be chosen later from the salat screen. A Fajr row yields an empty
            // string and no toast.
            if (prayerAlarm.isAlarmOn) {
                val message =
                    when (prayerAlarm.key) {
                        "asar_hanafi" -> {
                            Constants.localizedString.methodHanafi + " Madhab selected. You can change " + Constants.localizedString.methodShafii + " Madhab from " +
                                    Constants.localizedString.mSalat + " screen later."
                        }

                        "asar_shafii" -> {
                            Constants.localizedString.methodShafii + " Madhab selected. You can change " + Constants.localizedString.methodHanafi + " Madhab from " +
                                    Constants.localizedString.mSalat + " screen later."
                        }

                        else -> {
                            ""
                        }
                    }

                // Every non-Asr key produces a blank message, which is not shown.
                if (!message.isBlank()) {
                    Utils.showToast(hostActivity, message, Toast.LENGTH_SHORT)
                }

                Log.d("ALARM", "${prayerAlarm.key} isAlarmOn: ${prayerAlarm.isAlarmOn}")
            }
        }
        binding.recyclerView.adapter = prayerAlarmAdapter

        // onNotificationClicked takes a nullable View with a default, so setPermissionsRequest can
        // also call it without a view.
        binding.layoutEnableNotification.setOnClickListener(::onNotificationClicked)
        binding.layoutSkip.setOnClickListener(::onSkipClicked)
    }

    private fun onSkipClicked(v: View) {
        (hostActivity as? AppCommonListener)?.onPrayerAlarmSkipClick()
    }

    private fun loadTheme() {
        binding.apply {
            parentLayout.setBackgroundColor(colorModel.backgroundColorInt)
            tvHeader.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            tvMessage.apply {
                text = if (isBangla) {
                    "ওয়াক্তের আযান অ্যালার্ম"
                } else {
                    "Accurate Time Prayer Alarm"
                }
                setTextColor(colorModel.backgroundTitleColorInt)
            }
            tvDescription.apply {
                text = if (isBangla) {
                    "নামাজের মেন্যুতেঃ ওয়াক্তের ১ ঘণ্টা আগে-পরে অ্যালার্ম সেট করতে পারবেন।"
                } else {
                    "Prayer Menu: You can set the alarm 1 hour before-after the Prayer Time."
                }
                setTextColor(colorModel.backgroundTitleColorInt)
            }
            layoutEnableNotification.apply {
                background = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.toolbarColorInt,
                    colorModel.backgroundHighlightedTitleColorInt,
                    drawableUtils.dpToPx(15)
                )
            }
            tvEnableNotification.apply {
                text = if (isBangla) {
                    "নোটিফিকেশন এনাবল করুন"
                } else {
                    "Enable Notification"
                }
                setTextColor(colorModel.toolbarTitleColorInt)
            }
            layoutSkip.apply {
                background = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorInt,
                    colorModel.backgroundColorSelectedInt,
                    drawableUtils.dpToPx(15)
                )
            }
            tvSkip.apply {
                text = if (isBangla) {
                    "স্কিপ করুন"
                } else {
                    "Skip"
                }
                setTextColor(colorModel.backgroundTitleColorInt)
            }
            ivArrow.setImageTintColor(colorModel.backgroundTitleColorInt)
        }
    }

    /**
     * Hands a callback to AlarmExtraPermissionHelper. Inside it the alarms are saved before the
     * host is told to advance. When notification and phone-state permission is missing, a request
     * is made instead, and results carrying the alarm request code are handled in
     * setPermissionsRequest.
     */
    private fun onNotificationClicked(v: View? = null) {
        AlarmExtraPermissionHelper(hostActivity) {
            if (hostActivity.isNotificationAndPhoneStatePermissionGranted()) {
                saveAllAlarmKeys()
                (hostActivity as? AppCommonListener)?.onPrayerAlarmNextClick()
            } else {
                hostActivity.setNotificationAndPhonePermission()
            }
        }
    }

    private fun saveAllAlarmKeys() {
        // Saves the whole list of five, including entries left off.
        hostActivity.saveAlarms(prayerAlarms)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Both result callbacks funnel into the same handler, so it runs whether the user answered
        // a permission dialog or returned from another screen.
        setPermissionsRequest(requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        setPermissionsRequest(requestCode)
    }

    fun setPermissionsRequest(requestCode: Int) {
        // Other request codes are ignored. If the permissions are now granted,
        // onNotificationClicked runs again through the helper and its own permission check;
        // otherwise the user is sent to the settings screen.
        if (requestCode == com.utils.Constants.NOTIFICATION_REQUEST_CODE_FOR_ALARM) {
            if (Utils.isAllPermissionsGranted(
                    hostActivity,
                    com.utils.Constants.NOTIFICATION_PERMISSIONS
                )
            ) { // Permissions granted: continue with the alarm setup
                onNotificationClicked()
            } else { // Still not granted: ask for them through the settings screen
                hostActivity.setNotificationAndPhonePermissionsFromSettings()
            }
        }
    }

    /**
     * Requires onViewCreated to have run, since binding and prayerAlarmAdapter are lateinit and
     * throw if read earlier. The language is re-read before loadTheme so the texts switch, then
     * every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun onUpdate() {
        isBangla = isBanglaLanguage()
        setCityName()
        loadTheme()
        prayerAlarmAdapter.notifyDataSetChanged()
    }

    private fun setCityName() {
        // initSalat runs before the header reads the saved "city_name" value, and the header shows
        // that value exactly as stored.
        SalatUtils.initSalat(context)
        binding.tvHeader.text = getStringPrefValue(
            hostActivity,
            "city_name"
        )
    }
}
