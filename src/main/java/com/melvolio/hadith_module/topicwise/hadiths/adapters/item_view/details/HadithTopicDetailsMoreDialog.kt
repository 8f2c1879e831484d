/*
 * Builds two bottom-sheet menus for the hadith topic list screen: one for display settings (font
 * size, Arabic view choice, tajweed mode, list view mode) and one for actions on one hadith row
 * (copy, share, info, report). Font size lives in a preference and is mirrored in the shared
 * defTextSize; each change writes the preference and then refreshes whichever list adapter of the
 * activity is ready. Copy and share first open a chooser of which fields to include, and its
 * confirm callback builds the text from the row's hadith using the fields stored for that chooser.
 * Each show call overwrites the one file-level dialog reference, so later dismiss or invalidate
 * calls act on the sheet shown last.
 */
package com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details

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
import com.dorrovia.utils.ShareDialog
import com.melvolio.core_module.listeners.MyClickListener
import com.melvolio.core_module.Utils
import com.melvolio.core_module.deviceNotSupportToastMsg
import com.melvolio.core_module.fontBigToastMsg
import com.melvolio.core_module.fontSmallToastMsg
import com.melvolio.core_module.getFloatPrefValue
import com.melvolio.core_module.willShowBanglaHadithKitab
import com.melvolio.core_module.listeners.InfoClickListener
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
import com.melvolio.hadith_module.hadith_params.reportHadithTopicCallback
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.getHadithExplanation
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.navigateToInfo
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.hadith_view_dialog.ChooseHadithTopicView
import com.melvolio.hadith_module.topicwise.hadiths.model.Row
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.listeners.ClickOrLongClickListener

/**
 * Shared file-level value. It is both the fallback when the pref is absent and
 * the base that each 0.5 step changes.
 */
var defTextSize = 18f

/**
 * Shared by every instance at file level, not per object; each show call replaces it.
 */
private var dialog: ViewBottomSheetDialog? = null
private val minTextSize = 10f

/**
 * Holds the row and its list position for the item menu; both may be null when only the settings
 * menu is used, and every place that reads them copes with null.
 */
