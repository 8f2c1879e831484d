/*
 * Binds a day's list of prayer items into RecyclerView rows, each showing an asset icon, a
 * localized name, start and end times, alarm and DND state, and optional verification and info
 * buttons. The host passes the items, start and end time maps keyed by the item's key, and DND
 * data. Items are sorted with SortNamajTime at construction and in updateNamazItems, which also
 * redraws every row. setNowNext and updateDnd only store values that later binds read.
 * onBindViewHolder picks the row mode, colors and highlight from the key, starts a countdown on
 * the highlighted row through helper classes, and formats the times. A tap on a full row goes
 * through salatRowClicked to an alarm dialog, whose result repaints the alarm icon using
 * isActiveDnd.
 */
package com.melvolio.muslim_bangla.presentation.components.prayer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.melvolio.R
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.alarm.alarm.presenter.DndIdentifier
import com.zennorex.alarm.scheduleSalatTime.SalatAlarmHelper
import com.melvolio.alarm.do_not_disturb.DndManager
import com.melvolio.alarm.do_not_disturb.dnd.DndStatus
import com.melvolio.alarm.utils.listeners.AlarmPassListener
import com.utils.listeners.DataPassListener
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.core.util.log.Logger
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.utils.isBangladesh
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isSaudiArabia
import com.melvolio.core_module.isWithCaution
import com.melvolio.core_module.visibility
import com.melvolio.core_module.prayerWithCautionTitle
import com.melvolio.core_module.prayerWithCautionDetails
import com.melvolio.core_module.prayerWithoutCautionTitle
import com.melvolio.core_module.prayerWithoutCautionDetails
import com.melvolio.core_module.saudiRamadanMessage
import com.melvolio.salattime.adjustment.PrayerTimeAdjustmentValue
import com.melvolio.salattime.adjustment.getSahriAdjustmentValue
import com.melvolio.salattime.adjustment.willApplyManualAdjustment
import com.melvolio.salattime.adjustment.SalatTimeAdjustmentActivity
import com.melvolio.salattime.utils.Adjustment
import com.melvolio.salattime.utils.AsrMethodSettings
import com.utils.DateUtils
import com.utils.setImageTintColor
import com.utils.showConfirmationDialog
import com.utils.SortNamajTime
import com.utils.helpers.HijriInfoDialog
import com.utils.permission.isNotificationAndPhoneStatePermissionGranted
import com.utils.permission.setNotificationAndPhonePermission

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap

/**
 * The constructor values fix the day's context. currentDate decides whether countdowns run and is
 * passed to isJumma. langCode "bn" enlarges the text. isRamadan gates the Saudi magrib info icon,
 * and isRojaHaramDay blocks the switch to the magrib countdown. The two lambdas let the host
 * screen show the info dialog and start the adjustment screen for a result, so the adapter owns
 * neither.
 */
