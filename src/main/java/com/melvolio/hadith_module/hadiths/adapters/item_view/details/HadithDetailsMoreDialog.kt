/*
 * Builds two bottom-sheet menus for a hadith list screen: one changes text size, visible fields
 * and tajweed mode, and the other copies, shares, reports or opens the grading details of one row.
 * Both menus store their sheet in the file-level dialog variable, so the latest call replaces the
 * reference that earlier listener callbacks dismiss or invalidate. The font buttons read the
 * stored size preference, step it by 0.5 into the file-level defTextSize, save it and refresh the
 * first list adapter of the activity that is initialised and not empty. Copy and share first open
 * a field chooser under the "KEY_COPY_SHARE" key, and on confirm textToCopyShare joins the chosen
 * fields of the row into one string for the clipboard or a share sheet. An ImageView extension
 * wires text-to-speech play and select actions for the Arabic text and swaps its icon as speech
 * state changes.
 */
package com.melvolio.hadith_module.hadiths.adapters.item_view.details

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.dorrovia.tos.quran.necessary.fromHtml
import com.dorrovia.tos.quran.necessary.getEnglishNumber
import com.dorrovia.tos.quran.necessary.getLocalizedNumber
import com.dorrovia.utils.ShareDialog
import com.melvolio.core_module.listeners.MyClickListener
import com.melvolio.core_module.Utils
import com.melvolio.core_module.deviceNotSupportToastMsg
import com.melvolio.core_module.fontBigToastMsg
import com.melvolio.core_module.fontSmallToastMsg
import com.melvolio.core_module.getFloatPrefValue
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.listeners.ClickOrLongClickListener
import com.melvolio.core_module.listeners.InfoClickListener
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.tts.TTSHelper
import com.melvolio.core_module.tts.TextViewParams
import com.melvolio.core_module.tts.TtsState
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.HadithViewType
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.ViewBottomSheetDialog
import com.melvolio.hadith_module.changeHadithTajweedMode
import com.melvolio.hadith_module.hadith_params.reportHadithCallback
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.hadiths.adapters.item_view.getHadithExplanation
import com.melvolio.hadith_module.hadiths.adapters.item_view.navigateToTahqiqDetailsScreen
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.hadith_view_dialog.ChooseHadithView
import com.melvolio.hadith_module.hadiths.model.Rabi
import com.melvolio.hadith_module.hadiths.model.Row

/**
 * the default text size of hadith details
 * */
private var defTextSize = 18f

/**
 * @see [com.melvolio.hadith_module.ViewBottomSheetDialog] reused dialog instance */
private var dialog: ViewBottomSheetDialog? = null

/**
 * minimum size of text */
private val minTextSize = 10f

/**
 * Holds one row and its list position, both optional, plus the theme and localization objects
 * passed on to every chooser dialog this class opens; row is null when only the display menu is
 * needed.
 */
