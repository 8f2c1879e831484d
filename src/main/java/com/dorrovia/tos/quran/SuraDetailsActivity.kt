/*
 * Shows the Arabic text of one sura as one scrolling block. onCreate reads the sura number from
 * the intent, records it as the last read position, sets up the toolbar and calls setDetails.
 * setDetails builds the verse text on a background thread and passes the tajweed-coloured result
 * to loadTextView on the UI thread. The shared field text is reset by initText and then appended
 * to by addText, so those two must run in that order. Font size comes from preferences through a
 * seek-bar dialog, and each sura's scroll offset is saved on every scroll and restored after
 * layout.
 */
package com.dorrovia.tos.quran

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.EntityVerses
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.dorrovia.utils.swipe_fragment.SwipeBackLayoutAppCompat
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.core_module.theme.transparentStatusAndNavigation
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranSuraParaDetailsBinding
import com.melvolio.tafsirmodule.ui.helper.ReadingPrefHelper
import com.melvolio.tafsirmodule.util.NewTafsir

class SuraDetailsActivity : SwipeBackAppCompatActivity() {

    /**
     * Both accessors are created on first use with this activity as context, so they are first
     * touched inside onCreate.
     */
    private val quranDbAccessor: QuranDbAccessor by lazy { QuranDbAccessor(this) }
    private val hafiziQuranDbAccessor: HafiziQuranDbAccessor by lazy {
        HafiziQuranDbAccessor(this)
    }

    private val fullSuraReadingDialogMore: FullSuraReadingDialogMore by lazy { FullSuraReadingDialogMore() }

