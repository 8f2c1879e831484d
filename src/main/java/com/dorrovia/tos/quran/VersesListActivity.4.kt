package com.dorrovia.tos.quran

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.dorrovia.tos.common.quran_params.getWillShowColorfulImage
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.gotoverse.GoToVerse
import com.dorrovia.tos.quran.word_by_word.showPopup
import com.dorrovia.tos.quran.word_by_word.WordByWordLanguageDialog
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.getWordByWordLanguage
import com.dorrovia.utils.helpers.WordWordQuranDownload
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.onSizeChanged
import com.dorrovia.utils.setWordByWordLanguage
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranAppBarBinding
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding
import java.io.File

// This file holds one part of VersesListActivity: the coordinator behaviour of the
// app bar and bottom sheet, the bottom navigation, the word-by-word options and
// language picker, the search and more-options actions, and the action bar setup.
@Deprecated(
    message = "deprecated",
    ReplaceWith("ActivitySura", "com.melvolio.tafsirmodule.ui.view.ActivitySura")
)
class VersesListActivity : SwipeBackAppCompatActivity() {
    lateinit var activity: AppCompatActivity
    private var appbarScrollFlags = 0
    private var bottomBehavior: CoordinatorLayout.Behavior<View>? = null
    private var bottomBarY = 0f
    lateinit var context: Activity
    var dialog: Dialog? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorModel: ColorModel? = null
    private var utils: Utils? = null
    private var suraId = -1
    private var versesItems: ArrayList<QuranDetails>? = null
    private var wordByWordDbFile: File? = null

    private fun setCoordinatorLayoutBehavior() {
        val binding = binding

        val appBarParams = binding.appBar.appBar.layoutParams as AppBarLayout.LayoutParams
        // The original flags and behavior are stored before anything changes them, because
        // setBehaviour clears them and needs these copies to bring them back.
        appbarScrollFlags = appBarParams.scrollFlags

        val bottomParams = binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams
        bottomBehavior = bottomParams.behavior

        // Remember the lowest position the bottom bar has reached
        binding.bottomSheetLayout.onSizeChanged {
            // The y value only ever grows here, so bottomBarY holds the largest offset seen across
            // size changes, starting from 0.
            if (bottomBarY < binding.bottomSheetLayout.y) bottomBarY =
                binding.bottomSheetLayout.y

            Log.d("VERSES", "bottomBarY: $bottomBarY")
        }

        // The saved preference is applied right away, so the bars open in the last chosen
        // expand/collapse mode.
        setBehaviour(canExpandCollapse())
    }

    fun setBehaviour(expand: Boolean) {
        val binding = binding

        with(binding.appBar.appBar.layoutParams as AppBarLayout.LayoutParams) {
            // A flags value of 0 keeps the app bar from collapsing; true restores the flags read
            // from the layout when the behavior was first set up.
            scrollFlags = if (expand) appbarScrollFlags else 0
        }
        binding.appBar.appBar.requestLayout()

        with(binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams) {
            // Passing false clears the bottom sheet's behavior to null, so it stops reacting to
            // scrolling; the saved behavior is put back when true is passed again.
            behavior = if (expand) bottomBehavior else null
        }
        // Pinning the sheet at the lowest y recorded so far keeps it from being left part-hidden
        // after its behavior is swapped.
        binding.bottomSheetLayout.y = bottomBarY
        binding.bottomSheetLayout.requestLayout()
    }

    /**
     * This defaults to false when the preference has never been written, so the bars start fixed.
     */
    fun canExpandCollapse() = Utils.getBoolean(activity, "can_expand_collapse", false)

    fun setExpandCollapse(canExpandCollapse: Boolean) {
        com.dorrovia.utils.Utils.putBoolean(activity, "can_expand_collapse", canExpandCollapse)
    }

    /**
     * Loads the bottom navigation bar
     */
    private fun QuranVerseslist2Binding.initAndLoadBottomNav() {
        loadBottom(
            BottomHelperParams(
                context,
                colorUtils!!,
                colorModel!!,
                drawableUtils!!
            ),
            BottomClickedParams(
                onRepetition = {
                    playAudioWithoutTranslation()
                }, onGoTop = {
                    ayahDetails(mostVisiblePosition, "SCROLL_TO_TOP")
                }, onWordByWord = {
                    showWordByWordPopup()
                }, onSearch = {
                    onSearchClicked()
                }, onAutoScroll = {
                    addAutoScroll()
                }, onMore = {
                    openMoreDialog()
                }),
            BottomClickedParams(
                onWordByWord = {
                    if (wordByWordDbFile?.exists() == true) openLanguageSelector() else null
                })
        )
    }

