/*
 * Shows a list of QuestionAnswer entries as numbered, colour-themed cards and reports taps to an
 * ItemClickListener by adapter position. onCreateViewHolder inflates the binding and hands the
 * listener to each holder. onBindViewHolder passes the item and the shared ColorModel to
 * PrayerItemViewHolder.bind, which fills the card, so questionAnswers alone sets the row count and
 * order.
 */
package com.melvolio.question.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.LayoutFrequentlyAskQuestionBinding
import com.melvolio.question.model.QuestionAnswer
import com.utils.Utils
import com.utils.listeners.ItemClickListener

class FrequentlyAskQuestionAdapter(
    var activity: Activity,
    var questionAnswers: ArrayList<QuestionAnswer>,
    var colorModel: ColorModel,
    var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<FrequentlyAskQuestionAdapter.PrayerItemViewHolder>() {
    override fun getItemCount(): Int {
        return questionAnswers.size
    }

    override fun onBindViewHolder(holder: PrayerItemViewHolder, position: Int) {
        val questionAnswer = questionAnswers[position]
        holder.bind(questionAnswer, colorModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayerItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        val binding = LayoutFrequentlyAskQuestionBinding.inflate(activity.layoutInflater, parent, false)
        val root = binding.root
        return PrayerItemViewHolder(binding, root, itemClickListener)
    }

    class PrayerItemViewHolder(
        private val binding: LayoutFrequentlyAskQuestionBinding,
        val itemView: View,
        private val itemClickListener: ItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(questionAnswer: QuestionAnswer, colorModel: ColorModel) = with(binding) {

            cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
            // The number is the holder's adapter position plus one, passed through
            // Utils.getLocalizedNumber, so the row at position 0 reads as number 1 followed by the
            // question text.
            tvQuestions.text = "${Utils.getLocalizedNumber(bindingAdapterPosition + 1)}. ${questionAnswer.question}"
            tvQuestions.setTextColor(colorModel.backgroundColorfulTitleColorInt)

            itemView.setOnClickListener {
                // Position is read when the tap happens rather than at bind time, so a row that
                // has moved reports its current index.
                itemClickListener.click(bindingAdapterPosition)
            }
        }
    }
}
