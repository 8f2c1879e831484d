/*
 * A RecyclerView adapter that shows a list of Child items as cards, tinted with three colours
 * supplied at construction. Tapping a card opens QuestionListActivity for that item. swapData
 * replaces the whole list and redraws every row. The colour fields are mutable, but a new value
 * only shows on rows bound after it is set.
 */
package com.melvolio.question.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.databinding.ItemTopicBinding
import com.melvolio.question.QuestionListActivity
import com.melvolio.webapi.topicResponse.Child

class TopicSubListAdapter(
    var subTitleColor: Int,
    var cardBackgroundColor: Int,
    var iconColor: Int
) :
    RecyclerView.Adapter<TopicSubListAdapter.TopicViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until swapData is called.
     */
    private var topicSubList: List<Child> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TopicViewHolder {
        val binding = ItemTopicBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return TopicViewHolder(binding)
    }


    override fun onBindViewHolder(
        holder: TopicViewHolder,
        position: Int
    ) {

        val topic = topicSubList[position]
        // The colours are read from the fields on every bind, so a changed colour appears once a
        // row is rebound.
        holder.bind(topic,subTitleColor,cardBackgroundColor,iconColor)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapData(topicSubList: List<Child>) {
        // The reference is kept, not copied. With no diffing, notifyDataSetChanged rebinds every
        // visible row.
        this.topicSubList = topicSubList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return topicSubList.size
    }

    class TopicViewHolder(private val binding: ItemTopicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind sets a new click listener that replaces the old one, so a recycled holder
         * always opens the item it currently shows.
         */
        fun bind(item: Child ,subTitleColor : Int,cardBackgroundColor : Int,iconColor : Int): ItemTopicBinding {
            binding.tvTopicTitle.text=item.title
            binding.tvTopicTitle.setTextColor(subTitleColor)
            binding.expGroup.setCardBackgroundColor(cardBackgroundColor)
            ImageViewCompat.setImageTintList(binding.ivExpand,ColorStateList.valueOf(iconColor))
            itemView.setOnClickListener {
                val i=Intent (itemView.context, QuestionListActivity::class.java)
                // The id is sent as a String, and isAuthorised is always false from this list.
                i.putExtra("topicId", item.id.toString())
                i.putExtra("topicTitle", item.title)
                i.putExtra("isAuthorised", false)
                itemView.context.startActivity(i)
            }
            return binding
        }
    }
}