    private fun showWordByWordPopup() {
        // The popup is shown only while word-by-word display is on. When it is off, a tap switches
        // it straight on, or starts the download if the file is absent.
        if (Utils.getBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)) {
            val titles = listOf(
                Constants.localizedString.changeLanguage,
                Constants.localizedString.withoutWordByWordQuran
            )
            showPopup(
                context,
                binding.root,
                binding.quranBottomBar.ivWordByWord,
                colorUtils,
                colorModel,
                drawableUtils,
                titles
            ) { position ->
                when (position) {
                    // Position 0 and 1 match the order of the titles list above.
                    0 -> openLanguageSelector()
                    1 -> onWordByWordQuranClicked()
                }
            }
        } else {
            onWordByWordQuranClicked()
        }
    }

    private fun openLanguageSelector() {
        WordByWordLanguageDialog(
            colorUtils!!,
            colorModel!!,
            drawableUtils!!,
            getWordByWordLanguage(),
            quranDbAccessor?.getLanguages() ?: emptyList()
        ) { lang ->
            setWordByWordLanguage(lang)
            // The list is rebuilt so words show in the newly chosen language.
            loadWordListAdapter()
        }.show(supportFragmentManager, null)
    }

    private fun onWordByWordQuranClicked() {
        when {
            // Toggling needs the database file on disk. Without it the tap starts a download
            // instead of changing the flag.
            wordByWordDbFile?.exists() == true -> {
                val willShowWordByWordQuran =
                    Utils.getBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)

                if (willShowWordByWordQuran) {
                    // The flag is flipped before loadWordListAdapter runs, so the adapter is
                    // rebuilt with the new setting. The label and icon show the action the next
                    // tap will take.
                    Utils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)
                    binding.quranBottomBar.tvWordByWord.text =
                        Constants.localizedString.withWordByWordQuran

                    if (getWillShowColorfulImage())
                        binding.quranBottomBar.ivWordByWord.setImageFromAsset(
                            context,
                            "images/quran_colorful/ic_q_colorful_word_word.png"
                        )
                    else
                        binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
                } else {
                    Utils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", true)
                    binding.quranBottomBar.tvWordByWord.text =
                        Constants.localizedString.withoutWordByWordQuran

                    if (getWillShowColorfulImage())
                        binding.quranBottomBar.ivWordByWord.setImageFromAsset(
                            context,
                            "images/quran_colorful/ic_q_colorful_word_word_off.png"
                        )
                    else
                        binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
                }
                loadWordListAdapter()
            }
            else -> {
                downloadWordWordQuranDataBase()
            }
        }

    }

    private fun downloadWordWordQuranDataBase() {
        // With no network, a toast is shown and nothing is downloaded.
        if (NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            WordWordQuranDownload(activity, MyClickListener {
                // This callback sets the label and icon to the "with word-by-word" state and then
                // calls afterUnzip.
                binding.quranBottomBar.tvWordByWord.text =
                    Constants.localizedString.withWordByWordQuran
                if (getWillShowColorfulImage())
                    binding.quranBottomBar.ivWordByWord.setImageFromAsset(
                        context,
                        "images/quran_colorful/ic_q_colorful_word_word.png"
                    )
                else
                    binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
                afterUnzip()
            }).downloadWordWordQuranWithDialog()
        } else com.dorrovia.utils.Utils.showToast(activity, Constants.localizedString.checkInternet, 1)
    }

    /**
     * show search activity
     */
    fun onSearchClicked() {
        startActivity(Intent(activity, SearchDetailsActivity::class.java))
    }

    /**
     * Opens the more dialog
     */
    private fun openMoreDialog() {
        Log.d("VersesListActivity", "openMoreDialog: called")

        // The dialog gets suraId, which is -1 until a sura has been set.
        fullSuraDialogMore!!.initSettingsDialog(activity, colorUtils!!, colorModel!!, drawableUtils!!, suraId)
    }


    private fun QuranAppBarBinding.initActionBar() {
        setSupportActionBar(appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The default up arrow is kept when no themed arrow is returned.
            drawableUtils!!.getToolbarLeftArrow(activity as Activity, colorModel!!)?.let {
                setHomeAsUpIndicator(it)
            }
        }

        appBar.setOnClickListener {
            // The go-to-verse dialog opens only when there are verses. The previous dialog is
            // passed in and replaced by the one returned from goTo.
            if (versesItems!!.isNotEmpty())
                dialog = GoToVerse(
                    activity,
                    dialog,
                    colorModel!!,
                    drawableUtils!!,
                    versesItems!!.size,
                    lastReadPosition,
                    VersesListActivityGoToVerseListener(this@VersesListActivity)
                ).goTo()
        }
        appBar.setNavigationOnClickListener {
            afterBackPressed()
        }
    }

}
