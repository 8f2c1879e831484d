/*
 * Shows one verse's tafsir page. It displays the Arabic text, a title, every translation with its
 * translator name, a collapsible details block and a tafsir list run by TafsirHelper. The verse is
 * loaded by ID from TafsirDatabase into the verse LiveData, whose observer onVerseChange fills the
 * views, builds a new TafsirHelper and then opens the section named by scrollToValue. The same
 * section keys arrive from hyperlinks: a link to the verse already shown opens the section in
 * place, and any other verse goes through VerseItemClickHandler. Headers toggle a leading "+" or
 * "-", and an opened section is scrolled into view and flashed.
 */
package com.melvolio.tafsirmodule.ui.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.Utils
import com.dorrovia.utils.setupFastScrollScrollView
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.quranproject.databinding.FragmentAyahTafsirBinding
import com.melvolio.quranproject.model.Verse
import com.melvolio.quranproject.model.VerseAnnotation
import com.melvolio.tafsirmodule.data.db.TafsirDatabase
import com.melvolio.tafsirmodule.data.db.TafsirDatabaseImpl
import com.melvolio.tafsirmodule.data.model.HyperlinkClickCallback
import com.melvolio.tafsirmodule.data.model.getTafsirPreference
import com.melvolio.tafsirmodule.data.usecase.ShareTafsirText
import com.melvolio.tafsirmodule.ui.helper.TafsirHelper
import com.melvolio.tafsirmodule.ui.helper.VerseItemClickHandler
import com.melvolio.tafsirmodule.util.FontsUtils
import com.melvolio.tafsirmodule.util.fixTextClippingIssue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "FragmentTafsir"

@Suppress("DefaultLocale")
class FragmentTafsir(private val verseID: Int) : Fragment() {

    private lateinit var binding: FragmentAyahTafsirBinding
    private lateinit var database: TafsirDatabase
    private lateinit var hyperlinkCallback: HyperlinkClickCallback
    /**
     * Null until a verse has been shown. Until then, the dialog and expand calls through it do
     * nothing.
     */
    private var tafsirHelper: TafsirHelper? = null
    private val cm by lazy { ColorUtils().initColorModel(requireContext())!! }
    private val drawableUtils by lazy { DrawableUtils() }
    /**
     * The lazy caches its first result, so a first access while detached keeps null for good.
     */
    private val banglaTypeface by lazy {
        context?.let { FontsUtils.run { it.banglaFont } }
    }
    private val arabicTypeface by lazy {
        context?.let { FontsUtils.run { it.arabicFont } }
    }
    /**
     * Supplies the font sizes and line spacing used by setTextStyle.
     */
    private val pref by lazy { getTafsirPreference(requireContext()) }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAyahTafsirBinding.inflate(inflater, container, false)
        // Theming runs in onCreateView, before any verse data exists.
        setTheme(binding)
        binding.scrollView.setupFastScrollScrollView(requireActivity())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        database = TafsirDatabaseImpl.getInstance(requireContext())
        hyperlinkCallback = HyperlinkClickCallback { sura, verse, scrollTo ->
            val currentVerse = this@FragmentTafsir.verse.value
            // A link to the verse on screen only opens a section. Any other sura or verse leaves
            // through VerseItemClickHandler.
            if (currentVerse != null && currentVerse.suraNo == sura && currentVerse.verseNo == verse) {
                showHideSection(scrollTo)
            } else {
                lifecycleScope.launch {
                    VerseItemClickHandler.onClickHyperlink(
                        requireActivity(), sura, verse, scrollTo
                    )
                }
            }
        }

