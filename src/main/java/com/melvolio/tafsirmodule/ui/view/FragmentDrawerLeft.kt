/*
 * Fills a side drawer that summarizes one sura. It shows the naming history and the sura's
 * revelation context as bold-titled HTML text. For five verse categories it shows a title plus a
 * list of verse numbers, each number made into a clickable link. The host calls setDrawerContent,
 * which PendingMethod queues until the view model exists, then asks LeftDrawerViewModel to load
 * that sura. The view model's LiveData streams drive the observers here. The host also supplies a
 * lock callback, which receives true when the sura info is null, and a factory that builds the
 * ClickableSpan for each verse number.
 */
package com.melvolio.tafsirmodule.ui.view

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.QuranLeftDrawerBinding
import com.melvolio.tafsirmodule.data.model.SuraInfo
import com.melvolio.tafsirmodule.ui.viewmodel.LeftDrawerViewModel
import com.melvolio.tafsirmodule.util.PendingMethod
import com.melvolio.tafsirmodule.util.thenExecute
import com.melvolio.tafsirmodule.util.waitFor
import java.text.BreakIterator
import java.util.Locale

private const val TAG = "FragmentDrawerLeft"

internal class FragmentDrawerLeft : Fragment() {

    private lateinit var binding: QuranLeftDrawerBinding

    private lateinit var viewModel: LeftDrawerViewModel

    private var drawerLockCallback: ((Boolean) -> Unit)? = null
    /**
     * Takes (sura number, verse number, section key) and returns the span attached to that number.
     * When it is unset, the numbers stay plain text.
     */
    private var verseHyperlinkClickedCallback: ((Int, Int, String) -> ClickableSpan)? = null

    private val colorModel: ColorModel by lazy { ColorUtils().initColorModel(requireContext())!! }

