package com.dorrovia.tos.quran

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.tos.quran.necessary.multiple_translations.TranslatorsPassListener
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.setImageTintColor
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.dorrovia.utils.swipe_fragment.SwipeBackLayoutAppCompat
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding
import java.util.ArrayList

@Deprecated(
    "deprecated",
    ReplaceWith(
        "ActivitySura",
        "com.melvolio.tafsirmodule.ui.view.ActivitySura"
    )
)
class VersesListActivity : SwipeBackAppCompatActivity() {

    private lateinit var myMediaController: MyMediaController

    lateinit var activity: AppCompatActivity

    lateinit var context: Activity

    var adapter: RecyclerVerseListAdapter? = null
    private var view_play_verses: View? = null

    private var ivBackward: ImageView? = null
    private var ivForward: ImageView? = null
    private var ivPlay: ImageView? = null
    private var ivStop: ImageView? = null

    private var index = -1
    private var isProgressShowing = true

    private var suraId = 0

    private var toolbarTitleColor = 0

    private var progress: ProgressDialog? = null
    private var reciterSelectionDialog: ReciterSelectionDialog? = null

    private var dialog: Dialog? = null
    private var utils: Utils? = null

    private fun QuranVerseslist2Binding.loadThemeColor() {
        val appBar = this.appBar
        val quranScrollLayout = this.quranScrollLayout

        colorModel?.run {

            val toolbarBgColor = toolbarColorInt
            val toolbarTitle = toolbarTitleColorInt
            val bottomNavColor = backgroundColorfulTitleColorInt

            layoutParent.setBackgroundColor(backgroundColorInt)
            rvSura.setBackgroundColor(backgroundColorInt)

            appBar.appBar.setBackgroundColor(toolbarBgColor)
            appBar.toolbarTitle.setTextColor(toolbarTitle)

            bottomSheetLayout.setBackgroundColor(backgroundColorInt)
            bottomCardView.setCardBackgroundColor(backgroundColorInt)

            quranScrollLayout.scrollLayout.setBackgroundColor(backgroundColorInt)

            with(quranScrollLayout) {
                setImageTintColor(scrollPlay, bottomNavColor)
                setImageTintColor(scrollAdd, bottomNavColor)
                setImageTintColor(scrollMinus, bottomNavColor)
                setImageTintColor(scrollClose, bottomNavColor)
                scrollSpeedText.setTextColor(bottomNavColor)
            }
        }
    }