        // Registered before the load starts, so the first posted verse is observed.
        verse.observe(viewLifecycleOwner) { verse -> onVerseChange(verse) }
        // load the initial verse
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progressBar.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            // postValue delivers later, so the progress bar hides before onVerseChange has filled
            // the views. A null row is posted as null and ignored there.
            verse.postValue(database.getVerse(verseID))
            binding.progressBar.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
        }

        // Expand/Collapse
        binding.tvExpandCollapseVerse.apply {
            visibility = View.VISIBLE
            binding.verseMeaningLayout.visibility = View.GONE
            // Starts collapsed. The leading "+" is the marker that showHideSection swaps.
            text = if (isBanglaLanguage()) "+ আরবি, অর্থ" else "+ Arabic, Meaning"
        }
        binding.tvExpandCollapseVerse.setOnClickListener {
            showHideSection(
                binding.tvExpandCollapseVerse,
                binding.verseMeaningLayout,
                !(binding.verseMeaningLayout.visibility == View.VISIBLE)
            )
        }
    }

    fun openTafsirSelectionDialog() {
        tafsirHelper?.tafsirChangeDialog()
    }




    /**
     * Maps section keys to actions. For example, "SCROLL_TO_TIKA" opens the details block, and
     * "SCROLL_TO_TOP" does nothing. Any key not listed is treated as a tafsir table name.
     */
    private  fun showHideSection(scrollTo: String) {
        Log.d("FragmentTafsir", "showHideSection: $scrollTo")
        when (scrollTo) {
            "SCROLL_TO_TAFSIR" -> {
                tafsirHelper?.expandTawziulQuran()
            }

            "SCROLL_TO_TRANSLATION" -> {
                showHideSection(binding.tvExpandCollapseVerse, binding.verseMeaningLayout, true)
            }

            "SCROLL_TO_TOP" -> {}

            "SCROLL_TO_BAKKHA", "SCROLL_TO_MULNITI", "SCROLL_TO_TIKA", "SCROLL_TO_JOGOSHUTRO", "SCROLL_TO_SHANE_NUJUL" -> {
                showHideSection(
                    binding.tvExpandCollapseDetails, binding.verseDetailsLayout, true
                )
            }

            else -> {
                tafsirHelper?.expandTafsirByTableName(scrollTo)
            }
        }
    }

    private fun minimizeAllSection() {
        binding.verseMeaningLayout.visibility = View.GONE
        binding.verseDetailsLayout.visibility = View.GONE

    }

    /**
     * Toggles the section and swaps only the first sign in the label, e.g. "+ Arabic, Meaning"
     * becomes "- Arabic, Meaning". The scroll is posted 50 ms later so the newly visible section
     * has a laid-out top, and it leaves a 20px margin above it.
     */
    private fun showHideSection(header: TextView, section: View, show: Boolean) {
        section.visibility = if (show) View.VISIBLE else View.GONE
        val text = if (show) header.text.replaceFirst("\\+".toRegex(), "-")
        else header.text.replaceFirst("-".toRegex(), "+")
        header.text = text

        if (show) section.postDelayed({
            binding.scrollView.scrollTo(0, section.top - 20)
            highlightView(section)
        }, 50)
    }

    fun shareVerse() {
        // Does nothing while no verse is loaded.
        verse.value?.let { ShareTafsirText(requireContext(), it) }
    }

    /**
     * Holds the verse on screen, and the hyperlink callback compares against it.
     */
    private val verse = MutableLiveData<Verse?>(null)

    fun onVerseChange(verse: Verse?) {

        // A null verse leaves whatever was shown before.
        if (verse == null) return

        binding.tvSura.text = verse.verseAr
        binding.tvSura.typeface = arabicTypeface
        binding.tvAyatName.text =
            "(${verse.suraName} - ${Utils.getLocalizedNumber(verse.verseNo)})"

        setTextStyle(binding)
        binding.tvMeaning.fixTextClippingIssue() // fix text clipped problem


        // translations
        val sb = SpannableStringBuilder()
        for (annotation in verse.verseDetail.annotations) {
            // Annotation links call the callback defined in onViewCreated, so they follow the same
            // in-place or navigate rule.
            annotation.onClickHyperlink = hyperlinkCallback
        }
        val translations = verse.verseDetail.translations
        for ((index, translation) in translations.withIndex()) {
            translation.hyperlinkClickCallback = hyperlinkCallback

            // Each block is the translator name, styled only across start to end, then a newline
            // and the translation. The TypefaceSpan(Typeface) constructor needs API 28, hence the
            // version checks.
            val start = sb.length
            sb.append(translation.translator.translator_name!!)
            val end = sb.length
            // set typeface for bangla and arabic language
            if (banglaTypeface != null && translation.translator.langCode.equals("bn", true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) sb.setSpan(
                TypefaceSpan(banglaTypeface!!), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (arabicTypeface != null && translation.translator.langCode.equals("ar", true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) sb.setSpan(
                TypefaceSpan(arabicTypeface!!), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // set other style
            sb.setSpan(
                RelativeSizeSpan(0.65f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                ForegroundColorSpan(cm.backgroundTitleColorLightInt),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sb.append("\n").append(translation.translationSpanned)
            // Blank lines separate blocks, with none after the last.
            if (index != translations.lastIndex) sb.append("\n\n")
        }
        binding.tvMeaning.text = sb

        // Verse Details
        val details = verse.verseDetail

        if (details.shaneNujul.isNullOrBlank().not()) {
            binding.tvShaneNujul.visibility = View.VISIBLE
            binding.tvShaneNujul.text = details.shaneNujul
        } else binding.tvShaneNujul.visibility = View.GONE

        if (details.explanation.isNullOrBlank().not()) {
            binding.tvBykhkha.visibility = View.VISIBLE
            binding.tvBykhkha.text = details.explanation
        } else binding.tvBykhkha.visibility = View.GONE

        if (details.annotations.isEmpty()) binding.tvTika.visibility = View.GONE
        else {
            binding.tvTika.visibility = View.VISIBLE
            // All annotations are merged into one spanned text.
            binding.tvTika.text = VerseAnnotation.run { details.annotations.getSingleSpan() }
        }

        if (details.jogsutro.isNullOrBlank().not()) {
            binding.tvJogoshutro.visibility = View.VISIBLE
            binding.tvJogoshutro.text = details.jogsutro
        } else binding.tvJogoshutro.visibility = View.GONE

        if (details.principles.isNullOrBlank().not()) {
            binding.tvMulniti.visibility = View.VISIBLE
            binding.tvMulniti.text = details.principles
        } else binding.tvMulniti.visibility = View.GONE

        // Expand/Collapse for Bangla
        if (isBanglaLanguage() && (binding.tvShaneNujul.isVisible || binding.tvBykhkha.isVisible || binding.tvTika.isVisible || binding.tvJogoshutro.isVisible || binding.tvMulniti.isVisible)) {
            binding.tvExpandCollapseDetails.visibility = View.VISIBLE
            binding.verseDetailsLayout.visibility = View.GONE
            binding.tvExpandCollapseDetails.text =
                "+ শানে নুজুল, ব্যাখ্যা, টীকা, যোগসূত্র, মূলনীতি"
            binding.tvExpandCollapseDetails.setOnClickListener {
                showHideSection(
                    binding.tvExpandCollapseDetails,
                    binding.verseDetailsLayout,
                    !(binding.verseDetailsLayout.visibility == View.VISIBLE)
                )
            }
        } else {
            binding.tvExpandCollapseDetails.visibility = View.GONE
            binding.verseDetailsLayout.visibility = View.GONE
        }


        // A new helper is built for every verse shown, and only when the host is a
        // ComponentActivity.
        if (activity is ComponentActivity) {
            tafsirHelper = TafsirHelper(
                (activity as ComponentActivity?)!!, // Activity
                binding.rvTafsir, // RecyclerView
                binding.scrollView, // ScrollView
                verse.suraNo, // sura no
                verse.verseNo  // verse no
            )
            tafsirHelper?.initAndLoadTafsir()
        }

        // Runs after the helper exists, so tafsir table keys can expand their entry.
        showHideSection(scrollToValue)

    }



    private fun setHeaderColor(tv: TextView) {
        tv.background = drawableUtils.getAdaptiveRippleDrawable(
            cm.backgroundColorSelectedInt, cm.toolbarColorInt
        )
        tv.setTextColor(cm.backgroundColorfulTitleColorBoldInt)
    }

    /**
     * Animates the background from normal to the selected color and back over 800 ms.
     * ArgbEvaluator makes the ints blend as colors. A repeatCount of 2 means three runs after a
     * 200 ms delay, ending on the normal color.
     */
    private fun highlightView(view: View) {
        // Animate the background to the selected color and back
        val color = intArrayOf(
            cm.backgroundColorInt,
            cm.backgroundColorSelectedInt,
            cm.backgroundColorInt
        )
        val colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor", *color)
        colorAnimation.duration = 800
        colorAnimation.setEvaluator(ArgbEvaluator())
        colorAnimation.repeatCount = 2
        colorAnimation.startDelay = 200
        colorAnimation.start()
    }


    /**
     * Section key applied once the verse is shown. It is meant to be set by the host before the
     * load finishes.
     */
    var scrollToValue = "SCROLL_TO_TOP"

    private fun setTheme(binding: FragmentAyahTafsirBinding) {
        StatusNavigation(activity)

        val toolbarColor = cm.toolbarColorInt // Toolbar color
        val toolbarTextColor = cm.toolbarTitleColorInt // Toolbar text color
        val backgroundColor = cm.backgroundColorInt
        val backgroundTextColor = cm.backgroundTitleColorInt

        binding.root.setBackgroundColor(backgroundColor)

        binding.tvSura.setTextColor(backgroundTextColor)
        binding.tvAyatName.setTextColor(backgroundTextColor)
        binding.tvMeaning.setTextColor(backgroundTextColor)
        binding.tvShaneNujul.setTextColor(backgroundTextColor)
        binding.tvBykhkha.setTextColor(backgroundTextColor)
        binding.tvTika.setTextColor(backgroundTextColor)
        binding.tvJogoshutro.setTextColor(backgroundTextColor)
        binding.tvMulniti.setTextColor(backgroundTextColor)
        setHeaderColor(binding.tvExpandCollapseVerse)
        setHeaderColor(binding.tvExpandCollapseDetails)

        binding.progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                cm.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY
            )
        )
    }


    private fun setTextStyle(binding: FragmentAyahTafsirBinding) {
        // Line spacing adds pref.lineSpacing times the text size in pixels, e.g. 0.5 × 40px gives
        // 20px. The detail texts always get the Bangla typeface, and null means the default.
        binding.tvSura.textSize = pref.arabicFontSize
        binding.tvMeaning.textSize = pref.translationFontSize
        if (Constants.isBanglaFontSupported.not()) {
            binding.tvMeaning.setLineSpacing(pref.lineSpacing * binding.tvMeaning.paint.textSize, 1f)
        }
        // typeface
        binding.tvBykhkha.typeface = banglaTypeface
        binding.tvJogoshutro.typeface = banglaTypeface
        binding.tvMulniti.typeface = banglaTypeface
        binding.tvShaneNujul.typeface = banglaTypeface
        binding.tvTika.typeface = banglaTypeface
    }


}