class HadithDetailsMoreDialog(
    private val activity: HadithListActivity,
    private val row: Row? = null,
    private val rowPosition: Int? = null,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val hadithLocalization: HadithLocalization,
    internal val textViewParams: TextViewParams? = null
) {

    /**
     * Menu for display settings; none of its actions need row, so it works for an instance built
     * without one.
     */
    fun showBottomMenuDialog() {
        val increaseTxt = MyClickListener { increaseTxt() }

        val decreaseTxt = MyClickListener { decreaseTxt() }

        val hadithView = MyClickListener {
            // The settings sheet is closed before the chooser opens so the two dialogs are not
            // stacked on screen.
            dialog?.dismiss()
            ChooseHadithView(
                activity, "KEY_VIEW",
                hadithLocalization.cancelTitle, hadithLocalization.okTitle, Dialog(activity),
                colorModel, drawableUtils,
                {
                    // Runs after the chooser confirms, so the list redraws with the new field
                    // choices and the sheet view is redrawn if it still exists.
                    notifyAdapter()
                    dialog?.bottomSheetView?.invalidate()
                }
            ).showHadithViewDialog()
        }

        val tajweedMode = MyClickListener {
            // The mode change comes first so the adapter refresh that follows binds rows in the
            // new mode.
            activity.changeHadithTajweedMode()
            notifyAdapter()
        }

        val viewModeListener = MyClickListener { activity.changeHadithView() }

        // Assigning the file-level dialog here is what lets the hadithView listener above dismiss
        // this same sheet later.
        dialog =
            ViewBottomSheetDialog(
                activity,
                increaseClickListener = increaseTxt,
                decreaseClickListener = decreaseTxt,
                hadithArabicShowHideClickListener = hadithView,
                hadithTajweedClickListener = tajweedMode,
                viewModeClickListener = viewModeListener
            )
        dialog!!.setCancelable(true)
        dialog!!.show(
            activity.supportFragmentManager,
            dialog!!.tag
        )
    }

    /**
     * Menu of actions on the single row; copy and share build their text only when the chooser
     * confirms, so the selections made there apply.
     */
    fun showItemsDialog() {

        val copyAll = MyClickListener { copyOrShare("copy") }

        val shareAll = MyClickListener { copyOrShare("share") }

        val goTafhim = object : InfoClickListener {
            override fun onInit(
                layout: LinearLayout,
                imageView: AppCompatImageView,
                textView: TextView,
            ) {
                // Only books with id 1 or 2 show the grading-details item; a null row, book or id
                // hides it.
                val bookId = row?.book?.id
                layout.visibility = if (bookId != null && bookId in (1..2)) View.VISIBLE else View.GONE
                textView?.text = hadithLocalization.tahqiqTitle
            }

            override fun onClick(
                layout: LinearLayout,
                imageView: AppCompatImageView,
                textView: TextView,
            ) {
                goToInfoScreen()
            }
        }

        val ttsPlay: ClickOrLongClickListener? =
            row?.descriptionAr?.takeIf { it.isNotBlank() }?.let { descriptionAr ->
                activity.ttsHelper?.let { ttsHelper ->
                    object : ClickOrLongClickListener {
                        override fun onInit(
                            layout: LinearLayout,
                            imageView: ImageView,
                            textView: TextView,
                        ) {
                            if (ttsHelper.isPlaying()) {
                                imageView.setImageResource(R.drawable.ic_stop_round)
                                textView.text = Constants.localizedString.pause
                            } else {
                                imageView.setImageResource(R.drawable.ic_play_round)
                                textView.text = Constants.localizedString.play
                            }
                        }

                        override fun onClick(imageView: ImageView) {
                            ttsHelper.playTTS(descriptionAr, textViewParams)
                        }

                        override fun onLongClick() {
                            ttsHelper.selectTTS(descriptionAr, textViewParams)
                        }
                    }
                }
            }

        // For a user who is not signed in the report listener is null, and null is what the sheet
        // receives.
        val hasUser = activity.isLoggedInUser()
        val userHadithReport = if (!hasUser) null else MyClickListener {
            // The report callback may itself be null, and then the tap does nothing.
            row?.let { reportHadithCallback()?.reportHadith(it) }
        }

        dialog =
            ViewBottomSheetDialog(
                activity,
                copyClickListener = copyAll,
                shareClickListener = shareAll,
                infoClickListener = goTafhim,
                reportClickListener = userHadithReport
            )
        dialog!!.setCancelable(true)
        dialog!!.show(
            activity.supportFragmentManager,
            dialog!!.tag
        )
    }

    /**
     * Must be called inside this class's scope because it reads row, activity and textViewParams;
     * it hides the icon when there is no Arabic text to speak.
     */
    fun ImageView.setTTS() {
        val descriptionAr = row?.descriptionAr
        if (descriptionAr.isNullOrBlank()) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE

        val ttsHelper = activity.ttsHelper
        // With no speech helper the icon stays visible but gets no icon change or click handlers.
        if (ttsHelper == null) return

        this.setImageResource(R.drawable.play_icon)

        this.setOnClickListener {
            if (ttsHelper.isTTSVoiceAvailable()) {
                // The icon is flipped ahead of the call based on the current state: playing shows
                // play (the tap will stop it), idle shows stop; the state callback then corrects
                // it.
                this.setImageResource(if (ttsHelper.isPlaying()) R.drawable.play_icon else R.drawable.stop_icon)
                // The state callback is registered before playback starts so the first SPEAKING
                // event already updates this icon.
                ttsStateCallbackListener(ttsHelper, this)
                ttsHelper.playTTS(descriptionAr, textViewParams)
            } else {
                Utils.showToast(activity, deviceNotSupportToastMsg, Toast.LENGTH_SHORT)
            }
        }
        this.setOnLongClickListener {
            if (ttsHelper.isTTSVoiceAvailable()) {
                ttsStateCallbackListener(ttsHelper, this)
                ttsHelper.selectTTS(descriptionAr, textViewParams)
                return@setOnLongClickListener true
            }
            // Returning false when no voice is available leaves the long press unconsumed.
            return@setOnLongClickListener false
        }
    }

    /**
     * Every state other than SPEAKING shows the play icon, so a paused or finished state resets
     * the button.
     */
    private fun ttsStateCallbackListener(ttsHelper: TTSHelper, imageView: ImageView) {
        ttsHelper.ttsStateCallbacks { ttsState ->
            if (ttsState == TtsState.SPEAKING) imageView.setImageResource(R.drawable.stop_icon)
            else imageView.setImageResource(R.drawable.play_icon)
        }
    }

    private fun goToInfoScreen() {
        // A null position leaves the value already on the activity unchanged.
        if (rowPosition != null) activity.rowPosition = rowPosition
        val hadithType: String = activity.resources.getString(R.string.hadith_type_details)
        // The screen type string is read from resources and passed with the localized title to the
        // navigation helper.
        activity.navigateToTahqiqDetailsScreen( hadithLocalization.tahqiqTitle, hadithType)
    }

    /**
     * The argument is a mode string; only "copy" and "share" trigger an action after confirm, and
     * any other value sets the OK label to share and does nothing.
     */
    private fun copyOrShare(copyOrShare: String) {
        val cancel = hadithLocalization.cancelTitle
        val copy = hadithLocalization.copyTitle
        val share = hadithLocalization.shareTitle
        val okBtnDefLbl = if (copyOrShare == "copy") copy else share
        ChooseHadithView(activity, "KEY_COPY_SHARE", cancel, okBtnDefLbl, Dialog(activity),
            colorModel, drawableUtils, {
                when (copyOrShare) {
                    "copy" -> {
                        // Copy builds the text only when confirmed, so the fields chosen in the
                        // dialog are the ones included.
                        copyAll(textToCopyShare())
                    }

                    "share" -> {
                        shareAll()
                    }
                }
            }).showHadithViewDialog(copyOrShare == "share")
    }


    /**
     * The limit is checked against the saved preference, not against defTextSize, so another
     * instance that changed the size is respected.
     */
    private fun increaseTxt() {
        val fontSize: Float =
            getFloatPrefValue(
                this.activity,
                "KEY_HADITH_FONT_SIZE",
                defTextSize
            )
        // The check reads the stored size, and the step is applied to that same size. Steps are
        // 0.5, so going up from 10 stops at 40.
        if (fontSize < 40.0F) {
            defTextSize = fontSize + 0.5f
            textSizeSave()
        } else {
            setFontToast(fontBigToastMsg)
        }
    }

    private fun decreaseTxt() {
        val fontSize: Float =
            getFloatPrefValue(
                this.activity,
                "KEY_HADITH_FONT_SIZE",
                defTextSize
            )
        // Mirror of increaseTxt with a floor of 10: the step is applied to the stored size.
        if (fontSize > 10.0F) {
            defTextSize = fontSize - 0.5f
            textSizeSave()
        } else {
            setFontToast(fontSmallToastMsg)
        }
    }

    /**
     * Saving before the refresh matters: the adapters read the size while they rebind.
     */
    private fun textSizeSave() {
        setPrefValue(this.activity, "KEY_HADITH_FONT_SIZE", defTextSize)
        notifyAdapter()
    }

    /**
     * The when stops at the first match, so only one adapter is refreshed; if neither is
     * initialised with items, nothing is redrawn.
     */
    private fun notifyAdapter() {
        when {
            activity.isAdapterInitialized() && (activity.adapter.itemCount > 0) -> {
                activity.adapter.notifyDataSetChanged()
            }
            activity.isMainAdapterInitialized() && (activity.mainListAdapter.itemCount > 0) -> {
                activity.mainListAdapter.notifyDataSetChanged()
            }
        }

    }

    private fun setFontToast(fontMsg: String) {
        // A fresh toast is built for every call, so repeated taps at a limit each queue their own
        // message.
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).cancel()
        Toast.makeText(activity, fontMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The fixed clip label "article" is the same for every copy; the long toast tells the user the
     * copy happened.
     */
    private fun copyAll(textToCopy: String) {
        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("article", textToCopy)
        clipboard.setPrimaryClip(clip)

        val hadithCopied: String = hadithLocalization.hadithCopied
        Utils.showToast(activity, hadithCopied, Toast.LENGTH_LONG)
    }

    /**
     * Text is built once and used for both steps, so share also fills the clipboard and shows the
     * copied toast before the share sheet opens.
     */
    private fun shareAll() {
        val textToCopy = textToCopyShare()
        copyAll(textToCopy)
        ShareDialog().shareText(activity, textToCopy)
    }

    private fun textToCopyShare(): String {

        // A missing row gives an empty string, which is then copied or shared as is.
        if (row == null) return ""
        var txt = ""

        // Reads the checkbox choices saved by the chooser under the same "KEY_COPY_SHARE" key that
        // copyOrShare opened it with.
        val hadithViewType = HadithViewType(activity, "KEY_COPY_SHARE")
        val localization = HadithLocalization.HadithMode(activity)

        val key_source = hadithViewType.isHadithView("KEY_SOURCE")
        val key_website = hadithViewType.isHadithView("KEY_WEBSITE")
        val key_hadith_type = hadithViewType.isHadithView("KEY_HADITH_TYPE")
        val key_hadith_reference = hadithViewType.isHadithView("KEY_HADITH_REFERENCE")
        val key_description_arabic = hadithViewType.isHadithView("KEY_DESCRIPTION_ARABIC")
        val key_description_arabic_withoutHarkat = hadithViewType.isHadithView(
            "KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT"
        )
        val key_description_bangla = hadithViewType.isHadithView("KEY_DESCRIPTION_BANGLA")
        val key_description_english = hadithViewType.isHadithView("KEY_DESCRIPTION_ENGLISH")
        val key_title_arabic = hadithViewType.isHadithView("KEY_TITLE_ARABIC")
        val key_title_bangla = hadithViewType.isHadithView("KEY_TITLE_BANGLA")
        hadithViewType.isHadithView("KEY_TITLE_ENGLISH")
        val key_note = hadithViewType.isHadithView("KEY_NOTE")
        val key_explanation_v2 = hadithViewType.isHadithView("KEY_EXPLANATION_V2")
        val key_narrator = hadithViewType.isHadithView("KEY_HADITH_NARRATOR")

        // Sections are appended in a fixed order: app link, website, titles and texts, note,
        // explanation, reference, grading, narrators; blank fields are skipped even when selected.
        if (key_source) {
            txt =
                """${txt}${localization.appLink}:
https://play.google.com/store/apps/details?id=${activity.packageName}"""
        }

        // The same language setting picks both this website domain and, further down, whether the
        // reference uses the book title or its English title.
        val domain =
            if (getWillShowBanglaHadithKitab(activity)) "muslimbangla.com"
            else "muslimdawah.org"
        if (key_website && row.id != null) {
            // The id is turned into Western digits so the web link stays usable whatever the
            // display locale.
            val number = row.id.toString().getEnglishNumber()
            txt = """$txt
${localization.website}:
https://$domain/hadith/$number"""
        }

        // Title checks use isNullOrEmpty, so a whitespace-only title is still added, while
        // description checks use isNullOrBlank and skip one.
        val titleAr = row.titleAr
        if (!titleAr.isNullOrEmpty() && key_title_arabic) {
            txt = """$txt

$titleAr"""
        }

        val descriptionAr = row.descriptionAr
        if (!descriptionAr.isNullOrBlank() && key_description_arabic) {
            txt = """$txt

$descriptionAr"""
        }

        val descriptionWithoutHarkat = row.descriptionWithoutHarkat
        if (!descriptionWithoutHarkat.isNullOrBlank() && key_description_arabic_withoutHarkat) {
            txt = """$txt

$descriptionWithoutHarkat"""
        }

        val title = row.title
        if (!title.isNullOrEmpty() && key_title_bangla) {
            txt = """$txt

$title"""
        }

        val description = row.description
        if (!description.isNullOrBlank() && key_description_bangla) {
            txt = """$txt

$description"""
        }

        val titleEn = row.titleEn
        if (!titleEn.isNullOrEmpty() && key_description_english) {
            txt = """$txt

$titleEn"""
        }

        val descriptionEn = row.descriptionEn
        if (!descriptionEn.isNullOrBlank() && key_description_english) {
            txt = """$txt

$descriptionEn"""
        }

        // Note and explanation put their heading on its own line with the text on the next line.
        val note = row.note
        if (!note.isNullOrBlank() && key_note) {
            txt =
                """$txt

${localization.noteTitle}:"""
            txt = """$txt
$note"""
        }

        // The explanation is computed for every row, even when that field is not selected.
        val explanation = row.getHadithExplanation(hadithLocalization)
        if (explanation.isNotBlank() && key_explanation_v2) {
            txt =
                """$txt

${localization.explanationTitle}:"""
            txt = """$txt
$explanation"""
        }

        if (key_hadith_reference) {
            val number = row.concatHadithNumber(activity)
            // With a null book the title becomes the literal text "null" inside the reference
            // line.
            val bookTitle = if (getWillShowBanglaHadithKitab(activity)) row.book?.title
            else row.book?.englishTitle
            txt =

                """$txt

—$bookTitle, $number"""
        }

        if (key_hadith_type) {
            // A null book or id falls back to 0, outside 1..2, so the row's own type title is
            // used; for example id 3 with type title "Sahih" gives the tahqiq title, a colon and
            // "Sahih".
            if ((row.book?.id ?: 0) in (1..2)) {
                txt =
                    """$txt

${localization.tahqiqTitle}: ${localization.tahqiqNisproyojon}"""
            } else {
                val type = row.type
                if (type?.title?.isNotBlank() == true) {
                    txt =
                        """$txt

${localization.tahqiqTitle}: ${type.title}"""
                }
            }
        }

        // Built as one line: the heading, a colon, then each narrator as a space and its title
        // plus the formatted death year when present.
        val rabis: Collection<Rabi?>? = row.rabis
        if (!rabis.isNullOrEmpty() && (key_narrator)) {
            val stringBuilder = StringBuilder()

            stringBuilder.append(localization.narratorTitle).append(":")

            var i = 0
            for (rabi in rabis) {
                // The counter also advances for null entries, so [A, null, B] gives ": A,, B" with
                // an empty slot between the commas.
                if (i > 0) {
                    stringBuilder.append(",")
                }

                if (rabi != null) {
                    stringBuilder.append(" ").append(rabi.title)

                    // The death year is localized into the display digits before being formatted
                    // into the death text.
                    if (!Utils.isEmpty(rabi.death_year)) {
                        val deathText: String = String.format(
                            hadithLocalization.deathText,
                            rabi.death_year.getLocalizedNumber(),
                        )
                        stringBuilder.append(deathText)
                    }
                }

                i++
            }

            txt =
                """$txt

$stringBuilder"""
        }

        // Newlines become <br> so the line breaks survive fromHtml, which would otherwise treat
        // raw newlines as plain whitespace; the result is returned as a plain String.
        return txt.replace("\n", "<br>").fromHtml().toString()
    }

}
