/*
 * Shows a ringtone chooser for one prayer alarm. onCreateView inflates the layout and styles a row
 * that opens AlarmSettingsScreen. Only when AlarmParams are given does it also title the screen
 * with the prayer name, wire an info button and fill the RecyclerView with a RingToneAdapter. Each
 * new view stores this instance in the top-level alarmFragment. onPause and onDestroy both call
 * stopMediaPlayer, which does nothing while the adapter is null. Colors come from a lazily built
 * ColorModel, so the fragment must be attached to an activity before it is first read.
 */
package com.melvolio.alarm.alarm.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.alarm.R
import com.melvolio.alarm.alarm.alarm_permissions.AlarmSettingsScreen
import com.melvolio.alarm.application.callbacks.alarm_params.getRingtoneItems
import com.melvolio.alarm.application.callbacks.alarm_params.goToPrayerInfoScreen
import com.melvolio.alarm.databinding.LayoutRingtoneSelectorBinding
import com.melvolio.alarm.utils.isJummaForAlarm
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.Utils
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setImageTintColor
import com.melvolio.core_module.theme.ColorUtils
import java.util.Calendar

class AlarmFragment(private val alarmParams: AlarmParams?) : Fragment() {

    /**
     * The no-argument constructor leaves alarmParams null, so a fragment built this way shows only
     * the settings row and never creates an adapter.
     */
    constructor() : this(null)

    private val hostActivity: Activity by lazy {
        requireActivity()
    }
    private val colorUtils by lazy {
        ColorUtils()
    }
    /**
     * The !! throws if initColorModel returns null, and the lazy block needs an attached activity
     * because requireActivity throws otherwise.
     */
    private val colorModel: com.melvolio.core_module.theme.ColorModel by lazy {
        colorUtils.initColorModel(
            hostActivity
        )!!
    }
    private val drawableUtils by lazy {
        com.melvolio.core_module.theme.DrawableUtils()
    }

    private var adapter: RingToneAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each created view overwrites the global, so it always points at the most recently
        // created fragment.
        alarmFragment = this
        Log.d("ALARM_FRAGMENT", "onCreateView")
        val binding = LayoutRingtoneSelectorBinding.inflate(inflater, container, false)

        binding.layoutAlarmSettings.background =
            drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelected2Int,
                colorModel.backgroundColorSelectedInt,
                drawableUtils.dpToPx(10f)
            )

        binding.layoutAlarmSettings.setOnClickListener {
            startActivity(Intent(hostActivity, AlarmSettingsScreen::class.java))
        }
        // The icon and label share one color taken between the two title colors, so they always
        // match.
        val middleColor = getMiddleColor(
            intArrayOf(
                colorModel.backgroundHighlightedTitleColorInt,
                colorModel.backgroundColorfulTitleColorInt
            )
        )

        binding.ivAlarmSettings.setImageResource(R.drawable.ic_settings)
        binding.ivAlarmSettings.setImageTintColor(
            middleColor
        )

        binding.tvAlarmSettings.text =
            if (isBanglaLanguage()) "অ্যালার্ম সেটিংসে যান" else "Go to Alarm Settings"
        binding.tvAlarmSettings.setTextColor(
            middleColor
        )

        val view = binding.root

        alarmParams?.let { params ->
            val tvSelectRingtone = view.findViewById<TextView>(R.id.tvSelectRingtone)
            tvSelectRingtone.setTextColor(colorModel.backgroundTitleColorBoldInt)
            val namazItem = params.namazItem

            namazItem?.let {
                // The parentheses make the suffix apply to both branches. On a day isJummaForAlarm
                // accepts, the title is "<key text> / <jumma text> - <alarm text>"; on any other
                // day it is "<key text> - <alarm text>". Nothing is set when namazItem is null, so
                // the layout's own text stays.
                tvSelectRingtone.text =
                    (if (isJummaForAlarm(it.key, Calendar.getInstance()))
                        "${
                            Utils.getLocalizationOf(params.activity, namazItem.key)
                        } / ${Utils.getLocalizationOf(params.activity, "jumma")}"
                    else Utils.getLocalizationOf(params.activity, namazItem.key)) + " - " + Constants.localizedString.alarm
            }


            val ivInfo = view.findViewById<AppCompatImageView>(R.id.ivInfo)
            ivInfo.visibility = View.VISIBLE
            ivInfo.setOnClickListener {

                // The bottom sheet is dismissed before navigating; if no sheet was passed, the
                // call is skipped and only navigation happens.
                params.ringtoneBottomSheetDialogFragment?.dismiss()
                goToPrayerInfoScreen(params.namazItem)
            }


            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(params.activity)
            // The adapter gets the ringtone list, the alarm's start time, the prayer item and the
            // listener, and it is kept in a field so playback can be stopped later.
            adapter = RingToneAdapter(
                context,
                colorModel,
                drawableUtils,
                params.stringPassingListener,
                getRingtoneItems(),
                params.startTime, params.namazItem
            )
            recyclerView.adapter = adapter

        }


        return view
    }

    /**
     * Playback is stopped when the fragment leaves the foreground, not only when it is destroyed.
     */
    override fun onPause() {
        super.onPause()
        Log.d("ALARM_FRAGMENT", "onPause")
        stopMediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("ALARM_FRAGMENT", "onDestroy")
        stopMediaPlayer()

    }


    /**
     * Inside apply the adapter is the nearest receiver, so a member of the adapter with this name
     * is chosen over this method. Rows are refreshed first, then playback is stopped.
     */
    fun stopMediaPlayer() {
        adapter?.apply {
            notifyDataSetChanged()
            stopMediaPlayer()
        }
    }


}
