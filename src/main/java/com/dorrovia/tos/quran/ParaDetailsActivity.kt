/*
 * Shows the full Arabic text of one para, chosen by the "paraID" intent extra, as a single
 * scrolling text with sura headers, verse-number markers and tajweed colouring. onCreate reads the
 * para number, uses getStartEnd to map it to an inclusive sura range, then calls setDetails.
 * setDetails builds the shared `text` field on a background thread through loadText, initText and
 * addText, adds tajweed spans, and passes the result to loadTextView on the UI thread. The font
 * size lives in preferences ("arabic_font_size", "arabic_font_progress"); it is read when the text
 * is shown and rewritten by the seek-bar dialog, and the scroll position is saved and restored per
 * para.
 */
package com.dorrovia.tos.quran

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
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

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.EntityVerses
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.necessary.Utils.getArabicFont
import com.dorrovia.tos.quran.necessary.Utils.getArabic_Mushaf_QalamMajeed_Number
import com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber
import com.dorrovia.tos.quran.necessary.Utils.getMyInt
import com.dorrovia.tos.quran.necessary.Utils.increaseQuranAraTxtSize
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.dorrovia.utils.Utils.getInt
import com.dorrovia.utils.Utils.menuIconColor
import com.dorrovia.utils.Utils.putInt
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.dorrovia.utils.swipe_fragment.SwipeBackLayoutAppCompat
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.core_module.theme.transparentStatusAndNavigation
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranSuraParaDetailsBinding

