/*
 * Shows the surah list from the Hafizi Quran database in a fast-scroll RecyclerView, scrolled to
 * the last-read position, and can jump straight to a verse screen based on the host activity's
 * launch extras. onViewCreated tints the progress bar and reads those extras, which may fill
 * suraNo, versesNo, canShareVerse and action before openVersesActivity builds the intent from
 * them. Each onResume then loads the list, querying the database only while the cached list is
 * empty, and builds a new adapter. Taps flow through the SuraModel callbacks to
 * openVersesListOrSuraDetailsActivity.
 */
package com.dorrovia.tos.quran.new_design

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.SuraHelper
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.dorrovia.utils.helpers.openVersesListOrSuraDetailsActivity
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.databinding.FragmentSuraListBinding
import com.melvolio.tafsirmodule.ui.helper.ReadingPrefHelper
import com.melvolio.tafsirmodule.util.NewTafsir
import kotlin.math.roundToInt

class SuraListFragment : Fragment() {

    private lateinit var myContext: Context
    private lateinit var binding: FragmentSuraListBinding
    private lateinit var suraAdapter: SuraAdapter
    /**
     * Reset to an empty list in onViewCreated, so the first onResume after view creation queries
     * the database; later resumes reuse the filled list.
     */
    private var suraList: List<com.dorrovia.tos.quran.databases.SuraModel>? = null
    private val hafiziQuranDbAccessor: HafiziQuranDbAccessor by lazy { HafiziQuranDbAccessor(requireContext()) }

    private val colorUtils: ColorUtils by lazy { ColorUtils() }

    /**
     * Lazy, so the theme colors are read on first use, which is in onViewCreated when the activity
     * is attached.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(requireActivity())!! }

    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    /**
     * Defaults stay in place unless the notification path or the home last-read path overwrites
     * them.
     */
    private var suraNo: Int = 0
    private var versesNo: Int = -1