class PrayerRecyclerViewAdapter(
    private val activity: AppCompatActivity,
    private var namazItems: ArrayList<NamazItem>,
    private var startTimeMap: HashMap<String, String>?,
    private var endTimeMap: HashMap<String, String>?,
    private val isRamadan: Boolean,
    private val isRojaHaramDay: Boolean,
    private var dndManager: DndManager?,
    private var dndStatusList: List<DndStatus>,
    private val currentDate: Calendar,
    private val langCode: String,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val isLightTheme: Boolean,
    private val showHijriDateInfoDialog: (HijriInfoDialog.DialogDataClass) -> Unit,
    private val launchActivityForResult: (Intent) -> Unit
) : RecyclerView.Adapter<PrayerRecyclerViewAdapter.ViewHolder>() {

    private val tag = this::class.java.simpleName

    /**
     * These hold the keys of the current and next prayer, as set by setNowNext. Until they are
     * set, the empty strings match no row whose key is non-empty, so no row is highlighted or
     * counts down.
     */
    private var nowKey: String = ""
    private var nextKey: String = ""

    private val logger = Logger(tag)

    /**
     * Collections.sort works in place, so the caller's own ArrayList is reordered too, because the
     * adapter keeps that same object.
     */
    init {
        Collections.sort(namazItems, SortNamajTime())
        this@PrayerRecyclerViewAdapter.namazItems = namazItems
    }

    /**
     * This only stores the keys and requests no redraw. The caller has to trigger a rebind, for
     * example through updateNamazItems, before the highlight and countdown move to the new row.
     */
    fun setNowNext(nowKey: String, nextKey: String) {
        this.nowKey   = nowKey
        this.nextKey  = nextKey
    }

    /**
     * isActiveDnd reads these values on each bind and again when the alarm dialog reports back. As
     * with setNowNext, no refresh is requested here, so visible icons change only on the next
     * bind.
     */
    fun updateDnd(dndManager: DndManager?, dndStatusList: List<DndStatus>) {
        this.dndManager     = dndManager
        this.dndStatusList  = dndStatusList
    }

    /**
     * Sorts the new list in place, replaces both time maps and redraws every row. A key missing
     * from a map, or a null map, shows as empty time text, because onBindViewHolder falls back to
     * an empty string for it.
     */
    fun updateNamazItems(namazItems: ArrayList<NamazItem>, startTime: HashMap<String, String>?, endTime: HashMap<String, String>?) {
        Collections.sort(namazItems, SortNamajTime())
        this.namazItems  = namazItems
        startTimeMap     = startTime
        endTimeMap       = endTime
        notifyDataSetChanged()
    }

    /**
     * Both values are read once, when the adapter is built. Property initializers and the init
     * block run in textual order, so these run after the sort. A later change to the
     * manual-adjustment setting is seen only by a new adapter instance.
     */
    private val willApplyManualAdjustment =
        activity.willApplyManualAdjustment()
    private val prayerTimeAdjustmentValue: PrayerTimeAdjustmentValue =
        PrayerTimeAdjustmentValue(
            activity
        )

    /**
     * Inflates one row with the parent passed for layout parameters but not attached; RecyclerView
     * attaches it itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val namazRowLayout: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_salat_row, viewGroup, false)
        return ViewHolder(namazRowLayout)
    }

    override fun getItemCount(): Int {
        return namazItems.size
    }

    /**
     * Each id equals its position, so an item's id changes whenever the sorted order shifts it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Rows are recycled, so each bind sets visibility, colors, listeners and backgrounds on both
     * sides of its branches. Without that, a row would keep state from the item it showed before.
     * Only the last row shows the bottom spacer view.
     */
    override fun onBindViewHolder(holder: PrayerRecyclerViewAdapter.ViewHolder, position: Int)
    {
        if(position == namazItems.size - 1)
            holder.viewBottom.visibility = VISIBLE
        else
            holder.viewBottom.visibility = GONE

        // A countdown of the row's earlier item stops, so it writes into no other item's row.
        holder.countDownTimer?.cancel()

        val namazItem = namazItems[position]
        val key = namazItem.key

        // When AsrMethodSettings hides the Asr variant for this key, all three colors become
        // transparent. Below, the row collapses to zero size instead of being removed, so
        // positions still line up with namazItems.
        val willHidePrayer = AsrMethodSettings.willHideHanafiOrShafii(activity, key)
        val primaryColor = if (willHidePrayer) Color.TRANSPARENT else colorModel.backgroundHighlightedTitleColorInt
        val secondaryColor = if (willHidePrayer) Color.TRANSPARENT else colorModel.backgroundTitleColorInt
        val makruhColor =
            if (willHidePrayer) Color.TRANSPARENT else colorModel.prayerMakruhTimeColorInt
        if ((position + 1) < namazItems.size
            && namazItems[position + 1].key != "faraj"
            && namazItem.key != "faraj"
            && namazItems[position + 1].key != "nafal"
            && namazItem.key != "nafal"
            && namazItems[position + 1].key != "prohibited"
            && namazItem.key != "prohibited"
        ) {
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 0, 14)
            holder.itemView.layoutParams = params
        }

        // A zero-by-zero layout plus GONE hides the row while it still counts in getItemCount. The
        // visible branch restores full width and wrapped height, which a recycled row that was
        // collapsed before needs.
        if (willHidePrayer) {
            holder.itemView.visibility = GONE
            val param: RecyclerView.LayoutParams =
                RecyclerView.LayoutParams(0, 0)
            holder.itemView.layoutParams = param
        } else {
            holder.itemView.visibility = VISIBLE
            val param: RecyclerView.LayoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            holder.itemView.layoutParams = param
        }

        try {
            // The icon comes from assets at images/<folder>/ic_<key>.png; for example, key fajr
            // opens ic_fajr.png. If the asset can't be opened, the exception is printed and the
            // icon is hidden instead of failing the whole bind.
            val fileName = "ic_$key.png"
            try {
                val folder = activity.salatImageAssetFolder
                val ims = activity.assets.open("images/$folder/$fileName")

                val bitmap: Bitmap? = BitmapFactory.decodeStream(ims)

                holder.ivNamazIcon.setImageBitmap(bitmap)
                holder.ivNamazIcon.visibility = VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
                holder.ivNamazIcon.visibility = GONE
            }

            // Both Asr variants share one adjustment entry stored under asar.
            val adjustmentKey = when (key) {
                "asar_hanafi", "asar_shafii" -> "asar"
                else -> key
            }

            // The icon and name tint default to secondaryColor. They switch to primaryColor only
            // when manual adjustment is on and this key both has an adjustment entry and has it
            // available. For example, asar_hanafi with an available asar adjustment gets
            // primaryColor.
            var tintColor = secondaryColor

            if (willApplyManualAdjustment) {
                if(prayerTimeAdjustmentValue.hasAdjustmentKeyExists(adjustmentKey)) {
                    if(prayerTimeAdjustmentValue.isAdjustmentAvailable(adjustmentKey)) {
                        tintColor = primaryColor
                    }
                }
            }

            // Tahajjud is marked by comparing the sahri adjustment with its default value, instead
            // of by the per-key check above.
            if (willApplyManualAdjustment && adjustmentKey == "tahajjud"
                && getSahriAdjustmentValue(activity) != Adjustment.defaultTahajjudAdjustmentVal
            )
                holder.ivNamazIcon.setImageTintColor(primaryColor)
            else
                holder.ivNamazIcon.setImageTintColor(tintColor)
            holder.ivNamazIcon.setImageTintColor(null)

            // A blank or missing title becomes empty text.
            var salatName =
                if(!Utils.isEmpty(namazItem.title)) namazItem.title else ""
            var salatTime = startTimeMap?.get(key) ?: ""
            var iqamatTime = endTimeMap?.get(key) ?: ""

            // Strips the am/pm suffix so the 24-hour H:mm pattern below can parse the text. For
            // example, "5:10 pm" becomes "5:10", and the suffix must have its leading space to
            // match.
            salatTime = salatTime.replace(" am", "")
            salatTime = salatTime.replace(" pm", "")
            iqamatTime = iqamatTime.replace(" am", "")
            iqamatTime = iqamatTime.replace(" pm", "")

            // Bangla text is 20% larger. Label rows scale it by a further 1.2, which gives 1.44 in
            // Bangla.
            var typeFaceSize = 1.0f
            if (langCode == "bn") typeFaceSize = 1.2f

            // Alarm state is a stored string per key, for example is_asar_alarm_set, and only the
            // exact value "yes" counts as set. The DND key string below is used only in the log;
            // the state itself comes from isActiveDnd.
            val KEY_IS_ALARM_SET = "is_${key}_alarm_set"
            val isAlarmSet = com.utils.Utils.getString(
                activity,
                KEY_IS_ALARM_SET
            ) == "yes"
            Log.d("PRAYER", "$KEY_IS_ALARM_SET : $isAlarmSet")

            val KEY_IS_ACTIVE_DND = "is_${key}_active_dnd"
            val isDndActive = isActiveDnd(key)
            Log.d("PRAYER", "$KEY_IS_ACTIVE_DND : $isDndActive")

            // Keys faraj, nafal and prohibited, compared ignoring case, are label rows that show
            // only tvNamazType and the optional adjustment button. Every other key is a full
            // prayer row with name, time, alarm and mosque-mode views.
            val isShowNormalMode =
                !key.equals("faraj", ignoreCase = true)
                        && !key.equals("nafal", ignoreCase = true)
                        && !key.equals("prohibited", ignoreCase = true)

            if (isShowNormalMode) {
                holder.tvNamazName.visibility = VISIBLE
                holder.tvNamazTime.visibility = VISIBLE
                holder.viewAlarmLeft.visibility = VISIBLE
                holder.ivAlarmIcon.visibility = VISIBLE
                holder.viewMosqueModeLeft.visibility = VISIBLE
                holder.ivMosqueMode.visibility = VISIBLE
                holder.tvNamazType.visibility = GONE
                holder.ivNamazManualAdjustment.visibility = GONE

                holder.itemView.setBackgroundColor(colorModel.prayerTimeRowColorInt)
                holder.root_layout.isClickable = true
                holder.root_layout.isFocusable = true
                holder.root_layout.isFocusableInTouchMode = true
                // Full rows open the alarm dialog on tap. The listener is rebuilt on each bind, so
                // it captures this item and the time maps current at bind time.
                holder.root_layout.setOnClickListener(
                    salatRowClicked(
                        activity,
                        holder,
                        namazItem,
                        startTimeMap,
                        endTimeMap
                    )
                )

                // sunrise and sunset take fixed localized labels, and a key that isJumma accepts
                // for currentDate takes the Jumma label. Constants.localizedString must be loaded
                // before binding; otherwise the !! throws, and the ArrayIndexOutOfBounds catch
                // below doesn't cover that.
                if (key == "sunrise") {
                    salatName = Constants.localizedString!!.at_sunrise
                } else if (key == "sunset") {
                    salatName = Constants.localizedString!!.at_sunset
                } else if(isJumma(key, currentDate)) {
                    salatName = Constants.localizedString!!.jumma
                }

                holder.tvNamazName.text =
                    com.utils.Utils.spannable(salatName, typeFaceSize)

                setAlarmIcon(holder, isAlarmSet, isDndActive)
            } else {
                holder.tvNamazName.visibility = GONE
                holder.tvNamazTime.visibility = GONE
                holder.viewAlarmLeft.visibility = GONE
                holder.ivAlarmIcon.visibility = GONE
                holder.viewMosqueModeLeft.visibility = GONE
                holder.ivMosqueMode.visibility = GONE
                holder.tvNamazType.visibility = VISIBLE
                // On label rows, the adjustment shortcut follows the setting read when the adapter
                // was built.
                holder.ivNamazManualAdjustment.visibility = when(willApplyManualAdjustment) {
                    true -> VISIBLE
                    else -> GONE
                }

                // Label rows drop the card look: zero margins, no elevation, no corner radius and
                // no click or focus handling. This makes them read as flat section labels between
                // prayer rows.
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0, 0, 0)
                holder.root_layout.cardElevation = 0f
                holder.root_layout.radius = 0f
                holder.root_layout.layoutParams = params
                holder.root_layout.isClickable = false
                holder.root_layout.isFocusable = false
                holder.root_layout.isFocusableInTouchMode = false
                holder.tvNamazType.text =
                    com.utils.Utils.spannable(
                        salatName,
                        1.2f * typeFaceSize
                    )
            }

            Log.d("KEY", "key: $key")
            // The verification badge appears only in Bangladesh and only for the tahajjud and
            // magrib rows.
            val isBd = activity.isBangladesh()
            val needVerification = isBd && setOf("tahajjud", "magrib").contains(key)

            holder.ivVerification.apply {
                if (needVerification) {
                    visibility = VISIBLE
                    // When isWithCaution is true, the verified icon shows at full opacity;
                    // otherwise the other icon shows at 0.7. The tap shows the matching title and
                    // details pair through the host's dialog lambda. The badge tint follows the
                    // theme.
                    val isVerified = isWithCaution(activity)
                    setImageResource(
                        if (isVerified) R.mipmap.ic_prayer_verified else R.mipmap.ic_prayer_not_verified
                    )

                    setImageTintColor(
                        if (isLightTheme) colorModel.backgroundColorfulTitleColorInt
                        else colorModel.backgroundHighlightedTitleColorInt
                    )

                    alpha = if (isVerified) 1.0f else 0.7f
                    setOnClickListener {
                        val (title, details) = if (isVerified) {
                            prayerWithCautionTitle to prayerWithCautionDetails
                        } else {
                            prayerWithoutCautionTitle to prayerWithoutCautionDetails
                        }
                        showHijriDateInfoDialog(
                            HijriInfoDialog.DialogDataClass(title, details)
                        )
                    }
                } else {
                    visibility = GONE
                }
            }

            holder.ivInfo.setImageResource(R.drawable.ic_colorful_info)
            // The info icon is shown for ishraq and chasht, for sunset and any Asr key, and for
            // magrib in Saudi Arabia during Ramadan. On tap, the Saudi case is checked first and
            // opens a confirmation dialog. The other cases pass one of two built-in Bangla texts
            // to the dialog lambda; the ishraq and chasht text has an empty title.
            val isAshrakOrChast = setOf("ishraq", "chasht").contains(key)
            val isAsarOrSunset = setOf("sunset", "asar", "asar_hanafi", "asar_shafii").contains(key)
            val isSaudiRamadanMagrib = key == "magrib"
                    && activity.isSaudiArabia
                    && isRamadan

            holder.ivInfo.visibility(isAshrakOrChast || isAsarOrSunset || isSaudiRamadanMagrib)
            holder.ivInfo.setImageResource(R.drawable.ic_colorful_info)
            holder.ivInfo.setOnClickListener {
                when {
                    isSaudiRamadanMagrib -> activity.showConfirmationDialog(saudiRamadanMessage)

                    isAshrakOrChast || isAsarOrSunset -> {
                        val (title, message) = when {
                            isAshrakOrChast -> "" to "\u0987\u09b6\u09b0\u09be\u0995, \u099a\u09be\u09b6\u09a4, \u09b8\u09b2\u09be\u09a4\u09c1\u09b2 \u0986\u0993\u09df\u09be\u09ac\u09c0\u09a8 \u0993 \u09b8\u09b2\u09be\u09a4\u09c1\u09a6\u09cd\u09a6\u09c1\u09b9\u09be\u2014\u098f\u0997\u09c1\u09b2\u09cb \u09ae\u09c2\u09b2\u09a4 \u098f\u0995\u0987 \u09a8\u09ab\u09b2 \u09a8\u09be\u09ae\u09be\u09af\u09c7\u09b0 \u09ac\u09bf\u09ad\u09bf\u09a8\u09cd\u09a8 \u09a8\u09be\u09ae\u0964 \u0987\u09b6\u09b0\u09be\u0995\u09c7\u09b0 \u09a8\u09be\u09ae\u09be\u09af \u0993 \u099a\u09be\u09b6\u09a4\u09c7\u09b0 \u09a8\u09be\u09ae\u09be\u09af \u09ad\u09bf\u09a8\u09cd\u09a8 \u0995\u09cb\u09a8\u09cb \u09a8\u09be\u09ae\u09be\u09af \u09a8\u09df\u0964 \u0985\u09a4\u098f\u09ac, \u0987\u09b6\u09b0\u09be\u0995 \u0993 \u099a\u09be\u09b6\u09a4\u09c7\u09b0 \u09a8\u09be\u09ae\u09be\u09af \u098f\u0995\u09b8\u09be\u09a5\u09c7 \u0986\u09a6\u09be\u09df \u0995\u09b0\u09be \u09af\u09be\u09df\u0964 \u09a4\u09ac\u09c7 \u0993\u09af\u09bc\u09be\u0995\u09cd\u09a4\u09c7\u09b0 \u09b6\u09c1\u09b0\u09c1\u09a4\u09c7 \u0987\u09b6\u09b0\u09be\u0995\u09c7\u09b0 \u09a8\u09be\u09ae\u09be\u09af \u0986\u09a6\u09be\u09df \u0995\u09b0\u09be \u098f\u09ac\u0982 \u0993\u09af\u09bc\u09be\u0995\u09cd\u09a4\u09c7\u09b0 \u09b6\u09c7\u09b7 \u0985\u09b0\u09cd\u09a7\u09c7\u0995\u09c7 \u09b8\u09b2\u09be\u09a4\u09c1\u09a6\u09cd\u09a6\u09c1\u09b9\u09be \u09a4\u09a5\u09be \u099a\u09be\u09b6\u09a4\u09c7\u09b0 \u09a8\u09be\u09ae\u09be\u09af \u0986\u09a6\u09be\u09df \u0995\u09b0\u09be \u0989\u09a4\u09cd\u09a4\u09ae\u0964"
                            isAsarOrSunset -> "\u0986\u09b8\u09b0\u09c7\u09b0 \u09ae\u09be\u0995\u09b0\u09c1\u09b9 \u09b8\u09ae\u09af\u09bc" to "\u0986\u09b8\u09b0\u09c7\u09b0 \u09a8\u09be\u09ae\u09be\u09af\u09c7\u09b0 \u09aa\u09b0 \u09b8\u09c2\u09b0\u09cd\u09af\u09be\u09b8\u09cd\u09a4 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u0995\u09cb\u09a8\u09cb \u09a8\u09ab\u09b2 \u09a8\u09be\u09ae\u09be\u09af \u0986\u09a6\u09be\u09df \u0995\u09b0\u09be \u09af\u09be\u09ac\u09c7 \u09a8\u09be\u0964\n\u098f\u0987 \u09b8\u09ae\u09df\u09c7 \u0985\u09a4\u09c0\u09a4\u09c7\u09b0 \u0995\u09be\u09af\u09be \u09a8\u09be\u09ae\u09be\u09af \u0986\u09a6\u09be\u09df \u0995\u09b0\u09be \u099c\u09be\u09df\u09c7\u09af \u0986\u099b\u09c7\u0964 \u09a4\u09ac\u09c7 \u09b8\u09c2\u09b0\u09cd\u09af\u09be\u09b8\u09cd\u09a4\u09c7\u09b0 \u09aa\u09cd\u09b0\u09be\u09df \u09e7\u09eb \u09ae\u09bf\u09a8\u09bf\u099f \u0986\u0997\u09c7 \u09a5\u09c7\u0995\u09c7 \u09a4\u09be-\u0993 \u09a8\u09bf\u09b7\u09bf\u09a6\u09cd\u09a7\u0964\n\n\u0989\u09b2\u09cd\u09b2\u09c7\u0996\u09cd\u09af, \u0986\u099c\u0995\u09c7\u09b0 \u09a6\u09bf\u09a8\u09c7\u09b0 \u0986\u09b8\u09b0\u09c7\u09b0 \u09a8\u09be\u09ae\u09be\u09af \u0986\u09a6\u09be\u09df \u0995\u09b0\u09be \u09a8\u09be \u09b9\u09b2\u09c7 \u09b8\u09c2\u09b0\u09cd\u09af\u09be\u09b8\u09cd\u09a4\u09c7\u09b0 \u09aa\u09c2\u09b0\u09cd\u09ac\u09c7\u0987 \u09a4\u09be \u0986\u09a6\u09be\u09df \u0995\u09b0\u09c7 \u09a8\u09bf\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u0986\u09b8\u09b0\u09c7\u09b0 \u09a8\u09be\u09ae\u09be\u09af \u099a\u09b2\u09be\u0995\u09be\u09b2\u09c0\u09a8 \u09b8\u09c2\u09b0\u09cd\u09af\u09be\u09b8\u09cd\u09a4 \u09b9\u09df\u09c7 \u0997\u09c7\u09b2\u09c7\u0993 \u09a8\u09be\u09ae\u09be\u09af \u0986\u09a6\u09be\u09df \u09b9\u09df\u09c7 \u09af\u09be\u09ac\u09c7; \u09a4\u09ac\u09c7 \u09a4\u09be \u09ae\u09be\u0995\u09b0\u09c2\u09b9\u09c7 \u09a4\u09be\u09b9\u09b0\u09c0\u09ae\u09c0 \u09b9\u09ac\u09c7\u0964 \u09a4\u09be\u0987 \u09a8\u09bf\u09b7\u09bf\u09a6\u09cd\u09a7 \u09b8\u09ae\u09df\u09c7\u09b0 \u0986\u0997\u09c7\u0987 \u09a8\u09be\u09ae\u09be\u09af \u0986\u09a6\u09be\u09df\u09c7 \u09af\u09a4\u09cd\u09a8\u09ac\u09be\u09a8 \u09b9\u0993\u09df\u09be \u0989\u099a\u09bf\u09a4\u0964"
                            else -> return@setOnClickListener
                        }
                        showHijriDateInfoDialog(
                            HijriInfoDialog.DialogDataClass(title, message)
                        )
                    }
                }
            }

            // Prohibited rows use the makruh color for both texts and the adjustment icon. Other
            // rows use tintColor for the name, so a prayer with an active manual adjustment stands
            // out, while the label text uses secondaryColor.
            if (key.equals("prohibited", ignoreCase = true)) {
                holder.tvNamazName.setTextColor(makruhColor)
                holder.tvNamazType.setTextColor(makruhColor)
                holder.ivNamazManualAdjustment.setImageTintColor(makruhColor)
            } else {
                holder.tvNamazName.setTextColor(tintColor)
                holder.tvNamazType.setTextColor(secondaryColor)
                holder.ivNamazManualAdjustment.setImageTintColor(colorModel.backgroundColorfulTitleColorInt)
            }

            // Opens the adjustment screen through the host's launcher, so the host receives the
            // result. The adapter itself doesn't reload when that screen returns.
            holder.ivNamazManualAdjustment.setOnClickListener {
                val intent =
                    Intent(activity, SalatTimeAdjustmentActivity::class.java)
                launchActivityForResult(intent)
            }

            // Clearing the tint lists lets the alarm and mosque icons show their own drawable
            // colors.
            holder.tvNamazTime.setTextColor(secondaryColor)
            ImageViewCompat.setImageTintList(holder.ivAlarmIcon, null)
            ImageViewCompat.setImageTintList(holder.ivMosqueMode, null)

            // Every row starts with the plain background and a hidden countdown. The highlight
            // block below overrides these for the one matching row, so a recycled row that was
            // highlighted before loses its highlight.
            val layoutColor = colorModel.backgroundColorSelected2Int
            holder.layoutSalatRow.setBackgroundColor(layoutColor)
            holder.root_layout.setCardBackgroundColor(layoutColor)
            logger.d("SalatTime: $key: $salatTime - $iqamatTime")
            holder.tvTimeRemaining.visibility = GONE

            // The magrib switch is considered only when the next key is magrib, currentDate is
            // today and isRojaHaramDay is false. NextPrayerCounterHelper then decides, from the
            // current prayer's end time, whether the highlight and countdown move to magrib. In
            // every other case the current prayer keeps them.
            val endTime = endTimeMap?.get(nowKey)
            val shouldSwitchToNext =
                if (nextKey == "magrib"
                    && DateUtils.isToday(currentDate)
                    && !isRojaHaramDay
                ) {
                    logger.d("shouldSwitchToNext: nextKey: $nextKey")
                    NextPrayerCounterHelper.shouldSwitchToNextPrayer(endTime)
                } else
                    false

            logger.d("shouldSwitchToNext: $shouldSwitchToNext")

            // For example, with nowKey asar and nextKey magrib on today's date, the magrib row is
            // highlighted and counts down if the helper returns true; otherwise the asar row does.
            val namazKeyToCompare = if (shouldSwitchToNext) nextKey else nowKey
            logger.d("shouldSwitchToNext: $key == $namazKeyToCompare = ${key == namazKeyToCompare}")

            if (key == namazKeyToCompare) {
                holder.root_layout.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)

                // Countdowns run only when the list shows today. On other dates the matching row
                // is only recolored.
                if (DateUtils.isToday(currentDate)) {
                    holder.tvTimeRemaining.visibility = VISIBLE
                    holder.tvTimeRemaining.setTextColor(secondaryColor)
                    holder.tvTimeRemaining.background = drawableUtils.getDrawable(layoutColor, com.utils.Utils.dpToPx(5), 0, 0)

                    // For the magrib switch, the helper gets magrib's start time, the current
                    // prayer's end time and a Bangla or English prefix chosen by app language.
                    // Otherwise the row counts down with its own start and end text, after the
                    // am/pm removal above.
                    if (shouldSwitchToNext) {
                        val startTime = startTimeMap?.get(nextKey)
                        Log.d(
                            "TIME",
                            "Next prayer countdown - nextKey: $nextKey, startTime: $startTime"
                        )

                        val preText = if (isBanglaLanguage())
                            "ইফতারের বাকিঃ "
                        else
                            "Iftar time remaining: "

                        NextPrayerCounterHelper(activity, holder, startTime, endTime)
                            .setCountDownTimer(preText)

                    } else {
                        Log.d(
                            "TIME",
                            "Current prayer countdown - nowKey: $nowKey, endTime: $iqamatTime"
                        )

                        PrayerCounterHelper(activity, holder, salatTime, iqamatTime)
                            .setCountDownTimer()
                    }
                }

                // Ripple backgrounds for the highlighted row
                val selectedBgColor = colorModel.backgroundColorSelectedInt
                val ripple = drawableUtils.getAdaptiveRippleDrawable(
                    normalColor = selectedBgColor,
                    pressedColor = colorModel.backgroundHighlightedTitleColorInt
                )
                holder.layoutNamazCustomRow.background = ripple

                val rippleInfo = drawableUtils.getAdaptiveRippleDrawableCircular(
                    backgroundColorInt = selectedBgColor,
                    rippleColor = colorModel.backgroundHighlightedTitleColorInt
                )
                holder.ivInfo.background = rippleInfo

                val rippleVerification = drawableUtils.getAdaptiveRippleDrawableCircular(
                    backgroundColorInt = selectedBgColor,
                    rippleColor = colorModel.backgroundHighlightedTitleColorInt
                )
                holder.ivVerification.background = rippleVerification

            } else {
                // Rows that aren't highlighted ripple from the plain color to the selected color,
                // so pressing a row previews the highlight. The info and verification buttons use
                // matching circular ripples.
                val selectedBgColor = colorModel.backgroundColorSelectedInt
                val ripple = drawableUtils.getAdaptiveRippleDrawable(
                    normalColor = layoutColor,
                    pressedColor = selectedBgColor
                )
                holder.layoutNamazCustomRow.background = ripple

                val rippleInfo = drawableUtils.getAdaptiveRippleDrawableCircular(
                    backgroundColorInt = layoutColor,
                    rippleColor = selectedBgColor
                )
                holder.ivInfo.background = rippleInfo

                val rippleVerification = drawableUtils.getAdaptiveRippleDrawableCircular(
                    backgroundColorInt = layoutColor,
                    rippleColor = selectedBgColor
                )
                holder.ivVerification.background = rippleVerification
            }

            // Times are parsed with H:mm. Any hour other than 12 is reformatted with K:mm, which
            // counts hours 0 to 11, so 13:05 shows as 1:05 and 09:40 as 9:40. Hour 12 keeps its
            // original text, because K:mm would render 12:30 as 0:30. Digits are then localized.
            val namazTimeTextHelper = NamazTimeTextHelper(holder, isShowNormalMode, key)
            try {
                val sdf1 = SimpleDateFormat("H:mm")
                val date1 = sdf1.parse(salatTime)
                val date2 = sdf1.parse(iqamatTime)

                val startTime: String = if (date1.hours != 12) {
                    Log.d("FFFFF", "" + date1.hours)
                    val sdf2 = SimpleDateFormat("K:mm")
                    val startTimeS = sdf2.format(date1)
                    com.utils.Utils.getLocalizedNumber(startTimeS)
                } else {
                    com.utils.Utils.getLocalizedNumber(salatTime)
                }

                val endTime: String = if (date2.hours != 12) {
                    Log.d("FFFFF", "" + date2.hours)
                    val sdf2 = SimpleDateFormat("K:mm")
                    val endTimeS = sdf2.format(date2)
                    com.utils.Utils.getLocalizedNumber(endTimeS)
                } else {
                    com.utils.Utils.getLocalizedNumber(iqamatTime)
                }

                if (date1.hours < 10 || date1.hours >= 13 && date1.hours < 22) {
                    com.utils.Utils.getLocalizedNumber("0" + SimpleDateFormat("K:mm").format(date1))
                }

                if (date2.hours < 10 || date2.hours >= 13 && date2.hours < 22) {
                    com.utils.Utils.getLocalizedNumber("0" + SimpleDateFormat("K:mm").format(date2))
                }

                namazTimeTextHelper.setNamazTimeText(startTime, endTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                val startTime: String = com.utils.Utils.getLocalizedNumber(salatTime)
                val endTime: String = com.utils.Utils.getLocalizedNumber(iqamatTime)

                namazTimeTextHelper.setNamazTimeText(startTime, endTime)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the first status whose uid equals the key, then asks dndManager whether that
     * identifier is active. The list is used only to confirm that a DND entry exists for the key,
     * not to read its state. No match, or a null manager, yields false.
     */
    fun isActiveDnd(key: String): Boolean {
        for (status in dndStatusList) {
            Log.d("DND", "Uid: ${status.dnd.identifier.uid}")
            if(status.dnd.identifier.uid == key) {
                val result = dndManager?.isActive(activity, DndIdentifier.getIdentifier(key)) ?: false
                Log.d("DND", "$key isActiveDND: $result")
                return result
            }
        }

        return false
    }

    /**
     * Builds the tap handler for a full row. With notification and phone-state permission granted,
     * it opens the alarm dialog with this item and its start and end times. The dialog's callback
     * treats anything but true as off, re-reads DND state and repaints only this holder's alarm
     * icon. Without permission, it requests permission and opens nothing.
     */
    private fun salatRowClicked(
        activity: AppCompatActivity,
        holder: ViewHolder,
        namazItem: NamazItem,
        startTimeMap: HashMap<String, String>?,
        endTimeMap: HashMap<String, String>?
    ): View.OnClickListener {
        return View.OnClickListener { view ->
            if (activity.isNotificationAndPhoneStatePermissionGranted()) {
                val key = namazItem.key
                val setAlarmDialog = SalatAlarmHelper(activity)
                val fm: FragmentManager = activity.supportFragmentManager
                setAlarmDialog.setAlarm(activity, fm, namazItem, startTimeMap?.get(key), endTimeMap?.get(key), object : DataPassListener<Boolean> {
                    override fun data(data: Boolean?) {
                        val isAlarmOn = data == true
                        val isDndActive = isActiveDnd(key)
                        Log.d("PRAYER", "is_${key}_active_dnd : ${isDndActive}")

                        setAlarmIcon(holder, isAlarmOn, isDndActive)
                    }
                })
            } else {
                activity.setNotificationAndPhonePermission(false)
            }
        }
    }

    /**
     * Looks up each row view once, when the holder is created, so binds don't search the view tree
     * again. root_layout is the row's CardView, whose background, elevation, radius and click
     * state the binding changes.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val layoutSalatRow: RelativeLayout = v.findViewById(R.id.layoutSalatRow)
        val root_layout: CardView = v.findViewById(R.id.namaz_time_info_layout)
        val layoutNamazCustomRow: RelativeLayout = v.findViewById(R.id.layoutNamazCustomRow)
        val ivNamazIcon:AppCompatImageView = itemView.findViewById(R.id.ivNamazIcon)
        val tvNamazName: TextView = v.findViewById(R.id.tvNamazName)
        val tvNamazType: TextView = v.findViewById(R.id.tvNamazType)
        val ivNamazManualAdjustment: ImageView = v.findViewById(R.id.ivNamazManualAdjustment)
        val ivVerification: ImageView = v.findViewById(R.id.ivVerification)
        val ivInfo: ImageView = v.findViewById(R.id.ivInfo)
        val tvNamazTime: TextView = v.findViewById(R.id.tvNamazTime)
        val tvTimeRemaining: TextView = v.findViewById(R.id.tvTimeRemaining)
        val viewAlarmLeft: View = v.findViewById(R.id.viewAlarmLeft)
        val ivAlarmIcon: ImageView = v.findViewById(R.id.ivAlarmIcon)
        val viewMosqueModeLeft: View = v.findViewById(R.id.viewMosqueModeLeft)
        val ivMosqueMode: ImageView = v.findViewById(R.id.ivMosqueMode)
        val viewBottom: View = v.findViewById(R.id.viewBottom)
        // the countdown that this row shows, if any
        var countDownTimer: CountDownTimer? = null
    }
}