    private lateinit var context: Context

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * initColorModel receives the lateinit activity, so the first read of colorModel must come
     * after onCreate assigns activity. Otherwise it throws, and a null result fails the non-null
     * assertion.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }

    private lateinit var dialog: Dialog
    /**
     * Built by loadText on the worker thread started in setDetails and read there right after,
     * before anything touches the UI.
     */
    private var text = ""
    private var suraID = 0
    private var fontSizeTelwat = 1

    private var fontMeQuran: Typeface? = null

    private val binding: QuranSuraParaDetailsBinding by lazy {
        QuranSuraParaDetailsBinding.inflate(layoutInflater)
    }
    private val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }
    private lateinit var activity:AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        context = this
        KotlinUtils.saveWillShowQuranDetailsScreen(context.applicationContext, false)
        // Must be set before setDetails starts its thread, because addText reads this flag to
        // choose between the IndoPak and the standard Arabic field.
        isIndopak = quranDbAccessor.arabicFieldName == "content_indo_pak"

        Log.v("today5","shuru hoise")
        setContentView(binding.root)

        val appBar = binding.appBar
        setStatusBarHeightWithTransparency(activity, binding.statusBarBackground)
        // A missing extra falls back to sura 1.
        suraID = intent.getIntExtra("suraID", 1)

        ReadingPrefHelper(context).saveLastReadPos(suraID)//save location

        // A stored value of 0 is treated as unset and replaced by the default.
        fontSizeTelwat = Utils.getInt(context, Constants.KEY_FONTSIZE_TELWAT)
        if (fontSizeTelwat == 0) {
            fontSizeTelwat = Constants.FONTSIZE_TELWAT_DEFAULT
        }

        setSupportActionBar(appBar.appBar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { leftArrow ->
                it.setHomeAsUpIndicator(leftArrow)
            }
        }
        transparentStatusAndNavigation(activity)
        // Null when the lookup finds nothing. The toolbar title is then set to null.
        surahName = hafiziQuranDbAccessor.getSuraNameById(suraID)?.trim()
        appBar.toolbarTitle.text = surahName
        // The id is passed as a string because initText compares it with "1" and "9" and the verse
        // query takes a string id.
        setDetails("" + suraID)

        setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH)

        loadThemeColor()
    }

    private var isIndopak: Boolean = false

    /**
     * Turns off the TELWAT_MODE_IS_ON flag and opens the activity class chosen by NewTafsir with
     * the sura id as a string under "key_sura_id". It then finishes this screen so it is not left
     * on the back stack.
     */
    fun readingMode() {
        val intent =
            Intent(context, NewTafsir.getActivityClass(context))
        Utils.putBoolean(
            context, Constants.TELWAT_MODE_IS_ON, false
        )
        intent.putExtra("key_sura_id", suraID.toString())
        startActivity(intent)
        finish()
    }

    var surahName: String? = null

    /**
     * Builds a new dialog on each call and replaces the dialog field. The layout must contain
     * dialogFontSize, tv_arabic_font_size and seekBar_ar, or the casts and assertions throw.
     */
    fun setFontSize() {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.quran_dialog_font_size_reading)
        dialog.setCancelable(true)

        val backgroundColor = colorModel.backgroundColorInt
        val strokeColor = colorModel.backgroundColorfulTitleColorBoldInt
        val titleColor = colorModel.backgroundTitleColorBoldInt

        var dialogLayout = dialog.findViewById<View>(R.id.dialogFontSize) as LinearLayout
        dialogLayout.background = drawableUtils.getDrawable(backgroundColor,
            0f, strokeColor, 1)

        var tv_arabic_font_size = dialog.findViewById<View>(R.id.tv_arabic_font_size) as TextView
        tv_arabic_font_size.text =
            localizedString.arabicFont
        tv_arabic_font_size.setTextColor(titleColor)

        val window: Window? = dialog.window
        val wlp: WindowManager.LayoutParams? = window?.attributes

        // FLAG_DIM_BEHIND is set but dimAmount is 0, so the content behind the bottom-anchored
        // dialog stays undimmed. wlp!! throws if the dialog has no window.
        wlp?.y = 0
        wlp?.dimAmount = 0f
        wlp?.flags = wlp!!.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

        window?.attributes = wlp
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        var seekBar_ar = dialog.findViewById<View>(R.id.seekBar_ar) as SeekBar?
        setTextSize(seekBar_ar!!)
        dialog.show()
    }

    /**
     * The bar starts at the stored "arabic_font_progress", or 20 when unset (-1). Text size is
     * written only when the finger lifts, as progress + 10. For example, progress 14 stores size
     * 24 and sets the text to 24 × increaseQuranAraTxtSize(). Dragging alone changes nothing.
     */
    private fun setTextSize(seekBar_ar: SeekBar) {
        if (Utils.getMyInt(activity, "arabic_font_progress") == -1) {
            seekBar_ar.progress = 20
        } else {
            seekBar_ar.progress = Utils.getMyInt(activity, "arabic_font_progress")
        }

        seekBar_ar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val i = seekBar.progress + 10
                val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
                prefs.edit().remove("arabic_font_progress").remove("arabic_font_size")
                    .apply()
                Utils.putInt(activity, "arabic_font_progress", seekBar.progress)
                Utils.putInt(activity, "arabic_font_size", i)
                binding.tvReading.textSize =
                    (Utils.getMyInt(activity, "arabic_font_size").toFloat()
                            * Utils.increaseQuranAraTxtSize()).toFloat()
            }

            override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Each call starts a new plain thread that loads and colours the text. Only the final view
     * update is posted back to the UI thread, because views may only be touched there.
     */
    fun setDetails(suraID: String) {
        Thread {
            loadText(suraID)
            val spannableText: SpannableStringBuilder = TajweedUtils.getTajweedText(context,text)
            runOnUiThread {
                loadTextView(spannableText)
            }
        }.start()

    }

    /**
     * A null result from the query becomes an empty list and null rows are dropped. With no
     * verses, text holds only what initText set.
     */
    private fun loadText(sura: String) {
        initText(sura)
        val detailLists = quranDbAccessor.getVersesBySuraId(sura).orEmpty().filterNotNull()
        addText(detailLists)
    }

    private fun initText(sura: String) {
        // Reset first so a repeated call does not append a second copy of the sura.
        text = ""
        // Bismillah heads every sura except Al-Fatiha and At-Tawba
        if (sura != "1" && sura != "9") {
            text = "\ufdfd"
            text += "\n"
        }
    }

    /**
     * For each verse, picks the text field by isIndopak and trims characters at or below the space
     * character, which covers whitespace and control characters. It then appends the verse
     * followed by its number, converted by getArabic_Mushaf_QalamMajeed_Number from verseId.
     */
    private fun addText(detailLists: List<EntityVerses>) {
        val builder = StringBuilder()
        for (i in detailLists.indices) {
            var arabic: String? = if (isIndopak) {
                detailLists[i].arabicIndoPak
            } else {
                detailLists[i].arabic
            }
            arabic = arabic?.trim { it <= ' ' }
            var sign = ""
            // The two formats differ only in spacing. The first has no leading space and one
            // trailing space. The second has a leading space and three trailing spaces.
            sign = if (com.dorrovia.utils.Utils.isIndoPakSupported()) {
                String.format(
                    "\ufd3f%s\ufd3e ",
                    Utils.getArabic_Mushaf_QalamMajeed_Number(
                        detailLists[i].verseId.toString()
                    )
                )
            } else {
                String.format(
                    " \ufd3f%s\ufd3e   ",
                    Utils.getArabic_Mushaf_QalamMajeed_Number(detailLists[i].verseId.toString())
                )
            }
            builder.append(arabic).append(sign)
        }
        // Appended after any opening line that initText placed, so the opening line stays at the
        // top.
        text += builder
    }

    /**
     * Runs on the UI thread. It hides the spinner, applies the Arabic font and swaps sajdah marks
     * through replaceSijdahWithImage. When "arabic_font_size" is unset (-1), it seeds size 24 and
     * progress 15. The text size is the stored size × increaseQuranAraTxtSize().
     */
    private fun loadTextView(spannable: SpannableStringBuilder) {
        binding.progressBar.visibility = View.GONE
        fontMeQuran = Utils.getArabicFont(activity)
        binding.tvReading.typeface = fontMeQuran
        binding.tvReading.text = MultipleTranslations(activity,drawableUtils,colorModel).replaceSijdahWithImage(spannable)
        if (Utils.getMyInt(activity, "arabic_font_size") == -1) {
            Utils.putInt(activity, "arabic_font_size", 24)
            Utils.putInt(activity, "arabic_font_progress", 15)
        }
        binding.tvReading.textSize = (Utils.getMyInt(
            activity,
            "arabic_font_size"
        ).toFloat()
                * Utils.increaseQuranAraTxtSize()).toFloat()
        // fastScrollDelegate is asserted non-null, so the scroll view must provide one.
        binding.scrollView.fastScrollDelegate!!.setThumbDrawable(
            ContextCompat.getDrawable(activity, R.drawable.ic_fast_scroller)!!
        )
        binding.scrollView.fastScrollDelegate!!.setThumbDynamicHeight(false)
        binding.scrollView.fastScrollDelegate!!.setThumbSize(17, 50)
        // Posted so the scroll runs after the text has been laid out. Before layout the view has
        // no height to scroll through. The key "tilwat_sura_<id>" keeps a separate offset for each
        // sura.
        binding.scrollView.post {
            val pos = Utils.getInt(context,
                "tilwat_sura_" + suraID
            )
            binding.scrollView.scrollTo(0, pos)
        }

        // Every scroll change writes the current offset under the same key the restore reads. A
        // new listener is added each time loadTextView runs.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val pos = binding.scrollView.scrollY
            Utils.putInt(context,
                "tilwat_sura_" + suraID,
                pos
            )
        }
    }

    /**
     * Applies the theme's toolbar, background and text colours. The progress spinner is tinted by
     * multiplying its drawable with the colourful title colour.
     */
    private fun loadThemeColor() {

        val appBar = binding.appBar
        StatusNavigation(activity).setStatusNavigationColor(binding.statusBarBackground, null)

        val toolbarColor = colorModel.toolbarColorInt
        val toolbarTitleColor = colorModel.toolbarTitleColorInt
        val backgroundColor = colorModel.backgroundColorInt
        val backgroundTitleColor = colorModel.backgroundTitleColorInt
        val backgroundColorfulTitleColor = colorModel.backgroundColorfulTitleColorInt


        appBar.appBar.setBackgroundColor(toolbarColor)
        appBar.toolbarTitle.setTextColor(toolbarTitleColor)
        binding.parentLayout.setBackgroundColor(backgroundColor)
        binding.tvReading.setTextColor(backgroundTitleColor)
        binding.progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                backgroundColorfulTitleColor,
                PorterDuff.Mode.MULTIPLY
            )
        )
    }
    /**
     * Tints the settings icon with the toolbar title colour so it stays readable on the themed
     * toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quran_list_menu, menu)

        //change menu icon colors
        val toolbarTitleColor = colorModel.toolbarTitleColorInt

        com.dorrovia.utils.Utils.menuIconColor(
            menu.findItem(R.id.action_settings),
            toolbarTitleColor
        )
        return true
    }

    /**
     * The toolbar up arrow acts as back. Settings opens the shared settings dialog with this
     * screen's colour objects. Any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        else  if (item.itemId == R.id.action_settings) {
            fullSuraReadingDialogMore.initSettingsDialog(activity,colorUtils,colorModel)
            return true
        }
            return super.onOptionsItemSelected(item)

    }
}