class ParaDetailsActivity : SwipeBackAppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: QuranSuraParaDetailsBinding by lazy {
        QuranSuraParaDetailsBinding.inflate(
            layoutInflater
        )
    }
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var dialog: Dialog
    private var fontMeQuran: Typeface? = null
    private var paraID = 0
    /**
     * Plain text built on the background thread, in the order loadText, initText and addText;
     * loadText clears it first so a rebuild does not append to old text.
     */
    private var text = ""
    /**
     * Inclusive sura bounds set by getStartEnd. If the para number is outside 1..30, both stay 0
     * and loadText runs once with sura "0".
     */
    private var startSura = 0
    private var endSura = 0
    private var fontSizeTelwat = 0
    private var menu: Menu? = null
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Asserted non-null, and it needs `activity`, which is assigned at the start of onCreate
     * before any first access.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    /**
     * Lazy accessors built with `context`, so they must not be touched before onCreate assigns it;
     * the first use is the arabicFieldName check.
     */
    private val quranDbAccessor: QuranDbAccessor by lazy { QuranDbAccessor(context) }
    private val hafiziQuranDbAccessor: HafiziQuranDbAccessor by lazy {
        HafiziQuranDbAccessor(
            context
        )
    }
    /**
     * Chooses between the arabicIndoPak and arabic verse fields in addText.
     */
    private var isIndopak : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        context = this
        KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext,false)
        // Derived only from the accessor's arabicFieldName, so every verse on this screen uses the
        // same field.
        isIndopak = quranDbAccessor.arabicFieldName == "content_indo_pak"
        Log.v("today5", "shuru hoise")

        setContentView(binding.root)

        val appBar = binding.appBar
        setStatusBarHeightWithTransparency(activity,binding.statusBarBackground)

        // Defaults to para 1 when the extra is missing, and is stored as "Last_Index_Para".
        paraID = intent.getIntExtra("paraID", 1)
        Utils.putInt(this, "Last_Index_Para", paraID)
        // Must run before setDetails because loadText loops over startSura..endSura.
        getStartEnd(paraID)

        // A stored 0 is treated as unset and replaced by the default.
        fontSizeTelwat = Utils.getInt(this, Constants.KEY_FONTSIZE_TELWAT)
        if (fontSizeTelwat == 0) {
            fontSizeTelwat = Constants.FONTSIZE_TELWAT_DEFAULT
        }
        setSupportActionBar(appBar.appBar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)

            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                supportActionBar?.setHomeAsUpIndicator(
                    it
                )
            }
        }
        transparentStatusAndNavigation(activity)

        // Title is the localized chapter word, " - ", and the localized para number.
        appBar.toolbarTitle.text =
            com.melvolio.core_module.localization.Constants.localizedString.chapter + " - " + getLocalizedNumber(paraID)

        setDetails(paraID.toString())
        setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH)
        loadThemeColor()
    }

    /**
     * Database reads and tajweed span building run off the main thread, and only loadTextView
     * touches views, through runOnUiThread. The `!!` throws on the worker thread if getTajweedText
     * returns null.
     */
    fun setDetails(paraID: String?) {
        Thread {
            loadText(paraID)
            val spannable = TajweedUtils.getTajweedText(context, text)
            runOnUiThread { loadTextView(spannable!!) }
        }.start()
    }

    /**
     * Example: para 3 gives suras 2 and 3. Each sura gets a header, then only its verses that the
     * accessor assigns to this para. A null paraID throws at the `!!`.
     */
    private fun loadText(paraID: String?) {
        text = ""

        for (i in startSura..endSura) {
            val suraID = i.toString()

            initText(suraID)
            // A null result becomes an empty list and null entries are dropped, so a sura with no
            // rows still shows its header.
            val detailLists = quranDbAccessor.getVersesBySuraIdParaId(suraID, paraID!!).orEmpty().filterNotNull()
            Log.d("DREG", "detailListsSize: ${detailLists.size}, suraID: $suraID, paraID: $paraID")
            addText(detailLists)
        }
    }

    /**
     * Every sura except the first is separated from the previous text by a blank line. The header
     * is "localized number. name"; if the name lookup returns null, string concatenation appends
     * the text "null".
     */
    private fun initText(suraID: String) {
        if (suraID != startSura.toString()) text += "\n\n"

        text += getLocalizedNumber(suraID) + ". " + hafiziQuranDbAccessor.getSuraNameById(suraID.toInt())
            ?.trim()

        // Suras 1 and 9 get no extra line before the verses.
        if (suraID != "1" && suraID != "9") text += "\n\uFDFD"
        text += "\n"
    }

    /**
     * Each verse text is trimmed of characters at or below a space and followed by its
     * Mushaf-style verse number. A verse whose chosen field is null is skipped together with its
     * number. The marker spacing depends on Utils.isIndoPakSupported(): no leading space and one
     * trailing space, or one leading space and three trailing spaces.
     */
    private fun addText(detailLists: List<EntityVerses>) {
        val builder = StringBuilder()
        val detailListsSize = detailLists.size

        for (i in 0 until detailListsSize) {
            val toTrim = (if (isIndopak)
                detailLists[i].arabicIndoPak
            else
                detailLists[i].arabic)

            toTrim?.trim { it <= ' ' }?.let {
                val number = if (Utils.isIndoPakSupported())
                    String.format("\uFD3F%s\uFD3E ",  getArabic_Mushaf_QalamMajeed_Number(detailLists[i].verseId.toString()))
                else
                    String.format(" \uFD3F%s\uFD3E   ",  getArabic_Mushaf_QalamMajeed_Number(detailLists[i].verseId.toString()))

                builder.append(it)
                builder.append(number)
            }
        }

        text += builder
    }

    /**
     * Runs on the UI thread after the text is built. It hides the progress bar, applies the Arabic
     * font, replaces sijdah marks with images, sizes the text and wires scroll persistence.
     */
    @SuppressLint("SetTextI18n")
    private fun loadTextView(spannable: SpannableStringBuilder) {

        val progressBar = binding.progressBar

        progressBar.visibility = View.GONE

        fontMeQuran = getArabicFont(activity)
        binding.tvReading.typeface = fontMeQuran
        binding.tvReading.text = MultipleTranslations(
            context, drawableUtils,
            colorModel
        )
            .replaceSijdahWithImage(spannable)

        // A stored -1 is treated as unset and seeded with size 24 and progress 15 before the size
        // is read.
        if (getMyInt(activity, "arabic_font_size") == -1) {
            putInt(activity, "arabic_font_size", 24)
            putInt(activity, "arabic_font_progress", 15)
        }

        // Example: a stored size of 24 with a factor of 1 gives 24f; the factor comes from
        // increaseQuranAraTxtSize().
        binding.tvReading.textSize = (getMyInt(activity, "arabic_font_size") *
                increaseQuranAraTxtSize()).toFloat()


        val delegate = binding.scrollView.fastScrollDelegate
        delegate.thumbDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_fast_scroller)
        binding.scrollView.fastScrollDelegate.isThumbDynamicHeight = false
        binding.scrollView.fastScrollDelegate.setThumbSize(17, 50)

        // Restore and remember the reading position per para
        binding.scrollView.post {
            val y = getInt(
                context, "tilwat_para_$paraID"
            )
            binding.scrollView.scrollTo(0, y)
        }

        // Every scroll change writes the current offset under a key that includes the para number,
        // so each para keeps its own position.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener {
            val y = binding.scrollView.scrollY
            putInt(
                context, "tilwat_para_$paraID",
                y
            )
        }
    }

    // First and last sura covered by each para
    private fun getStartEnd(para_no: Int) {
        // Sets both bounds for paras 1 to 30. Any other number leaves the previous values in
        // place, which are 0 on a fresh activity.
        when (para_no) {
            1 -> {
                startSura = 1
                endSura = 2
            }
            2 -> {
                startSura = 2
                endSura = 2
            }
            3 -> {
                startSura = 2
                endSura = 3
            }
            4 -> {
                startSura = 3
                endSura = 4
            }
            5 -> {
                startSura = 4
                endSura = 4
            }
            6 -> {
                startSura = 4
                endSura = 5
            }
            7 -> {
                startSura = 5
                endSura = 6
            }
            8 -> {
                startSura = 6
                endSura = 7
            }
            9 -> {
                startSura = 7
                endSura = 8
            }
            10 -> {
                startSura = 8
                endSura = 9
            }
            11 -> {
                startSura = 9
                endSura = 11
            }
            12 -> {
                startSura = 11
                endSura = 12
            }
            13 -> {
                startSura = 12
                endSura = 14
            }
            14 -> {
                startSura = 15
                endSura = 16
            }
            15 -> {
                startSura = 17
                endSura = 18
            }
            16 -> {
                startSura = 18
                endSura = 20
            }
            17 -> {
                startSura = 21
                endSura = 22
            }
            18 -> {
                startSura = 23
                endSura = 25
            }
            19 -> {
                startSura = 25
                endSura = 27
            }
            20 -> {
                startSura = 27
                endSura = 29
            }
            21 -> {
                startSura = 29
                endSura = 33
            }
            22 -> {
                startSura = 33
                endSura = 36
            }
            23 -> {
                startSura = 36
                endSura = 39
            }
            24 -> {
                startSura = 39
                endSura = 41
            }
            25 -> {
                startSura = 41
                endSura = 45
            }
            26 -> {
                startSura = 46
                endSura = 51
            }
            27 -> {
                startSura = 51
                endSura = 57
            }
            28 -> {
                startSura = 58
                endSura = 66
            }
            29 -> {
                startSura = 67
                endSura = 77
            }
            30 -> {
                startSura = 78
                endSura = 114
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quran_main_para, menu)
        val item = menu.findItem(R.id.menu_font)
        item.setTitle(com.melvolio.core_module.localization.Constants.localizedString.increaseDecreaseFont)
        menuIconColor(item, colorModel.toolbarTitleColorInt)
        this.menu = menu
        return true
    }

    /**
     * The home arrow goes through onBackPressed. The font item opens the dialog but still falls
     * through to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        if (itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        if (itemId == R.id.menu_font) {
            setFontSize()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Creates a new dialog on each call and stores it in `dialog`, styled from colorModel and
     * anchored at the bottom centre.
     */
    private fun setFontSize() {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.quran_dialog_font_size_reading)
        dialog.setCancelable(true)

        @ColorInt val backgroundColor = colorModel.backgroundColorInt
        @ColorInt val borderColor = colorModel.backgroundColorfulTitleColorBoldInt
        @ColorInt val textColor = colorModel.backgroundTitleColorBoldInt

        val background = drawableUtils
            .getDrawable(backgroundColor, 0f, borderColor, 1)

        val linearLayout = dialog.findViewById<LinearLayout>(R.id.dialogFontSize)
        linearLayout.background = background as Drawable?

        val textViewSize = dialog.findViewById<TextView>(R.id.tv_arabic_font_size)

        textViewSize.text = com.melvolio.core_module.localization.Constants.localizedString.arabicFont
        textViewSize.setTextColor(textColor)

        val window = dialog.window!!
        val wlp = window.attributes
        // FLAG_DIM_BEHIND with a dim amount of 0 leaves the screen behind undimmed.
        wlp.y = 0
        wlp.dimAmount = 0.0f
        wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.attributes = wlp
        // The `!!` assumes the dialog layout contains seekBar_ar.
        val seekBar = dialog.findViewById<SeekBar>(R.id.seekBar_ar)!!

        setTextSize(seekBar)

        dialog.show()
    }

    /**
     * Seeds the bar from the stored progress, or 20 when -1 is stored. Only releasing the thumb
     * takes effect: size = progress + 10, so progress 14 gives size 24, and the text is resized at
     * once.
     */
    private fun setTextSize(seekBar_ar: SeekBar) {

        if (getMyInt(activity, "arabic_font_progress") == -1) seekBar_ar.progress = 20
        else seekBar_ar.progress = getMyInt(activity, "arabic_font_progress")

        seekBar_ar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                val i = progress + 10

                val activity = this@ParaDetailsActivity.activity

                val pref: SharedPreferences.Editor =
                    PreferenceManager.getDefaultSharedPreferences(activity).edit()
                // Clears both keys from the default shared preferences before putInt writes the
                // new values.
                pref.remove("arabic_font_progress").remove("arabic_font_size")
                pref.apply()

                putInt(activity, "arabic_font_progress", progress)
                putInt(activity, "arabic_font_size", i)

                binding.tvReading.textSize = (getMyInt(activity, "arabic_font_size") *
                        increaseQuranAraTxtSize()).toFloat()
            }
        })
    }

    /**
     * Applies the colorModel colours to the status bar, toolbar, background and reading text, and
     * tints the progress spinner with the colourful title colour using MULTIPLY.
     */
    private fun loadThemeColor() {
        val appBar = binding.appBar
        StatusNavigation(activity).setStatusNavigationColor(binding.statusBarBackground,null)


        @ColorInt val toolbarColor: Int = colorModel.toolbarColorInt
        @ColorInt val toolbarTitleColor: Int = colorModel.toolbarTitleColorInt
        @ColorInt val backgroundColor: Int = colorModel.backgroundColorInt
        @ColorInt val backgroundTitleColor: Int = colorModel.backgroundTitleColorInt

        @ColorInt val backgroundColorfulTitleColor: Int = colorModel.backgroundColorfulTitleColorInt

        appBar.appBar.setBackgroundColor(toolbarColor)
        appBar.toolbarTitle.setTextColor(toolbarTitleColor)

        binding.parentLayout.setBackgroundColor(backgroundColor)
        binding.tvReading.setTextColor(backgroundTitleColor)

        binding.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(backgroundColorfulTitleColor, PorterDuff.Mode.MULTIPLY)
    }
}
