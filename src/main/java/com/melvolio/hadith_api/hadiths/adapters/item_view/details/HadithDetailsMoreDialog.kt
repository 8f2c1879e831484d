/*
 * Builds the two bottom-sheet menus shown for a hadith: one adjusts how the hadith list looks, the
 * other copies, shares or reports a single Row. Each menu is a MyBottomSheetDialog filled with
 * MyClickListener callbacks in fixed positional slots and stored in the top-level dialog variable,
 * so opening either menu replaces the one reference every instance shares. Font changes write to
 * preferences and then refresh the host fragment's adapter through notifyAdapter. Copy and share
 * first open a ChooseHadithView keyed by KEY_COPY_SHARE, and on confirmation copyText reads those
 * same toggles to build the text.
 */
package com.melvolio.hadith_api.hadiths.adapters.item_view.details

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dorrovia.tos.quran.necessary.Utils.fromHtml
import com.melvolio.R
import com.melvolio.adapter.reportHadith
import com.melvolio.book_module.utility.Utils.isEmpty
import com.melvolio.core_module.resString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_api.hadiths.HadithListFragment
import com.melvolio.hadith_api.hadiths.adapters.item_view.details.hadith_view_dialog.ChooseHadithView
import com.melvolio.hadith_api.hadiths.model.Row
import com.utils.ShareDialogue.ShareDialog
import com.utils.Utils
import com.utils.Utils.getFloatTextSize
import com.utils.Utils.putFloat
import com.utils.bottomSheetDialog.MyBottomSheetDialog
import com.utils.isLoggedIn
import com.utils.listeners.MyClickListener
import com.utils.settings.HadithViewType
import com.utils.settings.changeHadithTajweedMode

/**
 * The row is needed only for copy, share and report; with a null row, copyText returns an empty
 * string. Layout refreshes take effect only when fragment is a HadithListFragment.
 */
