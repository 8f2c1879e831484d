/*
 * Fills one question card from a Row and makes a tap open AnswerDetailActivity. bind first turns
 * the nullable row into plain local strings. It then colors and fills the card's views from the
 * ColorModel. Last, it sets a click listener that sends those same strings, the nested questions
 * and the row as JSON to the detail screen. A null row leaves every string empty, the status true
 * and the question list empty, so the card still draws.
 */
package com.melvolio.question.adapter

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.getStartsWithBangla
import com.melvolio.core_module.textSize
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.visibility
import com.melvolio.core_module.withLetterSpacing
import com.melvolio.databinding.MasayelItemLayoutBinding
import com.melvolio.question.AnswerDetailActivity
import com.melvolio.webapi.questionResponse.Questions
import com.melvolio.webapi.questionResponse.Row
import com.utils.KotlinUtils
import com.utils.setDate
import com.utils.setLocation

class QuestionViewHolder(private val binding: MasayelItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        row: Row?,
        isAuthorized: Boolean,
        colorUtils: ColorUtils,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
        isTestAccount: Boolean,
        isBangla: Boolean,
        tag: String
    ) = binding.apply {

        var titleString: String = ""
        var titleStringCollapsed: String = ""
        var idString: String = ""
        var headerString: String = ""
        var answerString: String = ""
        var referenceString: String = ""
        var statusBoolean: Boolean = true
        var refQuestions: ArrayList<Questions> = ArrayList()

        row?.let {
            headerString = if (row.sub_title.isNullOrBlank().not()) {
                row.sub_title!!
            } else {
                ""
            }
            idString = Utils.getLocalizedNumber(row.id)
            // The number prefix is dropped for id 0, while for id 7 the full title becomes the
            // localized 7, then ". ", then the title.
            val idStringWithPesh = if (row.id != 0) "$idString. " else ""
            // The list shows the sub-title when one is set and otherwise falls back to a form of
            // the title built by KotlinUtils, while the detail screen gets the numbered full
            // title.
            titleStringCollapsed = headerString.ifBlank {
                KotlinUtils.replaceSpaceWhitespaceAndNewlinesFromFirst(row.title).toString()
            }
            titleString = idStringWithPesh + row.title
            answerString = row.answer ?: ""
            referenceString = row.reference ?: ""
            // A missing status counts as true.
            statusBoolean = row.status ?: true
            refQuestions = row.questions ?: ArrayList()

            Log.d(tag, "titleString: $titleString")
            Log.d(tag, "titleStringCollapsed: $titleStringCollapsed")
            Log.d(tag, "answerString: $answerString")
            Log.d(tag, "referenceString: $referenceString")
            Log.d(tag, "refQuestions: ${Gson().toJson(refQuestions)}")
        }

        // Masayel Items
        // Title
        tvQuestionTitle.setTextColor(colorModel.backgroundTitleColorInt)
        // This is applied after the default color so it overrides it, only for test accounts and
        // rows marked high priority. Every bind resets the default first, so a recycled holder
        // never keeps the highlight.
        if (isTestAccount && row?.high_priority == true) {
            tvQuestionTitle.setTextColor(colorModel.backgroundHighlightedTitleColorInt)
        }
        tvQuestionTitle.text = Utils.fromHtml(titleStringCollapsed)

        // Status
        tvStatus.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        tvStatus.text = "প্রক্রিয়াধীন"
        // The status shows only for authorized lists whose answer counts as empty, and a null
        // answer was already turned into an empty string above.
        tvStatus.visibility(isAuthorized && com.melvolio.book_module.utility.Utils.isEmpty(answerString))


        // Card Background
        linearLayout.background = drawableUtils.getAdaptiveRippleDrawable(
            normalColor = colorModel.backgroundColorSelectedInt,
            pressedColor = colorModel.backgroundColorSelectedInt,
            radii = drawableUtils.dpToPx(2)
        )

        // Item Rectangle
        tvNumber.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        tvNumber.text = idString.withLetterSpacing(0.15F)

        val location = row?.customer?.location
        // In Bangla mode, a location starting with Bangla gets the regular title color at size 15
        // and any other location gets the lighter color at size 12. Outside Bangla mode only the
        // color is set.
        if (isBangla) {
            val startsWithBangla = location.getStartsWithBangla()
            tvLocation.setTextColor(if (startsWithBangla) colorModel.backgroundTitleColorInt else colorModel.backgroundTitleColorLightInt)
            if (startsWithBangla.not()) {
                tvLocation.textSize(12.0F)
            } else {
                tvLocation.textSize(15.0F)
            }
        } else {
            tvLocation.setTextColor(colorModel.backgroundTitleColorInt)
        }
        layoutLocation.setLocation(textViewParam = tvLocation, location = location)

        tvDate.setTextColor(colorModel.backgroundTitleColorInt)
        layoutDate.setDate(
            textViewParam = tvDate,
            dateString = row?.updated_at
        )

        // Card Background
        layoutMasayelItem.background = drawableUtils.getAdaptiveRippleDrawable(
            normalColor = colorModel.backgroundColorInt,
            pressedColor = colorModel.backgroundColorSelectedInt,
            radii = drawableUtils.dpToPx(15)
        )

        root.setBackgroundColor(colorModel.backgroundColorInt)

        // The listener captures this call's local values, so each rebind replaces it with the
        // current row's data.
        itemView.setOnClickListener {
            val intent = Intent(itemView.context, AnswerDetailActivity::class.java)
            intent.putExtra("q_header", headerString)
            intent.putExtra("q_id", idString)
            intent.putExtra("q_title", titleString)
            intent.putExtra("q_answer", answerString)
            intent.putExtra("q_status", statusBoolean)
            intent.putExtra("q_reference", referenceString)
            intent.putParcelableArrayListExtra("q_questions", refQuestions)
            // The authorization flag is copied from the hosting activity's own launch intent, not
            // from the adapter's isAuthorized, and the cast assumes the item view's context is an
            // Activity.
            intent.putExtra("isAuthorised", (itemView.context as Activity).intent.getBooleanExtra("isAuthorised", false))
            intent.putExtra("row", Gson().toJson(row))

            itemView.context.startActivity(intent)
        }
    }

}
