/*
 * Lists the tafsir sources for one verse in a RecyclerView. A row shows its text when the data is
 * on the device and a download control when it is not. ViewHolder.bindItem builds each row's text
 * by dbType, decides whether the download layout shows, and wires header and download clicks.
 * Downloads go through one ZipDataDownloader kept in the companion, with downloadStack recording
 * the row that started it, so one download runs at a time across every adapter. Its callbacks
 * reset that shared state and report success through successListener. expandItem stores one
 * position, which the next bind of that row uses and resets to -1.
 */
package com.dorrovia.tos.quran

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.text.scale
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnSuccessListener
import com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER
import com.dorrovia.tos.common.Constants.QURAN_PDF_FOLDER
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Utils.fromHtml
import com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber
import com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber
import com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.Utils
import com.dorrovia.utils.addOrSet
import com.dorrovia.utils.hasHtmlTags
import com.dorrovia.utils.listeners.StringPassListener
import com.melvolio.core_module.getQuranHadithPdfUrl
import com.melvolio.core_module.getQuranTranslationUrl
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.core.util.downloads.downloader_tos.TosDownloadManager
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.pdf.PdfViewer
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.LayoutTafsirBinding

import android.content.Intent
import android.os.Bundle

import java.io.File
import java.util.Locale
import java.util.Stack
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Top-level and shared by every adapter instance. Each bound row writes its shareable text, or "",
 * at its adapter position through addOrSet.
 */
var tafsirShareableTextList=ArrayList<Any>()