    private var action: String? = null
    private var canShareVerse: Boolean = false
    private var bundle: Bundle? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuraListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myContext = requireContext()
        // Clears a shared static flag each time the view is created.
        SuraHelper.isfromChapter = false
        suraList = ArrayList()
        // MULTIPLY blends the drawable's pixels with the theme title color, tinting the spinner.
        val colorFilter = PorterDuffColorFilter(
            colorModel.backgroundColorfulTitleColorInt,
            PorterDuff.Mode.MULTIPLY
        )
        val progressDrawable = binding.progressBarSura.indeterminateDrawable
        progressDrawable.colorFilter = colorFilter
        openVersesFromNotification()
    }

    override fun onResume() {
        super.onResume()
        // requireActivity throws when the fragment is detached. That failure, and any failure
        // while loading, is printed rather than crashing the resume.
        try {
            val parentActivity: Activity = requireActivity()
            loadSura(parentActivity)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    private fun loadSura(parentActivity: Activity) {
        val isSuraListNull = suraList.isNullOrEmpty()
        Log.d("SURA", "suraList isNullOrEmpty: $isSuraListNull")
        // The cached list skips the database and goes straight to rebuilding the adapter.
        if (!suraList.isNullOrEmpty()) {
            suraLoad(parentActivity)
        } else {
            binding.progressBarSura.visibility = View.VISIBLE
            // If getSuras returns null, nothing runs, so the spinner stays visible and no adapter
            // is attached.
            hafiziQuranDbAccessor.getSuras()?.let {
                suraList = it
                val flag = it.isEmpty()
                val size = it.size
                Log.d("SURA", "suraList isNullOrEmpty: $flag, suraList Size: $size")
                suraLoad(parentActivity)
            }
        }
    }

    private fun suraLoad(parentActivity: Activity) {
        val suraPrefHelper = ReadingPrefHelper(requireContext())
        // The stored position minus 2 serves as both the highlighted lastRead value and the scroll
        // target. For example, a stored value of 5 gives index 3.
        val surahLastPosReading = suraPrefHelper.getLastReadPos().first - 2
        binding.progressBarSura.visibility = View.GONE
        // A fresh adapter is built on every call, so a last-read position changed elsewhere shows
        // after resuming.
        suraAdapter = SuraAdapter(
            model = SuraModel(
                requireActivity(),
                suraList ?: arrayListOf(),
                lastRead = surahLastPosReading,
                colorModel,
                drawableUtils,
                onSuraClicked = {
                    parentActivity.openVersesListOrSuraDetailsActivity(it.toString())
                },
                onSuraVerseClicked = { sura, verse ->
                    parentActivity.openVersesListOrSuraDetailsActivity(
                        sura.toString(),
                        verse.toString()
                    )
                }
            ))
        val suraRecyclerView = binding.suraRecyclerView
        suraRecyclerView.layoutManager = LinearLayoutManager(activity)
        suraRecyclerView.adapter = suraAdapter
        val layoutManager = suraRecyclerView.layoutManager as LinearLayoutManager
        // Puts the item at surahLastPosReading 1 pixel below the list's top edge.
        layoutManager.scrollToPositionWithOffset(surahLastPosReading, 1)
        initRecyclerViewFastScroller(suraRecyclerView)
    }

    private fun openVersesActivity(fromNotification: Boolean) {
        val verseListIntent = Intent(requireContext(), NewTafsir.getActivityClass(requireContext()))
        val extra = Bundle()
        // The surah id is sent as a String, although the incoming notification extras carry it as
        // an Int.
        extra.putString("key_sura_id", "" + suraNo)
        if (fromNotification) {
            // Verse id, share flag and action are only forwarded on the notification path. The
            // home path sends the surah id alone.
            val notificationId = versesNo
            extra.putInt("key_verses_id", notificationId)
            if (canShareVerse) {
                extra.putBoolean("key_share_dua_or_verse", true)
            }
            if (!TextUtils.isEmpty(action)) {
                extra.putString("key_action", action)
            }
        }
        verseListIntent.putExtras(extra)
        startActivity(verseListIntent)
    }

    /**
     * Handles two launch kinds from the host activity's extras. A notification launch carries
     * key_will_show_verses. A home launch carries KEY_OPEN_FROM_HOME set to true.
     */
    private fun openVersesFromNotification() {
        val activity = requireActivity()
        val intent = activity.intent
        bundle = intent.extras

        if (bundle != null) {
            val willShow = bundle!!.containsKey("key_will_show_verses")
            if (willShow) {
                if (bundle!!.containsKey(Constants.KEY_OPEN_TIME)) {
                    // Constants.OPEN_TIME is shared static state. An intent whose open time equals
                    // the last handled one is ignored, so recreating the fragment with the same
                    // intent does not reopen the verses. The new time is stored before the surah
                    // and verse keys are checked.
                    if (bundle!!.getLong(Constants.KEY_OPEN_TIME) != Constants.OPEN_TIME) {
                        Constants.OPEN_TIME = bundle!!.getLong(Constants.KEY_OPEN_TIME)
                        if (bundle!!.containsKey("key_sura_id")) {
                            // Both the surah and verse ids must be present, or no screen is
                            // opened.
                            if (bundle!!.containsKey("key_verses_id")) {
                                suraNo = bundle!!.getInt("key_sura_id")
                                SuraHelper.suraId = suraNo
                                versesNo = bundle!!.getInt("key_verses_id")
                                Log.d("DREG", "suraNo: $suraNo, versesNo: $versesNo")
                                if (bundle!!.containsKey("key_share_dua_or_verse")) {
                                    canShareVerse = bundle!!.getBoolean("key_share_dua_or_verse")
                                }
                                if (bundle!!.containsKey("key_action")) {
                                    action = bundle!!.getString("key_action")
                                }
                                openVersesActivity(true)
                            }
                        }
                    }
                }
            } else {
                // Home launch: opens the last-read surah only when KotlinUtils allows the details
                // screen and the number is a real surah (1..114). The default 0 is skipped.
                if (bundle!!.containsKey("KEY_OPEN_FROM_HOME")) {
                    if (bundle!!.getBoolean("KEY_OPEN_FROM_HOME")) {
                        val willShowQuranDetails =
                            KotlinUtils.willShowQuranDetailsScreen(requireContext())
                        if (willShowQuranDetails) {
                            val suraPrefHelper = ReadingPrefHelper(requireContext())
                            suraNo = suraPrefHelper.getLastReadPos().first.toInt()
                            if (suraNo in 1..114) {
                                SuraHelper.suraId = suraNo
                                openVersesActivity(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Theme colors style the thumb, the popup and its font. The track is left transparent so only
     * the thumb shows.
     */
    private fun initRecyclerViewFastScroller(suraRecyclerView: FastScrollRecyclerView) {
        suraRecyclerView.setFastScrollEnabled(true)
        suraRecyclerView.setThumbColor(colorModel.backgroundColorfulTitleColorInt)
        suraRecyclerView.setThumbInactiveColor(colorModel.backgroundTitleColorLightInt)
        suraRecyclerView.setPopupPosition(1)
        suraRecyclerView.setTrackColor(Color.TRANSPARENT)
        suraRecyclerView.setPopupBgColor(colorModel.toolbarColorInt)
        suraRecyclerView.setPopupTextColor(colorModel.toolbarTitleColorInt)
        suraRecyclerView.setPopUpTypeface(KotlinUtils.getLocalizedTypeface(requireContext()))
        // Converts 19sp to pixels and rounds to the nearest whole pixel.
        suraRecyclerView.setPopupTextSize(Utils.spToPx(19f).roundToInt())
    }


}