    /**
     * Enabling the edge lets swipe-back start from the first fifth of the screen. Disabling it
     * turns swipe-back off entirely.
     */
    fun showEdge(edge: Boolean) {
        if (edge) setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH) else setEdgeLevel(
            SwipeBackLayoutAppCompat.EdgeLevel.NO_EDGE
        )
    }

    private fun initializeVerseByVersePlayer() {
        view_play_verses = findViewById(R.id.play_verses)
        ivBackward = findViewById(R.id.backward)
        ivForward = findViewById(R.id.forward)
        ivPlay = findViewById(R.id.play)
        ivStop = findViewById(R.id.stop)
    }

    override fun onResume() {
        super.onResume()
        // The screen is kept on while this activity is in front.
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, true)
    }

    /**
     * Playback is stopped before the reciter changes, so audio from the old reciter does not keep
     * playing. The availability of the new reciter's audio is checked again once the selection
     * changes.
     */
    fun changeQariClicked() {
        stopVerseByVersePlaying()
        reciterSelectionDialog?.setOnDataChangedListener {
            isExistsReciterAudio()
        }
        reciterSelectionDialog?.checkBoxListDialog()
    }

    /**
     * This turns on the recitation-mode flag, passes the current sura to SuraDetailsActivity and
     * finishes this screen, so pressing Back does not return here.
     */
    fun readingMode() {
        val intent = Intent(this, SuraDetailsActivity::class.java)
        com.dorrovia.utils.Utils.putBoolean(
            context,
            com.dorrovia.tos.common.Constants.TELWAT_MODE_IS_ON, true
        )
        Log.v("today5", "suraID: $suraId")
        intent.putExtra("suraID", suraId)
        startActivity(intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        // The search icon is tinted with toolbarTitleColor, which is 0 until a colour is assigned.
        com.dorrovia.utils.Utils.menuIconColor(menu.findItem(R.id.search), toolbarTitleColor)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        if (id == R.id.search) {
            onSearchClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog is kept in the dialog field so the playback methods can dismiss it later.
     * Choosing translators reloads the verse data.
     */
    fun translatorChangeDialog(willShowStyle: Boolean = false) {
        val chooseTranslator = ChooseTranslator(
            activity,
            dialog,
            colorModel!!,
            drawableUtils!!,
            willShowStyle,
            object : TranslatorsPassListener {
                override fun getTranslators(translators: ArrayList<Translator>) {
                    binding.loadData()
                }
            })

        dialog = chooseTranslator.showTranslatorDialog(quranDbAccessor!!)

    }

    fun setFontSize() {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.quran_dialog_font_size)
        dialog!!.setCancelable(true)

        val backgroundColorInt = colorModel!!.backgroundColorInt
        val accentColor = colorModel!!.backgroundColorfulTitleColorBoldInt
        val textColor = colorModel!!.backgroundTitleColorBoldInt

        val linearLayout: LinearLayout = dialog!!.findViewById(R.id.dialogFontSize)
        linearLayout.background = drawableUtils!!.getDrawable(
            backgroundColorInt, 0f, accentColor, 1
        )

        val textSize: TextView = dialog!!.findViewById(R.id.tv_arabic_font_size)
        textSize.text = Constants.localizedString.arabicFont
        textSize.setTextColor(textColor)

        val bangla: TextView = dialog!!.findViewById(R.id.tv_bangla_font)
        bangla.text = Constants.localizedString.nativeFont
        bangla.setTextColor(textColor)

        // The dialog sits at the bottom, and the flag is set with a dim amount of 0, so the verses
        // behind stay fully visible while their size changes.
        val window: Window = dialog!!.window!!
        val wlp = window.attributes
        wlp.y = 0
        wlp.dimAmount = 0f
        wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.attributes = wlp

        val arabeicSeekBar: SeekBar = dialog!!.findViewById(R.id.seekBar_ar)
        val banglaSeekBar: SeekBar = dialog!!.findViewById(R.id.seekBar_bn)
        setTextSize(arabeicSeekBar, banglaSeekBar)

        dialog!!.show()

    }

    /**
     * Seeds both seek bars from saved progress, using a fallback when the stored value is -1 (no
     * saved data): 20 for Arabic and 7 for the native-language bar. Each bar stores two values:
     * the raw progress, which restores the thumb position, and the progress plus 10, which is the
     * text size.
     */
    private fun setTextSize(seekBarAr: SeekBar, seekBarBn: SeekBar) {

        // if there is no data
        if (Utils.getMyInt(activity, "arabic_font_progress") == -1) seekBarAr.progress =
            20 else seekBarAr.progress =
            Utils.getMyInt(activity, "arabic_font_progress")

        // The native-language bar uses the same key spelling for reading here and for writing in
        // its listener. Renaming the key on only one side would lose the saved position.
        if (Utils.getMyInt(activity, "bangla_fndoont_progress") == -1) seekBarBn.progress =
            7 else seekBarBn.progress =
            Utils.getMyInt(activity, "bangla_fndoont_progress")

        seekBarAr.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0
            override fun onProgressChanged(
                seekBar: SeekBar,
                progresValue: Int,
                fromUser: Boolean
            ) {
                // The font size is the bar position offset by 10. For example, progress 20 gives
                // size 30, and progress 0 still gives size 10, so the text size never falls below
                // 10.
                progress = progresValue + 10

                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                val editor = sharedPreferences.edit()

                // Both keys are removed from the default shared preferences before they are
                // rewritten through the helper. The raw progress is saved separately so the next
                // dialog reopens at the same thumb position without reversing the +10 offset.
                editor.remove("arabic_font_progress").remove("arabic_font_size")
                editor.apply()
                com.dorrovia.utils.Utils.putInt(activity, "arabic_font_progress",
                    seekBar.progress)
                com.dorrovia.utils.Utils.putInt(activity, "arabic_font_size", progress)

                // The list redraws while dragging, so the new size shows on every verse as soon as
                // the bar moves.
                adapter?.notifyDataSetChanged()

            }

            // The size is recomputed from the current position when a drag starts, so it matches
            // the bar even before the first progress change arrives.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        seekBarBn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0
            override fun onProgressChanged(
                seekBar: SeekBar,
                progresValue: Int,
                fromUser: Boolean
            ) {
                // This uses the same +10 offset as the Arabic bar. For example, the default
                // progress of 7 gives size 17.
                progress = progresValue + 10

                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                val editor = sharedPreferences.edit()

                editor.remove("bangla_fndoont_progress").remove("bangla_font_size")
                editor.apply()

                com.dorrovia.utils.Utils.putInt(activity, "bangla_fndoont_progress",
                    seekBar.progress)
                com.dorrovia.utils.Utils.putInt(activity, "bangla_font_size", progress)

                adapter?.notifyDataSetChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Recitation streams from the network, so nothing happens without connectivity except a long
     * toast. Saved reciter timestamps are cleared before that check.
     */
    fun playAudioWithTranslation() {
        Log.d("VersesListActivity", "playAudioWithTranslation: called")
        clearReciterTimeStamps()
        if (Utils.isNetworkAvailable(activity)) {
            Log.d("VersesListActivity", "playAudioWithTranslation: called")
            stopMyMediaController()
            dialog?.dismiss()

            // Any verse-by-verse playback is stopped first, and the player is switched to full
            // mode, so the two playback modes never run at the same time.
            stopVerseByVersePlaying()
            Log.d("VersesListActivity", "playAudioWithTranslation: " + RecitationManager.reciterName)

            // An empty reciter name means no reciter has been chosen yet. In that case playback
            // starts only after the selection dialog reports a change, and only if the user picks
            // a reciter.
            if (RecitationManager.reciterName.isNotEmpty()) {
                myMediaController.setIsVersebyVersePlay(false)
                playingAllAudio(index, isProgressShowing, true)
            } else {
                reciterSelectionDialog?.setOnDataChangedListener {
                    isExistsReciterAudio()
                    myMediaController.setIsVersebyVersePlay(false)
                    playingAllAudio(index, isProgressShowing, true)
                }
                reciterSelectionDialog?.checkBoxListDialog()
            }

        } else {
            utils?.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_LONG)
        }
    }

    /**
     * Nothing plays when the full-sura audio is missing; whenFullSuraAudioNotFound returns true
     * and ends the call. Otherwise this follows the same reciter check as
     * playAudioWithTranslation.
     */
    private fun playAudioWithoutTranslation() {
        if (!whenFullSuraAudioNotFound()) {
            dialog?.dismiss()
            stopMyMediaController()
            if (RecitationManager.reciterName.isNotEmpty()) {
                myMediaController.setIsVersebyVersePlay(false)
                playingAllAudioWithoutTranslation()
            } else {
                reciterSelectionDialog?.setOnDataChangedListener {
                    isExistsReciterAudio()
                    myMediaController.setIsVersebyVersePlay(false)
                    playingAllAudioWithoutTranslation()
                }
                reciterSelectionDialog?.checkBoxListDialog()
            }
        }
    }


}