class HadithTopicDetailsMoreDialog(
    private val activity: HadithTopicListActivity,
    private val row: Row? = null,
    private val rowPosition: Int? = null,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val hadithLocalization: HadithLocalization,
    private val textViewParams: TextViewParams? = null
) {

    /**
     * Settings sheet: each listener either changes a display preference and refreshes the list, or
     * hands off to the activity.
     */
    fun showBottomMenuDialog() {

        val onIncreaseTxtListener = MyClickListener { increaseTxt() }
        val onDecreaseTxtListener = MyClickListener { decreaseTxt() }
        // The settings sheet is dismissed before the view chooser opens; the chooser's confirm
        // callback refreshes the list and invalidates the sheet view, which does nothing if the
        // reference or its view is null.
        val onChangeViewListener = MyClickListener {
            dialog?.dismiss()
            ChooseHadithTopicView(
                activity, "KEY_VIEW", hadithLocalization.cancelTitle, hadithLocalization.okTitle,
                Dialog(activity), colorModel, drawableUtils, { notifyAdapter(); dialog?.bottomSheetView?.invalidate() }
            ).showHadithTopicViewDialog()
        }
        // The adapter refresh after the mode change makes already bound rows redraw in the new
        // mode.
        val tajweedModeListener = MyClickListener {
            activity.changeHadithTajweedMode()
            notifyAdapter()
        }
        // No adapter refresh here; redrawing is left to the activity's own method.
        val onChangeViewListViewListener = MyClickListener { activity.changeHadithView() }
        dialog = ViewBottomSheetDialog(
            activity, increaseClickListener = onIncreaseTxtListener, decreaseClickListener = onDecreaseTxtListener,
            hadithArabicShowHideClickListener = onChangeViewListener,
            hadithTajweedClickListener = tajweedModeListener,
            viewModeClickListener = onChangeViewListViewListener
        )
        // The reference was assigned on the previous line, so the non-null assertions cannot fail
        // here.
        dialog!!.isCancelable = true
        dialog!!.show(activity.supportFragmentManager, dialog!!.tag)
    }

    /**
     * Item sheet for the current row; copy and share share one path and differ only by the mode
     * string.
     */
    fun showItemsDialog() {

        val onCopyListener = MyClickListener { copyOrShare("copy") }
        val onShareListener = MyClickListener { copyOrShare("share") }

        val infoListener = object : InfoClickListener {
            override fun onInit(layout: LinearLayout, imageView: AppCompatImageView, textView: TextView) {
                // The tahqiq entry shows only for book id 1 or 2; a null row, hadith, book or id
                // gives false for the range check and hides it.
                layout.visibility = if ((row?.hadith?.book?.id in 1..2)) View.VISIBLE else View.GONE
                textView?.text = hadithLocalization.tahqiqTitle
            }

            override fun onClick(layout: LinearLayout, imageView: AppCompatImageView, textView: TextView) {
                goToInfoScreen()
            }
        }

        val des = row?.hadith?.descriptionAr
        // Play listener is prepared here but not handed to the bottom sheet
        val playClickListener = if (!des.isNullOrBlank()) activity.ttsHelper?.let { ttsHelper ->
            object : ClickOrLongClickListener {
                override fun onInit(layout: LinearLayout, imageView: ImageView, textView: TextView) {
                    if (ttsHelper.isPlaying()) {
                        imageView.setImageResource(R.drawable.ic_stop_round)
                        textView.text = Constants.localizedString.pause
                    } else {
                        imageView.setImageResource(R.drawable.ic_play_round)
                        textView.text = Constants.localizedString.play
                    }
                }

                override fun onClick(imageView: ImageView) {
                    ttsHelper.playTTS(des, textViewParams)
                }

                override fun onLongClick() {
                    ttsHelper.selectTTS(des, textViewParams)
                }
            }
        } else null
        // Reporting is offered only to logged-in users; otherwise null is passed for the report
        // slot.
        val reportListener = if (activity.isLoggedInUser()) MyClickListener {
            // With no row nothing is reported, and the safe call also skips when the callback
            // getter returns null.
            row?.let { reportHadithTopicCallback()?.reportHadith(it) }
        } else null
        dialog = ViewBottomSheetDialog(
            activity, copyClickListener = onCopyListener, shareClickListener = onShareListener, infoClickListener = infoListener,
            reportClickListener = reportListener
        )
        dialog!!.isCancelable = true
        dialog!!.show(activity.supportFragmentManager, dialog!!.tag)
    }

    /**
     * Member extension, so it can only be called inside this class. With a non-blank Arabic
     * description the icon is shown, but if the activity has no TTS helper it stays visible
     * without click handlers.
     */
    fun ImageView.setTTS() {
        val des = row?.hadith?.descriptionAr
        if (!des.isNullOrBlank()) {
            visibility = View.VISIBLE
            activity.ttsHelper?.let { ttsHelper ->
                setImageResource(R.drawable.play_icon)
                setOnClickListener {
                    if (ttsHelper.isTTSVoiceAvailable()) {
                        // The icon flips before playback is toggled: while speaking it turns to
                        // play, otherwise to stop; the state callback registered next then keeps
                        // it in sync with real TTS state.
                        setImageResource(if (ttsHelper.isPlaying()) R.drawable.play_icon else R.drawable.stop_icon)
                        ttsStateCallbackListener(ttsHelper, this)
                        ttsHelper.playTTS(des, textViewParams)
                    } else {
                        Utils.showToast(activity, deviceNotSupportToastMsg, Toast.LENGTH_SHORT)
                    }
                }
                // Returns true, consuming the long press, only when a voice exists; with no voice
                // it returns false and, unlike a click, shows no toast.
                setOnLongClickListener {
                    if (ttsHelper.isTTSVoiceAvailable()) {
                        ttsStateCallbackListener(ttsHelper, this)
                        ttsHelper.selectTTS(des, textViewParams)
                        true
                    } else false
                }
            }
        } else visibility = View.GONE
    }

    /**
     * Registered again on every click or long press; SPEAKING shows the stop icon and any other
     * state shows the play icon.
     */
    private fun ttsStateCallbackListener(ttsHelper: TTSHelper, imageView: ImageView) {
        ttsHelper.ttsStateCallbacks {
            if (it == TtsState.SPEAKING) imageView.setImageResource(R.drawable.stop_icon) else imageView.setImageResource(R.drawable.play_icon)
        }
    }

    private fun goToInfoScreen() {
        // The activity's row position is only overwritten when this dialog has one, so a null
        // keeps the activity's previous value.
        if (rowPosition != null) activity.rowPosition = rowPosition
        activity.navigateToInfo(hadithLocalization = hadithLocalization)
    }

    /**
     * The mode string picks the chooser's confirm title and the action; a string other than "copy"
     * or "share" opens the chooser with the share title but its confirm does nothing.
     */
    private fun copyOrShare(copyOrShare: String) {
        val cancelTitle = hadithLocalization.cancelTitle
        val copyTitle = hadithLocalization.copyTitle
        val shareTitle = hadithLocalization.shareTitle
        ChooseHadithTopicView(
            activity, "KEY_COPY_SHARE", cancelTitle, if (copyOrShare == "copy") copyTitle else shareTitle,
            Dialog(activity), colorModel, drawableUtils, {
                if (copyOrShare == "copy") {
                    copyAll(textToCopyShare())
                } else if (copyOrShare == "share") {
                    shareAll()
                }
            }
        ).showHadithTopicViewDialog(copyOrShare == "share")
    }

    /**
     * The stored size is read with defTextSize as the fallback, so with no stored value the first
     * press yields 18.5.
     */
    private fun increaseTxt() {
        if (getFloatPrefValue(activity, "KEY_HADITH_FONT_SIZE", defTextSize) < 40f) {
            // The step is applied to the stored size: a stored 39.5 gives 40.0, and the next
            // press is refused with the "too big" toast.
            defTextSize = getFloatPrefValue(activity, "KEY_HADITH_FONT_SIZE", defTextSize) + 0.5f
            textSizeSave()
        } else setFontToast(fontBigToastMsg)
    }

    private fun decreaseTxt() {
        // Mirrors increaseTxt. A stored 10.5 allows one more step down to 10.0, then the "too
        // small" toast shows.
        if (getFloatPrefValue(activity, "KEY_HADITH_FONT_SIZE", defTextSize) > 10f) {
            defTextSize = getFloatPrefValue(activity, "KEY_HADITH_FONT_SIZE", defTextSize) - 0.5f
            textSizeSave()
        } else setFontToast(fontSmallToastMsg)
    }

    /**
     * The preference is written first, then the list is refreshed.
     */
    private fun textSizeSave() {
        setPrefValue(activity, "KEY_HADITH_FONT_SIZE", defTextSize)
        notifyAdapter()
    }

    /**
     * Only one adapter is refreshed: the first one that is initialized and not empty. If neither
     * qualifies, nothing is refreshed.
     */
    private fun notifyAdapter() {
        if (activity.isAdapterInitialized() && activity.adapter.itemCount > 0)
            activity.adapter.notifyDataSetChanged()
        else if (activity.isMainAdapterInitialized() && activity.mainListAdapter.itemCount > 0)
            activity.mainListAdapter.notifyDataSetChanged()
    }

    private fun setFontToast(fontMsg: String) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).cancel()
        Toast.makeText(activity, fontMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The clip label is fixed; a long toast confirms the copy.
     */
    private fun copyAll(textToCopy: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("article", textToCopy)
        clipboard.setPrimaryClip(clip)
        Utils.showToast(activity, hadithLocalization.hadithCopied, Toast.LENGTH_LONG)
    }

    /**
     * Sharing also puts the text on the clipboard, so the copied toast appears before the share
     * dialog.
     */
    private fun shareAll() {
        val text = textToCopyShare()
        copyAll(text)
        ShareDialog().shareText(activity, text)
    }

    /**
     * Returns an empty string when there is no row or hadith; otherwise sections are joined by
     * blank lines in a fixed order, each added only when its field has text and its option is on.
     */
    private fun textToCopyShare(): String {
        var text = ""
        val hadith = row?.hadith
        if (hadith != null) {
            // Options are read under the same key the copy/share chooser uses, so the choices
            // confirmed there decide the sections.
            val hadithTopicView = HadithViewType(activity, "KEY_COPY_SHARE")
            val localization = HadithLocalization.HadithMode(activity)
            val source = hadithTopicView.isHadithView("KEY_SOURCE")
            val website = hadithTopicView.isHadithView("KEY_WEBSITE")
            val hadithType = hadithTopicView.isHadithView("KEY_HADITH_TYPE")
            val refs = hadithTopicView.isHadithView("KEY_HADITH_REFERENCE")
            val textAr = hadithTopicView.isHadithView("KEY_DESCRIPTION_ARABIC")
            val textArWithoutHarekat = hadithTopicView.isHadithView("KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT")
            val textBn = hadithTopicView.isHadithView("KEY_DESCRIPTION_BANGLA")
            val textEng = hadithTopicView.isHadithView("KEY_DESCRIPTION_ENGLISH")
            val titleAr = hadithTopicView.isHadithView("KEY_TITLE_ARABIC")
            val titleBn = hadithTopicView.isHadithView("KEY_TITLE_BANGLA")
            val titleEng = hadithTopicView.isHadithView("KEY_TITLE_ENGLISH")
            val note = hadithTopicView.isHadithView("KEY_NOTE")
            val explanation = hadithTopicView.isHadithView("KEY_EXPLANATION_V2")
            val narrator = hadithTopicView.isHadithView("KEY_HADITH_NARRATOR")

            if (source)
                // The store link is built from the app's own package name.
                text += "${localization.appLink}:\nhttps://play.google.com/store/apps/details?id=${activity.packageName}"

            // The website host follows the same flag that picks the Bangla or English book title
            // below.
            val hadithApiDomain = if (activity.willShowBanglaHadithKitab) "hadith-portal.example" else "hadith-library.example"

            // The id goes through getEnglishNumber before it is put into the link.
            if (website && hadith.id != null) {
                val id = com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(hadith.id.toString())
                text += "\n${localization.website}:\nhttps://${hadithApiDomain}/hadith/${id}"
            }

            if (!hadith.titleAr.isNullOrEmpty() && titleAr) text += "\n\n${hadith.titleAr}"
            if (!hadith.descriptionAr.isNullOrBlank() && textAr) text += "\n\n${hadith.descriptionAr}"
            if (!hadith.descriptionWithoutHarkat.isNullOrBlank() && textArWithoutHarekat) text += "\n\n${hadith.descriptionWithoutHarkat}"
            if (!hadith.title.isNullOrEmpty() && titleBn) text += "\n\n${hadith.title}"
            if (!hadith.description.isNullOrBlank() && textBn) text += "\n\n${hadith.description}"
            if (!hadith.titleEn.isNullOrEmpty() && textEng) text += "\n\n${hadith.titleEn}"
            if (!hadith.descriptionEn.isNullOrBlank() && textEng)
                text += "\n\n${hadith.descriptionEn}"
            if (!hadith.note.isNullOrBlank() && note) text += "\n\n${localization.noteTitle}:\n${hadith.note}"

            // The explanation is computed whether or not its option is on; the option only decides
            // if it is appended.
            val texExplanation = hadith.getHadithExplanation(hadithLocalization)

            if (!texExplanation.isNullOrBlank() && explanation) text += "\n\n${localization.explanationTitle}:\n${texExplanation}"

            if (refs) {
                val hadithNumberConcat = concatHadithNumber(hadith, activity)
                val hadithBookNameInBn = if (activity.willShowBanglaHadithKitab) hadith.book?.title else hadith.book?.englishTitle
                text += "\n\n—$hadithBookNameInBn, $hadithNumberConcat"
            }

            // For book id 1 or 2 a fixed tahqiq line replaces the hadith's own type title; other
            // books use the type title only when it is not blank.
            if (hadithType && hadith.book?.id in 1..2) {
                text += "\n\n${localization.tahqiqTitle}: ${localization.tahqiqNisproyojon}"
            } else if (hadithType && hadith.type != null && !hadith.type?.title.isNullOrBlank()) {
                text += "\n\n${localization.tahqiqTitle}: ${hadith.type?.title}"
            }

            // Narrators are joined with commas. For example, narrators A with a death year and B
            // without give ":" then " A" plus the formatted death text, then ", B".
            if (!hadith.rabis.isNullOrEmpty() && narrator) {
                text += "\n\n${localization.narratorTitle}:"
                hadith.rabis!!.forEachIndexed { index, rabi ->
                    if (index > 0) text += ","
                    text += " ${rabi.title}"
                    if (!Utils.isEmpty(rabi.deathYear))
                        text += String.format(
                            hadithLocalization.deathText,
                            com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(rabi.deathYear)
                        )
                }
            }
        }
        // Every newline becomes <br> before HTML parsing, so line breaks survive as plain text
        // while any markup in the fields is reduced to its text.
        return com.dorrovia.tos.quran.necessary.Utils.fromHtml(text.replace("\n", "<br>")).toString()
    }
}