class HadithDetailsMoreDialog(
    private val activity: AppCompatActivity,
    private val fragment: Fragment,
    private val row: Row? = null,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) {

    /**
     * Mode tags passed into copyOrShare and compared again inside its confirmation callback.
     */
    private var COPY = "copy"
    private var SHARE = "share"

    fun showBottomMenuDialog() {
        val btnIncreaseTextSize = MyClickListener { increaseTxt() }
        val btnDecreaseTextSize = MyClickListener { decreaseTxt() }
        // Dismisses the current sheet before opening the view chooser; once the chooser confirms,
        // the list is refreshed so the new view settings show.
        val chooseHadithViewBtn = MyClickListener {
            dialog?.dismiss()
            ChooseHadithView(
                activity,
                "KEY_VIEW",
                "ঠিক আছে",
                Dialog(activity),
                colorModel,
                drawableUtils
            ) {
                notifyAdapter()
                dialog?.bottomSheetView?.invalidate()
            }.showHadithViewDialog()
        }
        // Toggles the stored tajweed mode and then redraws the list so the change is visible
        // immediately.
        val changeTajweedModeBtn = MyClickListener {
            changeHadithTajweedMode(activity)
            notifyAdapter()
        }

        val changeHadithViewBtn = MyClickListener {
            if (fragment is HadithListFragment) {
                fragment.changeHadithView()
            }
        }

        // Arguments are positional slots, so a listener's place in this list decides which menu
        // button it drives; null leaves that slot empty.
        dialog = MyBottomSheetDialog(
            activity,
            fragment,
            null,
            null,
            null,
            null,
            btnIncreaseTextSize,
            btnDecreaseTextSize,
            null,
            null,
            chooseHadithViewBtn,
            changeTajweedModeBtn,
            changeHadithViewBtn,
            null,
        )

        // The !! assertions hold because dialog was assigned just above, but dialog is shared
        // top-level state.
        dialog!!.isCancelable = true
        dialog!!.show(activity.supportFragmentManager, dialog!!.tag)
    }

    fun showItemsDialog() {
        val copy = MyClickListener { copyOrShare(COPY) }
        val share = MyClickListener { copyOrShare(SHARE) }

        // Report is offered only to logged-in users; otherwise its slot gets null.
        val reportClickListener = if (isLoggedIn(activity))
            MyClickListener { reportHadith(activity, row) }
        else
            null

        dialog = MyBottomSheetDialog(
            activity,
            null,
            null,
            null,
            copy,
            share,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            reportClickListener,
        )

        dialog!!.isCancelable = true
        dialog!!.show(activity.supportFragmentManager, dialog!!.tag)
    }

    /**
     * Both modes open the same chooser under KEY_COPY_SHARE, so copy and share use one shared set
     * of section toggles; only the button label and the action on confirm differ.
     */
    private fun copyOrShare(copyOrShare: String) {
        ChooseHadithView(
            activity,
            "KEY_COPY_SHARE",
            if (copyOrShare == COPY) "কপি করুন" else "শেয়ার করুন",
            Dialog(activity),
            colorModel,
            drawableUtils
        ) {
            if (copyOrShare == COPY) {
                copyAll()
            } else if (copyOrShare == SHARE) {
                shareAll()
            }
        }.showHadithViewDialog()
    }


    /**
     * Reads the stored size, using defTextSize as the fallback, and steps in 0.5 increments up to
     * a cap of 40. Example: a stored value of 18 raises defTextSize to 18.5 and saves it.
     */
    private fun increaseTxt() {
        val size = getFloatTextSize(activity, "KEY_HADITH_FONT_SIZE", defTextSize)
        if (size < 40) {
            defTextSize += .5f
            textSizeSave()
        } else {
            setFontToast("ফন্ট সবচেয়ে বড় সাইজে আছে।")
        }
    }

    /**
     * Mirrors increaseTxt, but the floor is minTextSize (10).
     */
    private fun decreaseTxt() {
        val size = getFloatTextSize(activity, "KEY_HADITH_FONT_SIZE", defTextSize)
        if (size > minTextSize) {
            defTextSize -= .5f
            textSizeSave()
        } else {
            setFontToast("ফন্ট সবচেয়ে ছোট সাইজে আছে।")
        }
    }

    /**
     * Saves under the same KEY_HADITH_FONT_SIZE key the two size methods read, then redraws the
     * list.
     */
    private fun textSizeSave() {
        putFloat(activity, "KEY_HADITH_FONT_SIZE", defTextSize)
        notifyAdapter()
    }

    /**
     * Checks the initialization flags before touching either adapter property. It prefers adapter,
     * uses mainListAdapter only when the first is unset or empty, and does nothing for other
     * fragments.
     */
    private fun notifyAdapter() {
        if (fragment is HadithListFragment) {
            if (fragment.isAdapterInitialized && fragment.adapter.itemCount > 0) {
                fragment.adapter.notifyDataSetChanged()
            } else if (fragment.isMainAdapterInitialized && fragment.mainListAdapter.itemCount > 0) {
                fragment.mainListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a blank toast and cancels it before showing the message, so every press at a limit
     * shows a new short toast.
     */
    private fun setFontToast(fontMsg: String) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).cancel()
        Toast.makeText(activity, fontMsg, Toast.LENGTH_SHORT).show()
    }


    /**
     * Puts the assembled plain text on the clipboard with the label "article" and then confirms
     * with a long toast.
     */
    private fun copyAll() {
        val text = copyText()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("article", text)
        clipboard.setPrimaryClip(clip)
        Utils.showToast(activity, "হাদীসটি কপি করা হয়েছে।", Toast.LENGTH_LONG)
    }


    private fun shareAll() {
        val text = copyText()
        ShareDialog().shareText(activity, text)
    }


    /**
     * Each section is included only when its toggle in HadithViewType(KEY_COPY_SHARE) is on. Field
     * sections also need non-empty or non-blank content. Sections are joined by blank lines.
     */
    private fun copyText(): String {
        var text = ""
        if (row != null) {
            val settings = HadithViewType(activity, "KEY_COPY_SHARE")
            val source = settings.isHadithView("KEY_SOURCE")
            val website = settings.isHadithView("KEY_WEBSITE")
            val nisproyojon = settings.isHadithView("KEY_HADITH_TYPE")
            val haditReference = settings.isHadithView("KEY_HADITH_REFERENCE")
            val arabic_description = settings.isHadithView("KEY_DESCRIPTION_ARABIC")
            val arabicWithoutHarkot =
                settings.isHadithView(("KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT"))
            val bangla_description = settings.isHadithView("KEY_DESCRIPTION_BANGLA")
            val english_description = settings.isHadithView("KEY_DESCRIPTION_ENGLISH")
            val arabic_title = settings.isHadithView("KEY_TITLE_ARABIC")
            val bangla_title = settings.isHadithView("KEY_TITLE_BANGLA")
            val english_title = settings.isHadithView("KEY_TITLE_ENGLISH")
            val note = settings.isHadithView("KEY_NOTE")
            val explain = settings.isHadithView("KEY_EXPLANATION_V2")
            val narrator = settings.isHadithView("KEY_HADITH_NARRATOR")

            // The source link uses this app's package name. When it is off, the text starts with a
            // newline.
            if (source) {
                text += "সূত্রঃ" + "\n" + "https://play.google.com/store/apps/details?id=" + activity.packageName
            }

            // The website link needs a row id, which is converted with getEnglishNumber before it
            // is appended.
            if (website && row.id != null) {
                text += "\n" + "ওয়েবসাইটঃ" + "\n" + "https://site.example/hadith/" + Utils.getEnglishNumber(
                    row.id.toString()
                )
            }
            // Section order is fixed: Arabic title, Arabic text, Arabic text without harakat,
            // Bangla title and text, English title and text, note, explanation, reference, type,
            // narrators.
            if (row.titleAr != null && !row.titleAr.isNullOrEmpty()) {
                if (arabic_title) {
                    text += "\n\n" + row.titleAr
                }
            }
            if (row.descriptionAr != null && !row.descriptionAr.isNullOrBlank()) {
                if (arabic_description) {
                    text += "\n\n" + row.descriptionAr
                }
            }
            if (row.descriptionWithoutHarkat != null && !row.descriptionWithoutHarkat.isNullOrBlank()) {
                if (arabicWithoutHarkot) {
                    text += "\n\n" + row.descriptionWithoutHarkat
                }
            }
            if (row.title != null && !row.title.isNullOrEmpty()) {
                if (bangla_title) {
                    text += "\n\n" + row.title
                }
            }
            if (row.description != null && !row.description.isNullOrBlank()) {
                if (bangla_description) {
                    text += "\n\n" + row.description
                }
            }
            if (row.titleEn != null && !row.titleEn.isNullOrEmpty()) {
                if (english_title) {
                    text += "\n\n" + row.titleEn
                }
            }

            if (row.descriptionEn != null && !row.descriptionEn.isNullOrBlank()) {
                if (english_description) {
                    text += "\n\n" + row.descriptionEn
                }
            }


            if (row.note != null && !row.note.isNullOrBlank()) {
                if (note) {
                    text += "\n\n" + "নোট:"
                    text += "\n" + row.note
                }
            }

            if (row.explanation != null && !row.explanation.isNullOrBlank()) {
                if (explain) {
                    text += "\n\n" + "হাদীসের ব্যখ্যা:"
                    text += "\n" + row.explanation
                }
            }

            // The reference is the book title followed by concatHadithNumber(row), after a dash.
            if (haditReference) {
                text += "\n\n" + "—" + row.book?.title + ", " + concatHadithNumber(row)
            }

            if (nisproyojon) {
                // Books with id 1 or 2 always show a fixed type string from resources. A null book
                // or id does not match the range and falls to the row's own type.
                if (row.book?.id in 1..2) {
                    val typeTitle = activity.resources.getString(R.string.tahqiq_nisproyojon)
                    text += "\n\n" + activity.resources.getString(R.string.hadith_type_title) + ": " + typeTitle
                } else {
                    // The !! cannot fail here, because a non-blank title means type is non-null.
                    if (!row.type?.title.isNullOrBlank()) {
                        text += "\n\n" + activity.resources.getString(R.string.hadith_type_title) + ": " + row.type!!.title
                    }
                }
            }

            // Narrators are joined with ", " after the heading. Example: narrators X and Y give
            // "heading: X, Y". A narrator with a death year gets the formatted year appended
            // directly after the name.
            if (narrator) {
                val builder = java.lang.StringBuilder()
                builder.append(resString(activity, R.string.hadith_rabi_title))
                builder.append(":")
                row.rabis.forEachIndexed { key, narrator ->
                    if (key > 0)
                        builder.append(",")
                    builder.append(" ")
                    builder.append(narrator.title)
                    if (!isEmpty(narrator.death_year)) {
                        builder.append(
                            java.lang.String.format(
                                activity.resources.getString(R.string.hadith_rabi_death_year),
                                Utils.getLocalizedNumber(narrator.death_year)
                            )
                        )
                    }
                }
                text += "\n\n" + builder
            }
        }

        // Newlines become <br> before fromHtml so that line breaks survive the HTML pass, and
        // toString drops any markup, leaving plain text.
        text = text.replace("\n", "<br>")

        text = fromHtml(text).toString()

        return text
    }


}