class TafsirAdapter(
        private val params: TafsirAdapterParams,
        val successListener: OnSuccessListener<Tafsir>
) : ListAdapter<Tafsir, TafsirAdapter.ViewHolder>(FormatDiffer) {
    // Probes both bundled tafsir databases by reading sura 1, verse 1 each time a holder is
    // created. A null result fails the assertion and, like any other exception, is caught, leaving
    // the flag false. Each holder keeps the flags it was created with.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(params.activity)
        val binding = LayoutTafsirBinding.inflate(inflater, parent, false)
        var hasMuhiTafsirDbExists = false
        try {
            val marifulTafsirText = params.tafsirMarifulDb.marifulQuranTafsirText(suraId = "1", verseId = "1")!!
            hasMuhiTafsirDbExists = !Utils.isEmpty(marifulTafsirText)

            Log.d("TAFSIR", "marifulTafsirText: $marifulTafsirText")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var hasTaqiTafsirDbExists = false
        try {
            val tawzihulTafsirText = params.tafsirTawzihulDb.tawzihulQuranTafsirText(suraId = "1", verseId = "1")!!
            hasTaqiTafsirDbExists = !Utils.isEmpty(tawzihulTafsirText)

            Log.d("TAFSIR", "taqiTafsirText: $tawzihulTafsirText")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ViewHolder(params, hasMuhiTafsirDbExists, hasTaqiTafsirDbExists, binding, binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemTafsir = getItem(position)
        // Logs the item's size for each bind; the bind itself is done by the holder.
        Log.d("TAFSIR", "itemTafsirSize: ${itemTafsir.size}")
        holder.bindItem(itemTafsir, position, this)
    }

    //always store the last expanded item
    fun expandItem(position: Int) {
        Log.d("TAFSIR_ADAPTER", "position: $position")
        mExpandedPosition = position
        notifyItemChanged(position)
    }

    // Fonts are looked up once per holder and reused on every bind. The two flags come from the
    // probes in onCreateViewHolder.
    class ViewHolder(
            val params: TafsirAdapterParams,
            private val hasMuhiTafsirDbExists: Boolean,
            private val hasTaqiTafsirDbExists: Boolean,
            private val binding: LayoutTafsirBinding,
            view: View
    ) : RecyclerView.ViewHolder(view) {
        private val banglaFont = Utils.getBanglaFont(params.activity)
        private val englishFont = Utils.getEnglishFont(params.activity)

        /**
         * Order matters. The details text is built first and the titles before setFont, which
         * reads the text already set. clickListeners runs after setTafsirDetailsText, so its
         * expand state decides the final visibility of the details view.
         */
        fun bindItem(itemTafsir: Tafsir, position: Int, adapter: TafsirAdapter) {
            val binding = binding
            val params = params

            params.activity.setJustificationMode(binding.tvTafsirDetails)
            setTafsirDetailsText(binding, itemTafsir)

            // Tints only layer 1 of the circular progress drawable, so that drawable must be a
            // LayerDrawable with at least two layers.
            val progressDrawable = binding.circularProgressbar.progressDrawable as LayerDrawable
            val item = progressDrawable.getDrawable(1)
            val colorModel = params.colorModel
            item.colorFilter = PorterDuffColorFilter(colorModel.backgroundColorfulTitleColorBoldInt, PorterDuff.Mode.SRC_IN)

            //adaptive ripple color
            val drawableUtils = params.drawableUtils
            val layoutTafsirBackgroundDrawable = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt,
                colorModel.toolbarColorInt
            )
            binding.layoutTafsirTitle.background = layoutTafsirBackgroundDrawable

            binding.tvExpandCollapse.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            binding.tvTafsirLanguage.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            binding.tvTafsirLanguage.text = Utils.spannable(itemTafsir.langName, 0.9f)

            binding.tvTafsirTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            // Non-db entries get their type appended in upper case. For example, name "X" with
            // type "pdf" becomes "X (PDF)". type!! throws when the type is null.
            val tafsirName = run {
                val tafsirName = itemTafsir.tafsirName
                val type = itemTafsir.type!!
                if (type != "db") {
                    val upperType = type.uppercase(Locale.ROOT)
                    "$tafsirName ($upperType)"
                } else {
                    tafsirName
                }
            }
            // Titles that start with a Bangla character keep scale 1; the others are shrunk to
            // 0.8.
            binding.tvTafsirTitle.text = Utils.spannable(tafsirName, if (Utils.isFirstCharacterBangla(tafsirName)) 1f else 0.8f)

            binding.tvTafsirLanguage.setFont()
            binding.tvTafsirTitle.setFont()

            binding.tvTafsirDetails.setTextColor(colorModel.backgroundTitleColorInt)

            ImageViewCompat.setImageTintList(binding.ivDownloadOrUpdate, ColorStateList.valueOf(
                    colorModel.backgroundColorfulTitleColorInt
            ))
            ImageViewCompat.setImageTintList(binding.cancelImg, ColorStateList.valueOf(
                    colorModel.backgroundColorfulTitleColorInt
            ))
            //tafsir download layout visibility
            run {
                if (itemTafsir.type == "db") {
                    Log.d("TAFSIR_VERSION", "itemTafsir.serverVersionValue: ${itemTafsir.serverVersionValue}")
                    Log.d("TAFSIR_VERSION", "itemTafsir.savedVersionValue: ${itemTafsir.savedVersionValue}")

                    val serverVersion = itemTafsir.serverVersionValue
                    val savedVersion = itemTafsir.savedVersionValue
                    when {
                        serverVersion > savedVersion -> {
                            binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.layoutDownloadOrUpdate.visibility = View.GONE
                        }
                    }

                    Log.d("TAFSIR", "tafsirName1: ${itemTafsir.tableName}")
                    if (binding.layoutDownloadOrUpdate.visibility == View.GONE) {
                        when {
                            itemTafsir.tableName == "tafsir_mariful_quran" -> {
                                if (!hasMuhiTafsirDbExists) {
                                    binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                                } else {
                                    binding.layoutDownloadOrUpdate.visibility = View.GONE
                                }
                            }
                            itemTafsir.tableName == "tafsir_tawzihul_quran" -> {
                                if (!hasTaqiTafsirDbExists) {
                                    binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                                } else {
                                    binding.layoutDownloadOrUpdate.visibility = View.GONE
                                }
                            }
                            else -> {
                                if (!isTafsirExists(itemTafsir.tableName)) {
                                    binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                                } else {
                                    binding.layoutDownloadOrUpdate.visibility = View.GONE
                                }
                            }
                        }
                    }
                } else if (itemTafsir.type == "pdf") {
                    //file is exists
                    if (tafsirPdfFile(itemTafsir).exists()) {
                        binding.layoutDownloadOrUpdate.visibility = View.GONE
                    } else {
                        binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                    }
                } else {
                    binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                }
            }
            clickListeners(binding, itemTafsir, position, adapter)
            showDownloadOrProgressBar(itemTafsir)
        }

        /**
         * Picks the font from the first character of the text the view holds now, so the text must
         * be set before this is called.
         */
        private fun TextView.setFont() {
            if (Utils.isFirstCharacterBangla(text.toString())) {
                setTypefaceStyle(banglaFont)
            } else {
                setTypefaceStyle(englishFont)
            }
        }

        /**
         * Keeps the view's current style, such as bold, when it already has a typeface, and
         * applies the plain font otherwise.
         */
        private fun TextView.setTypefaceStyle(font: Typeface) {
            typeface?.let {
                setTypeface(font, it.style)
            } ?: let {
                setTypeface(font)
            }
        }

        /**
         * Only rows of type "db" get text, and dbType chooses the source from 1 to 5; any other
         * value leaves the view as it is. Types 1, 2 and 4 read through MultipleTranslations once
         * the table file or asset exists. Types 3 and 5 first count rows in the bundled databases
         * and fall back to noTafsir when the count is zero.
         */
        private fun setTafsirDetailsText(binding: LayoutTafsirBinding, itemTafsir: Tafsir) {
            val params = params

            when {
                itemTafsir.type == "db" -> when (itemTafsir.dbType) {
                    1 -> {
                        // Resets the row to full width and wrapped height.
                        layoutTafsirVisibility(true)

                        if (isTafsirExists(itemTafsir.tableName)) {
                            val multipleTranslations = MultipleTranslations(params.activity)
                            val otherTafsirs = multipleTranslations.getTranslationBySuraIdVerseId(
                                    databaseName = itemTafsir.tableName!!, suraId = params.suraId, verseId = params.verseId
                            )
                            val details = otherTafsirs?.content ?: ""
                            // An empty result shows the fixed fallback text instead of a blank
                            // view.
                            if (details.isNotEmpty())
                                binding.tvTafsirDetails.text = details
                            else
                                binding.tvTafsirDetails.text = "\u098f\u0987 \u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u0995\u09cb\u09a8 \u09a4\u09be\u09ab\u09b8\u09c0\u09b0 \u09a8\u09c7\u0987\u0964"
                            //for arabic
                            if (itemTafsir.langCode == "ar") {
                                binding.tvTafsirDetails.typeface = Utils.getArabicTypeface(params.activity)
                            }
                        }
                    }
                    // Builds one block from every entry for the verse. Each entry gets a bold,
                    // highlighted localized number with a ". " prefix, and its content is parsed
                    // with fromHtml when it contains HTML tags.
                    2 -> {
                        Log.d("TAFSIR_ADAPTER", "tafsir_other")
                        Log.d("TAFSIR_ADAPTER", "tableName: ${itemTafsir.tableName}")

                        layoutTafsirVisibility(true)

                        val isTafsirExists = isTafsirExists(itemTafsir.tableName)
                        Log.d("TAFSIR_ADAPTER", "isTafsirExists: $isTafsirExists")

                        if (isTafsirExists) {
                            val multipleTranslations = MultipleTranslations(params.activity)
                            val otherTafsirs = multipleTranslations.getAllTafsirBySuraIdVerseId(
                                    itemTafsir.tableName!!, suraId = params.suraId, verseId = params.verseId
                            ).orEmpty().filterNotNull()

                            Log.d("TAFSIR_ADAPTER", "otherTafsirsSize: ${otherTafsirs.size}")

                            val details = SpannableStringBuilder()
                            if (otherTafsirs.isNotEmpty()) {
                                for (entity in otherTafsirs) {
                                    // The blank check stops a newline before the first entry, so
                                    // entries are separated but not preceded by one.
                                    if (!details.isBlank()) {
                                        details.append("\n")
                                    }

                                    details.bold {
                                        color(params.colorModel.backgroundHighlightedTitleColorInt) {
                                            append("${getLocalizedNumber(entity.tafsirId!!)}. ")
                                        }
                                    }

                                    val content = entity.content
                                    if (content.hasHtmlTags()) {
                                        details.append(fromHtml(content))
                                    } else {
                                        details.append(content)
                                    }
                                }

                                // Makes references written as digits:digits, such as "2:255",
                                // clickable after the whole text has been assembled.
                                suraVerseLink(params, details, "\\d+:\\d+", ":")

                                binding.tvTafsirDetails.text = Utils.getArabicBanglaText(params.activity, details, 1.2f, 1.0f)
                                binding.tvTafsirDetails.setOnTouchListener(TouchTextView(details))
                            } else {
                                binding.tvTafsirDetails.text = Constants.localizedString.noTafsir
                            }
                        }
                    }
                    // The count query guards the fetch. A null or failing count becomes 0 and
                    // shows noTafsir.
                    3 -> {
                        Log.d("TAFSIR", "tafsir_tawzihul_quran")
                        layoutTafsirVisibility(true)

                        val taqiTafsirCounter = try {
                            val taqiTafsirCounter = params.tafsirTawzihulDb.checkTawzihulQuranTafsirCount(suraId = params.suraId, verseId = params.verseId)!!
                            Log.d("TAFSIR", "taqiTafsirCounter: $taqiTafsirCounter")
                            taqiTafsirCounter
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }

                        if (taqiTafsirCounter > 0) {
                            val taqiTafsir = params.tafsirTawzihulDb.getAllTafsir(suraId = params.suraId, verseId = params.verseId)

                            val details = SpannableStringBuilder()
                            if (taqiTafsir.isNotEmpty()) {
                                for (entity in taqiTafsir) {
                                    if (!details.isBlank()) {
                                        details.append("\n")
                                    }

                                    details.bold {
                                        color(params.colorModel.backgroundHighlightedTitleColorInt) {
                                            append("${getLocalizedNumber(entity.tafsirId!!)}. ")
                                        }
                                    }

                                    val content = entity.content
                                    if (content.hasHtmlTags()) {
                                        details.append(fromHtml(content))
                                    } else {
                                        details.append(content)
                                    }
                                }
                            }

                            // This source writes references with spaces, such as "2 : 255", so
                            // both the pattern and the splitter include them.
                            suraVerseLink(params, details, "\\d+ : \\d+", " : ")

                            binding.tvTafsirDetails.text = Utils.getArabicBanglaText(params.activity, details, 1.2f, 1.0f)
                            binding.tvTafsirDetails.setOnTouchListener(TouchTextView(details))
                        } else {
                            binding.tvTafsirDetails.text = Constants.localizedString.noTafsir
                        }
                    }
                    // Reads one record with intro, verse range, summary and accessories, after
                    // parsing suraId and verseId as Int; non-numeric values throw. The sections
                    // are added in that order, and empty sections are skipped.
                    4 -> {
                        Log.d("TAFSIR", "tafsir_mariful_quran")
                        layoutTafsirVisibility(true)

                        val isTafsirExists = isTafsirExists(itemTafsir.tableName)
                        Log.d("TAFSIR_ADAPTER", "isTafsirExists: $isTafsirExists")

                        if (isTafsirExists) {
                            val multipleTranslations = MultipleTranslations(params.activity)
                            val marifulTafsir = multipleTranslations.getTafsir4(itemTafsir.tableName!!, params.suraId.toInt(), params.verseId.toInt())

                            val details = SpannableStringBuilder()
                            if (marifulTafsir != null) {
                                if (!Utils.isEmpty(marifulTafsir.intro)) {
                                    if (marifulTafsir.intro.hasHtmlTags()) {
                                        details.append(fromHtml(marifulTafsir.intro))
                                    } else {
                                        details.append(marifulTafsir.intro)
                                    }
                                    details.append("\n\n")
                                }

                                //ayat
                                if (!Utils.isEmpty(marifulTafsir.summary) || !Utils.isEmpty(marifulTafsir.accessories)) {
                                    // The range heading is added only when the record covers more
                                    // than one verse. With verseStart 1, verseEnd 7 and
                                    // totalVerses 7 it is the fixed whole-sura heading. With 1 to
                                    // 5 it is the localized "1 - 5" followed by the fixed suffix.
                                    if (marifulTafsir.verseStart != marifulTafsir.verseEnd) {
                                        details.color(params.colorModel.backgroundTitleColorBoldInt) {
                                            bold {
                                                scale(1.1f) {
                                                    if (marifulTafsir.verseStart == 1 && marifulTafsir.verseEnd == params.totalVerses) {
                                                        append("\u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a8 \u09b8\u09c2\u09b0\u09be\u09b0 \u09a4\u09be\u09ab\u09b8\u09c0\u09b0\u0983")
                                                    } else {
                                                        append("${getLocalizedNumber(marifulTafsir.verseStart.toString() + " - " + marifulTafsir.verseEnd)} \u09a8\u0982 \u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09a4\u09be\u09ab\u09b8\u09c0\u09b0\u0983")
                                                    }
                                                }
                                            }
                                        }
                                        details.append("\n")
                                    }
                                }

                                //summary
                                if (!Utils.isEmpty(marifulTafsir.summary)) {
                                    details.color(params.colorModel.backgroundTitleColorBoldInt) {
                                        bold {
                                            scale(1.1f) {
                                                append("\u09a4\u09be\u09ab\u09b8\u09c0\u09b0\u09c7\u09b0 \u09b8\u09be\u09b0-\u09b8\u0982\u0995\u09cd\u09b7\u09c7\u09aa\u0983")
                                            }
                                        }
                                    }
                                    details.append("\n")
                                    if (marifulTafsir.summary.hasHtmlTags()) {
                                        details.append(fromHtml(marifulTafsir.summary))
                                    } else {
                                        details.append(marifulTafsir.summary)
                                    }
                                    details.append("\n\n")
                                }

                                //আনুষঙ্গিক জ্ঞাতব্য বিষয়
                                if (!Utils.isEmpty(marifulTafsir.accessories)) {
                                    details.color(params.colorModel.backgroundTitleColorBoldInt) {
                                        bold {
                                            scale(1.1f) {
                                                append("\u0986\u09a8\u09c1\u09b7\u0999\u09cd\u0997\u09bf\u0995 \u099c\u09cd\u099e\u09be\u09a4\u09ac\u09cd\u09af \u09ac\u09bf\u09b7\u09af\u0983")
                                            }
                                        }
                                    }
                                    details.append("\n")

                                    if (marifulTafsir.accessories.hasHtmlTags()) {
                                        details.append(fromHtml(marifulTafsir.accessories))
                                    } else {
                                        details.append(marifulTafsir.accessories)
                                    }
                                }

                                binding.tvTafsirDetails.text = Utils.getArabicBanglaText(params.activity, details, 1.2f, 1.0f)
                            }
                            if (marifulTafsir == null) {
                                binding.tvTafsirDetails.text = Constants.localizedString.noTafsir
                            }
                        }
                    }
                    // Same layout as dbType 4, but read from tafsirMarifulDb after a count check.
                    // A failing or null count becomes 0 and shows noTafsir.
                    5 -> {
                        Log.d("TAFSIR", "tafsir_mariful_quran")
                        layoutTafsirVisibility(true)

                        val marifulTafsirCounter = try {
                            val marifulTafsirCounter = params.tafsirMarifulDb.checkMarifulQuranTafsirCount(
                                suraId = params.suraId, verseId = params.verseId
                            )!!
                            Log.d("TAFSIR", "muhiTafsirCounter: $marifulTafsirCounter")
                            marifulTafsirCounter
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                        if (marifulTafsirCounter > 0) {
                            val marifulTafsir = params.tafsirMarifulDb.getTafsirMarifulQuran(params.suraId.toInt(), params.verseId.toInt())
                            if (marifulTafsir != null) {
                                val details = SpannableStringBuilder()
                                if (!Utils.isEmpty(marifulTafsir.intro)) {
                                    if (marifulTafsir.intro.hasHtmlTags()) {
                                        details.append(fromHtml(marifulTafsir.intro))
                                    } else {
                                        details.append(marifulTafsir.intro)
                                    }
                                    details.append("\n\n")
                                }

                                //ayat
                                if (!Utils.isEmpty(marifulTafsir.summary) || !Utils.isEmpty(marifulTafsir.accessories)) {
                                    if (marifulTafsir.verseStart != marifulTafsir.verseEnd) {
                                        details.color(params.colorModel.backgroundTitleColorBoldInt) {
                                            bold {
                                                scale(1.1f) {
                                                    if (marifulTafsir.verseStart == 1 && marifulTafsir.verseEnd == params.totalVerses) {
                                                        append("\u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a8 \u09b8\u09c2\u09b0\u09be\u09b0 \u09a4\u09be\u09ab\u09b8\u09c0\u09b0\u0983")
                                                    } else {
                                                        append("${getLocalizedNumber(marifulTafsir.verseStart.toString() + " - " + marifulTafsir.verseEnd)} \u09a8\u0982 \u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09a4\u09be\u09ab\u09b8\u09c0\u09b0\u0983")
                                                    }
                                                }
                                            }
                                        }
                                        details.append("\n")
                                    }
                                }

                                //summary
                                if (!Utils.isEmpty(marifulTafsir.summary)) {
                                    details.color(params.colorModel.backgroundTitleColorBoldInt) {
                                        bold {
                                            scale(1.1f) {
                                                append("\u09a4\u09be\u09ab\u09b8\u09c0\u09b0\u09c7\u09b0 \u09b8\u09be\u09b0-\u09b8\u0982\u0995\u09cd\u09b7\u09c7\u09aa\u0983")
                                            }
                                        }
                                    }
                                    details.append("\n")
                                    if (marifulTafsir.summary.hasHtmlTags()) {
                                        details.append(fromHtml(marifulTafsir.summary))
                                    } else {
                                        details.append(marifulTafsir.summary)
                                    }
                                    details.append("\n\n")
                                }

                                //আনুষঙ্গিক জ্ঞাতব্য বিষয়
                                if (!Utils.isEmpty(marifulTafsir.accessories)) {
                                    details.color(params.colorModel.backgroundTitleColorBoldInt) {
                                        bold {
                                            scale(1.1f) {
                                                append("\u0986\u09a8\u09c1\u09b7\u0999\u09cd\u0997\u09bf\u0995 \u099c\u09cd\u099e\u09be\u09a4\u09ac\u09cd\u09af \u09ac\u09bf\u09b7\u09af\u0983")
                                            }
                                        }
                                    }
                                    details.append("\n")

                                    if (marifulTafsir.accessories.hasHtmlTags()) {
                                        details.append(fromHtml(marifulTafsir.accessories))
                                    } else {
                                        details.append(marifulTafsir.accessories)
                                    }
                                }

                                binding.tvTafsirDetails.text = Utils.getArabicBanglaText(params.activity, details, 1.2f, 1.0f)
                            } else {
                                binding.tvTafsirDetails.text = Constants.localizedString.noTafsir
                            }
                        } else {
                            binding.tvTafsirDetails.text = Constants.localizedString.noTafsir
                        }
                    }
                    else -> {}
                }
                else -> {
                }
            }
            if (params.activity is DetailsActivity) {
                binding.tvTafsirDetails.setLineSpacing((params.activity as DetailsActivity).binding.tvMeaning.paint.textSize * 0.5f, 1f)
            }
            binding.tvTafsirDetails.setLineSpacing(1.15f, 1.15f)

            // Shown for db rows here, but detailsItem runs later in bindItem and sets the final
            // visibility from the expand state.
            binding.tvTafsirDetails.visibility = if (itemTafsir.type == "db") View.VISIBLE else View.GONE

            val value = "${itemTafsir.tafsirName} (${itemTafsir.langName})"
            val tvTafsirDetailsText = binding.tvTafsirDetails.text.toString()
            // Stores "Name (Language)", a blank line and the details for db rows with text. Other
            // rows store "", so the list stays aligned with the positions.
            tafsirShareableTextList.addOrSet(bindingAdapterPosition, if (itemTafsir.type == "db" && !Utils.isEmpty(tvTafsirDetailsText)) "$value\n\n$tvTafsirDetailsText" else "")
        }

        /**
         * Marks each reference that matches regex as clickable. A tap splits it by splitter, for
         * example "2:255" into "2" and "255". When customClickHandler is set, the tap goes only to
         * that handler. Otherwise it loads the translators and verse details from params.db and
         * opens DetailsActivity at the translation, using the first detail item, which must exist.
         */
        private fun suraVerseLink(params: TafsirAdapterParams, tafsirTQSS: SpannableStringBuilder, regex: String, splitter: String) {
            //sura link------start
            tafsirTQSS.clickableSpan(params.colorModel, regex, object : StringPassListener {
                override fun getString(data: String) {
                    val split = data!!.split(splitter)
                    val suraNo = split[0]
                    val verseNo = split[1]

                    if (params.customClickHandler != null) {
                        params.customClickHandler!!.onClick(suraNo.toInt(), verseNo.toInt(), "SCROLL_TO_TRANSLATION")
                        return
                    }

                    val translationData: Pair<ArrayList<Translator>, ArrayList<QuranDetails>> = MultipleTranslations(params.activity).loadListViewComponents(
                            params.db, suraNo, verseNo
                    )
                    val intent = Intent(params.activity, DetailsActivity::class.java)
                    val translatorsArrayList = translationData.first
                    val quranDetailsArrayList = translationData.second

                    val quranDetails = quranDetailsArrayList[0]

                    val intentExtras = Bundle().apply {
                        putParcelable("verseItem", quranDetails)
                        putSerializable("translator_list", translatorsArrayList)
                        putString("SCROLL_TO", "SCROLL_TO_TRANSLATION")
                    }
                    intent.putExtras(intentExtras)

                    params.activity.startActivity(intent)
                }
            })
            //sura link------end
        }

        /**
         * Matches run on the text returned by getEnglishNumber, and the span offsets from that
         * string are applied to this builder. The conversion must therefore keep the text length
         * unchanged. Any exception is caught, and spans set before it stay in place.
         */
        private fun SpannableStringBuilder.clickableSpan(
            colorModel: ColorModel, regex: String,
            listener: StringPassListener) {
            val textSSB = this

            try {
                val t = getEnglishNumber(toString())
                Log.d("TAFSIR", "t: $t")

                val compile = Pattern.compile(regex)
                val matcher: Matcher = compile.matcher(t)
                while (matcher.find()) {
                    Log.d("TAFSIR", "matches: ${matcher.group()}")
                    val startPosition: Int = matcher.start()
                    val endPosition: Int = matcher.end()

                    textSSB.setSpan(object : ClickableSpan() {
                        override fun onClick(p0: View) {
                            // The listener gets the substring of the converted string, so what it
                            // receives is what the pattern matched.
                            listener.getString(t!!.substring(startPosition, endPosition))
                        }
                    }, startPosition, endPosition, 0)
                    textSSB.setSpan(ForegroundColorSpan(colorModel.backgroundHighlightedTitleColorInt), startPosition, endPosition, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * True when "<table>.db" exists in the downloaded databases folder or as a bundled asset
         * under databases/quran. A null name is looked up as "null.db".
         */
        private fun isTafsirExists(tableName: String?): Boolean {
            return File(
                QURAN_DATABASES_FOLDER, "$tableName.db"
            ).exists() ||
            Utils.isAssetExists("databases/quran/$tableName.db")
        }

        /**
         * A hidden row also gets 0×0 layout params so it takes no space in the list.
         */
        private fun layoutTafsirVisibility(isSuraTxtVisible: Boolean) {
            if (isSuraTxtVisible) {
                itemView.visibility = View.VISIBLE
                itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            } else {
                itemView.visibility = View.GONE
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }

        /**
         * Both the download icon and the progress layout go through downloadCancelClick. A tap
         * during this row's own download therefore cancels it.
         */
        private fun clickListeners(binding: LayoutTafsirBinding, itemTafsir: Tafsir, position: Int, adapter: TafsirAdapter) {
            val params = params
            detailsItem(params, itemTafsir, position, adapter)

            binding.ivDownloadOrUpdate.setOnClickListener {
                downloadCancelClick(binding, params.activity, itemTafsir, position, adapter)
            }

            binding.progressLayout.setOnClickListener {
                downloadCancelClick(binding, params.activity, itemTafsir, position, adapter)
            }
        }

        /**
         * A db row with data present starts collapsed unless its position matches
         * mExpandedPosition. The header then toggles the open state held in this closure, which is
         * rebuilt on each bind. Other rows open their PDF when the file exists. Missing data while
         * another download runs shows a busy message for the row that owns the download. For any
         * other row it goes to downloadCancelClick.
         */
        private fun detailsItem(params: TafsirAdapterParams, itemTafsir: Tafsir, position: Int, adapter: TafsirAdapter) {
            val binding = binding

            if (itemTafsir.type == "db" && isTafsirExists(itemTafsir.tableName)) {
                var isTafsirVisible = false
                if (mExpandedPosition == position) {
                    isTafsirVisible = true
                    //after open the position will be set to -1
                    mExpandedPosition = -1
                }
                detailsVisibility(isTafsirVisible)

                binding.layoutTafsirHeader.setOnClickListener {
                    if (hasDbAvailable(itemTafsir)) {
                        isTafsirVisible = !isTafsirVisible
                        detailsVisibility(isTafsirVisible)
                    } else {
                        //Any download present
                        if (zipDataDownloader != null) {
                            if (downloadStack.peek() == position) {
                                Utils.showToast(params.activity, "${itemTafsir.tafsirName} \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7\u0964", Toast.LENGTH_SHORT)
                            } else {
                                downloadCancelClick(binding, params.activity, itemTafsir, position, adapter)
                            }
                        } else {
                            //When user clicked any download item
                            downloadCancelClick(binding, params.activity, itemTafsir, position, adapter)
                        }
                    }
                }
            } else {
                if (itemTafsir.type == "db") {
                    // "+" marks a db row that can be downloaded and "➤" marks an entry that opens
                    // as a document.
                    binding.tvExpandCollapse.text = "+"
                } else {
                    binding.tvExpandCollapse.text = "➤"
                }

                binding.tvTafsirDetails.visibility = View.GONE
                binding.layoutTafsirHeader.setOnClickListener {
                    if (tafsirPdfFile(itemTafsir).exists()) {
                        with(PdfViewer) {
                            params.activity.openQuranPDF(QURAN_PDF_FOLDER, itemTafsir.tableName, params.suraId,
                                params.suraTitle, params.suraInfo)
                        }
                    } else {
                        //Any download present
                        if (zipDataDownloader != null) {
                            if (downloadStack.peek() == position) {
                                Utils.showToast(params.activity, "${itemTafsir.tafsirName} \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7\u0964", Toast.LENGTH_SHORT)
                            } else {
                                downloadCancelClick(binding, params.activity, itemTafsir, position, adapter)
                            }
                        } else {
                            //When user clicked any download item
                            downloadCancelClick(binding, params.activity, itemTafsir, position, adapter)
                        }
                    }
                }
            }
        }

        /**
         * Uses the entry's type as the file extension, so for "db" rows it checks the same file
         * and asset paths as isTafsirExists.
         */
        private fun hasDbAvailable(tafsir: Tafsir): Boolean {
            return File(
                QURAN_DATABASES_FOLDER + "/" + tafsir.tableName + "." + tafsir.type
            ).exists() ||
            Utils.isAssetExists("databases/quran/${tafsir.tableName}.${tafsir.type}")
        }

        /**
         * "-" shows when the details are open and "+" when they are closed.
         */
        private fun detailsVisibility(isTafsirVisible: Boolean) {
            val binding = binding
            if (isTafsirVisible) {
                binding.tvExpandCollapse.text = "-"
                binding.tvTafsirDetails.visibility = View.VISIBLE
            } else {
                binding.tvExpandCollapse.text = "+"
                binding.tvTafsirDetails.visibility = View.GONE
            }
        }

        /**
         * Without a network connection it only shows a toast and starts or cancels nothing.
         */
        private fun downloadCancelClick(binding: LayoutTafsirBinding, context: Context, itemTafsir: Tafsir, position: Int, adapter: TafsirAdapter) {
            if (isNetworkAvailable(context)) {
                bindDownloadItem(binding, itemTafsir, position, adapter)
            } else {
                Utils.showToast(context, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
            }
        }

        /**
         * Asks TosDownloadManager about the download_id saved when the download started. A row
         * rebound while its download runs therefore shows the progress layout again.
         */
        private fun showDownloadOrProgressBar(tafsir: Tafsir) {
            val binding = binding
            val status1 = TosDownloadManager.getInstance().getStatus(tafsir.download_id)
            if (status1 == TosDownloadManager.Status.DOWNLOADING) {
                binding.ivDownloadOrUpdate.visibility = View.GONE
                binding.progressLayout.visibility = View.VISIBLE
            } else {
                binding.ivDownloadOrUpdate.visibility = View.VISIBLE
                binding.progressLayout.visibility = View.GONE
            }
        }

        /**
         * If nothing is downloading, starts a download. If this row owns the running download,
         * cancels it and resets this row's controls. Any other row gets the wait toast, so one
         * download runs at a time.
         */
        private fun bindDownloadItem(binding: LayoutTafsirBinding, itemTafsir: Tafsir, position: Int, adapter: TafsirAdapter) {
            //No any download present
            if (zipDataDownloader == null) {
                startDownload(binding, itemTafsir, position, adapter)
            } else {
                //At least one download process currently present
                //Cancel and reset downloading data
                if (downloadStack.peek() == position) {
                    zipDataDownloader?.cancelDownload()

                    zipDataDownloader = null

                    binding.circularProgressbar.progress = 0
                    binding.ivDownloadOrUpdate.visibility = View.VISIBLE
                    binding.progressLayout.visibility = View.GONE
                } else {
                    //A download process is already running
                    Utils.showToast(
                        params.activity,
                        Constants.localizedString.anotherFileDownloadingWait,
                        Toast.LENGTH_LONG
                    )
                }
            }
        }

        /**
         * PDF folder and name example: table "X" and sura 2 give folder QURAN_PDF_FOLDER + "X/"
         * and zip name "tafsir_2". tafsirPdfFile then looks for "tafsir_2.pdf" in that folder.
         */
        private fun startDownload(binding: LayoutTafsirBinding, itemTafsir: Tafsir, position: Int, adapter: TafsirAdapter) {
            //Add position to list
            downloadStack.push(position)

            binding.ivDownloadOrUpdate.visibility = View.GONE
            binding.progressLayout.visibility = View.VISIBLE

            //param -> fileFolder, zipFileName, serverZipDataUrlPath, listener
            val fileFolder: String
            val zipFileName: String?
            val serverZipDataUrlPath: String
            // db downloads go to the databases folder, named after the table, from the translation
            // URL. Every other type uses the per-table PDF folder and URL.
            if (itemTafsir.type == "db") {
                fileFolder = QURAN_DATABASES_FOLDER
                zipFileName = itemTafsir.tableName
                serverZipDataUrlPath = getQuranTranslationUrl()
            } else {
                fileFolder = tafsirPdfFolder(itemTafsir)
                zipFileName = tafsirFileName()
                serverZipDataUrlPath = tafsirPdfUrl(itemTafsir)
            }
            // Assigned before startDownload is called, because the startDownload callback reads
            // downloadId through this field.
            zipDataDownloader = ZipDataDownloader(
                fileFolder, zipFileName, serverZipDataUrlPath,
                object : CoreOnProgressListenerFile {
                    override fun downloadSuccess() {
                    }

                    override fun unZipStart() {
                    }

                    // Clears the shared download state before notifying successListener. A new
                    // download can therefore start from the success handler.
                    override fun unZipSuccess() {
                        zipDataDownloader = null
                        downloadStack.clear()

                        binding.circularProgressbar.progress = 0
                        binding.ivDownloadOrUpdate.visibility = View.VISIBLE
                        binding.progressLayout.visibility = View.GONE
                        Log.d("TAFSIR", "unZipSuccess")

                        adapter.successListener.onSuccess(itemTafsir)
                    }

                    // Same reset as after success, but without notifying the listener.
                    override fun unZipError(message: String?) {
                        zipDataDownloader = null
                        downloadStack.clear()

                        binding.circularProgressbar.progress = 0
                        binding.ivDownloadOrUpdate.visibility = View.VISIBLE
                        binding.progressLayout.visibility = View.GONE
                    }

                    override fun startDownload() {
                        // Saving the id lets showDownloadOrProgressBar recognise this download on
                        // later binds.
                        itemTafsir.download_id = zipDataDownloader!!.downloadId
                    }

                    override fun downloadProgress(currentProgress: Int, totalFileSize: Double) {
                        binding.circularProgressbar.progress = currentProgress
                    }

                    // Resets the shared state and this row's controls, then shows an error toast.
                    override fun downloadError(message: String?) {
                        zipDataDownloader = null
                        downloadStack.clear()

                        binding.circularProgressbar.progress = 0
                        binding.ivDownloadOrUpdate.visibility = View.VISIBLE
                        binding.progressLayout.visibility = View.GONE
                        Utils.showToast(params.activity, "Download Error", Toast.LENGTH_SHORT)
                    }
                })
            zipDataDownloader?.startDownload()
        }

        /**
         * One PDF per sura inside the table's folder; this path must match where startDownload
         * unpacks.
         */
        private fun tafsirPdfFile(itemTafsir: Tafsir) = File(
                tafsirPdfFolder(itemTafsir),
                tafsirPdfFileName()
        )

        private fun tafsirPdfFileName() = "${tafsirFileName()}.pdf"
        private fun tafsirFileName() = "tafsir_${params.suraId}"
        private fun tafsirPdfFolder(tafsir: Tafsir) = QURAN_PDF_FOLDER + "${tafsir.tableName}/"
        private fun tafsirPdfUrl(tafsir: Tafsir) = getQuranHadithPdfUrl() + "${tafsir.tableName}/"
    }

    // Shared by every adapter and holder: the one running downloader, the one pending expand
    // position, and the rows that started downloads. downloadStack is cleared on success and error
    // and read with peek to find the owner.
    companion object {
        var zipDataDownloader: ZipDataDownloader? = null
        var mExpandedPosition = -1
        val downloadStack = Stack<Int>()
    }

    object FormatDiffer : DiffUtil.ItemCallback<Tafsir>() {
        override fun areItemsTheSame(oldItem: Tafsir, newItem: Tafsir): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Tafsir, newItem: Tafsir): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