    /**
     * Queues calls made before the view model exists. onViewCreated flushes it once all observers
     * are registered.
     */
    private val pendingMethod = PendingMethod()
    /**
     * The sura whose content is shown. The link factory receives it with every verse number.
     */
    private var suraNo: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QuranLeftDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTheme()
        setFontStyle()
        viewModel = ViewModelProvider(this).get(LeftDrawerViewModel::class.java)
        viewModel.suraInfo.observe(viewLifecycleOwner, this::onInfoChanged)
        viewModel.suraNamingHistory.observe(viewLifecycleOwner, this::onChangedSuraNamingHistory)
        viewModel.suraShaneNujul.observe(viewLifecycleOwner, this::onChangedSuraShaneNujul)
        viewModel.verseShaneNujul.observe(
            viewLifecycleOwner,
            this::onChangedVerseWithShaneNujul
        )
        viewModel.verseAnnotations.observe(viewLifecycleOwner, this::onChangedVerseWithAnnotation)
        viewModel.verseExplanations.observe(viewLifecycleOwner, this::onChangedVerseWithExplanation)
        viewModel.versePrinciples.observe(viewLifecycleOwner, this::onChangedVerseWithPrinciple)
        viewModel.verseJogsutro.observe(viewLifecycleOwner, this::onChangedVerseWithJogsutro)
        // Flushing last means any queued load starts only after every LiveData has an observer.
        pendingMethod.executePendingMethods()
    }

    fun setDrawerContent(sura: Int) {
        // Queued work runs only once the lateinit viewModel is assigned. A call made after that
        // point runs the load directly.
        pendingMethod.waitFor { this::viewModel.isInitialized }.thenExecute {
            suraNo = sura
            viewModel.getSuraInfo(suraNo)
        }
    }

    fun setDrawerLockCallback(callback: (Boolean) -> Unit) {
        drawerLockCallback = callback
    }

    fun setVerseHyperlinkClickCallback(callback: (Int, Int, String) -> ClickableSpan) {
        verseHyperlinkClickedCallback = callback
    }

    private fun onInfoChanged(info: SuraInfo?) {
        Log.d("FragmentDrawerLeft", "onInfoChanged")
        // Null info means there is nothing to show, so the host is asked to lock the drawer.
        drawerLockCallback?.invoke(info == null)
    }

    /**
     * Both branches put the title in bold, colored with backgroundTitleColorBold, followed by the
     * content. They differ only in how the line break before the content is written into the
     * string.
     */
    private fun setSuraText(view: TextView, title: String, content: String) {
        if (Constants.isBanglaFontSupported) {
            view.setText(
                Utils.fromHtml(
                    "<b><font color='${
                        colorModel.backgroundTitleColorBold
                    }'>$title </font></b>\n" +
                            content
                ), TextView.BufferType.NORMAL
            )
        } else {
            view.setText(
                Utils.fromHtml(
                    """<b><font color='${
                        colorModel.backgroundTitleColorBold
                    }'>$title </font></b>
$content""".trimIndent()
                ), TextView.BufferType.NORMAL
            )
        }
    }

    private fun setTextHyperLinks(
        titleTv: TextView,
        contentTv: TextView,
        title: String,
        verseNo: List<Int>?,
        scrollTo: String,
    ) {
        // A null or empty list hides both the category title and its numbers.
        if (verseNo.isNullOrEmpty()) {
            titleTv.isVisible = false
            contentTv.isVisible = false
            return
        }

        titleTv.isVisible = true
        contentTv.isVisible = true

        titleTv.text = buildString {
            if (Constants.isBanglaFontSupported) {
                append("$title ")
            } else {
                append("$title ")
            }
        }
        // For [3, 7] this builds "3, 7, ", and the trailing separator is kept.
        val text = buildString {
            for (v in verseNo) {
                append("$v, ")
            }
        }
        // Must come before setText: with a movement method set, TextView stores the text as a
        // Spannable, which the cast below depends on.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        contentTv.setText(text, TextView.BufferType.NORMAL)
        val ss = contentTv.text as Spannable
        // The word iterator splits "3, 7, " into segments such as "3", ",", " " and "7". start and
        // end always bound the current segment.
        var iterator: BreakIterator = BreakIterator.getWordInstance(Locale.US)
        iterator.setText(text)
        var start: Int = iterator.first()
        var end: Int = iterator.next()


        while (end != BreakIterator.DONE) {
            val word: String = text.substring(start, end)
            // Only segments starting with a letter or digit get spans. Here those are the digit
            // runs, which are parsed back into the verse number.
            if (Character.isLetterOrDigit(word[0])) {
                verseHyperlinkClickedCallback?.also {
                    // The clickable span carries the section key, so a tap on 7 asks the factory
                    // for a span for (suraNo, 7, key).
                    ss.setSpan(
                        it(suraNo, word.toInt(), scrollTo), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    ss.setSpan(
                        ForegroundColorSpan(colorModel.backgroundColorfulTitleColorBoldInt),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            start = end
            end = iterator.next()
        }
    }

    /**
     * Shows and fills the naming-history text when present, and hides it when null.
     */
    private fun onChangedSuraNamingHistory(history: String?) {
        if (history != null) {
            binding.tvNamkoron.isVisible = true
            setSuraText(binding.tvNamkoron, "সূরার নামকরনঃ", history)
        } else {
            binding.tvNamkoron.isVisible = false
        }
    }

    /**
     * Same show-or-hide rule as the naming history, applied to the sura's revelation-context text.
     */
    private fun onChangedSuraShaneNujul(shaneNujul: String?) {
        if (shaneNujul != null) {
            binding.tvSuraShaneNujul.isVisible = true
            setSuraText(binding.tvSuraShaneNujul, "সূরার শানে নুজুলঃ", shaneNujul)
        } else {
            binding.tvSuraShaneNujul.isVisible = false
        }
    }

    /**
     * The key strings passed in these handlers are the same section keys
     * FragmentTafsir.showHideSection uses to open the details block.
     */
    private fun onChangedVerseWithShaneNujul(verseNo: List<Int>?) {
        setTextHyperLinks(
            binding.tvAyatShaneNujulName,
            binding.tvAyatShaneNujul,
            "আয়াতের শানে-নুজুলঃ",
            verseNo,
            "SCROLL_TO_SHANE_NUJUL"
        )
    }

    private fun onChangedVerseWithExplanation(verseNo: List<Int>?) {
        setTextHyperLinks(
            binding.tvBaykkhaName,
            binding.tvBaykkha,
            "আয়াতের ব্যাখ্যাঃ",
            verseNo,
            "SCROLL_TO_BAKKHA"
        )
    }


    private fun onChangedVerseWithPrinciple(verseNo: List<Int>?) {
        setTextHyperLinks(
            binding.tvMulnitiName,
            binding.tvMulniti,
            "মূলনীতিঃ",
            verseNo,
            "SCROLL_TO_MULNITI"
        )
    }


    private fun onChangedVerseWithAnnotation(verseNo: List<Int>?) {
        setTextHyperLinks(
            binding.tvTikaName,
            binding.tvTika,
            "আয়াতের টীকাঃ",
            verseNo,
            "SCROLL_TO_TIKA"
        )
    }

    private fun onChangedVerseWithJogsutro(verseNo: List<Int>?) {
        setTextHyperLinks(
            binding.tvJogoshutroName,
            binding.tvJogoshutro,
            "যোগসূত্রঃ",
            verseNo,
            "SCROLL_TO_JOGOSHUTRO"
        )
    }

    /**
     * Applies one text color to all twelve title and content views.
     */
    private fun setTheme() {
        binding.root.setBackgroundColor(colorModel.backgroundColorInt)
        setTextColor(
            binding.tvNamkoron,
            binding.tvSuraShaneNujul,
            binding.tvAyatShaneNujulName,
            binding.tvAyatShaneNujul,
            binding.tvBaykkhaName,
            binding.tvBaykkha,
            binding.tvTikaName,
            binding.tvTika,
            binding.tvJogoshutroName,
            binding.tvJogoshutro,
            binding.tvMulnitiName,
            binding.tvMulniti,
        )
    }

    fun setTextColor(vararg textViews: TextView) {
        for (textView in textViews) {
            textView.setTextColor(colorModel.backgroundTitleColorInt)
        }
    }

    /**
     * Only without Bangla font support, title views and the two sura texts get extra line spacing
     * of half their text size, e.g. 40px text adds 20px.
     */
    private fun setFontStyle() {
        if (!Constants.isBanglaFontSupported) {
            binding.tvNamkoron.setLineSpacing(binding.tvNamkoron.paint.textSize * 0.5f, 1f)
            binding.tvSuraShaneNujul.setLineSpacing(
                binding.tvSuraShaneNujul.paint.textSize * 0.5f,
                1f
            )
            binding.tvAyatShaneNujulName.setLineSpacing(
                binding.tvAyatShaneNujulName.paint.textSize * 0.5f,
                1f
            )
            binding.tvBaykkhaName.setLineSpacing(binding.tvBaykkhaName.paint.textSize * 0.5f, 1f)
            binding.tvTikaName.setLineSpacing(binding.tvTikaName.paint.textSize * 0.5f, 1f)
            binding.tvJogoshutroName.setLineSpacing(
                binding.tvJogoshutroName.paint.textSize * 0.5f,
                1f
            )
            binding.tvMulnitiName.setLineSpacing(binding.tvMulnitiName.paint.textSize * 0.5f, 1f)
        }
    }
}
