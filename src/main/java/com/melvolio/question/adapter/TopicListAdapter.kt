/*
 * Shows topic titles as tappable cards whose colors come from the adapter's constructor. A tap
 * opens TopicSubListActivity with the tapped topic's id and title. The rows start empty and are
 * replaced as a whole through swapData, which redraws every row.
 */
package com.melvolio.question.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.databinding.ItemTopicBinding
import com.melvolio.question.TopicSubListActivity
import com.melvolio.webapi.topicResponse.Row

/**
 * The color fields can be changed, but only rows bound afterwards pick up the new values.
 */
class TopicListAdapter(
    var subTitleColor: Int,
    var cardBackgroundColor: Int,
    var iconColor: Int
) : RecyclerView.Adapter<TopicListAdapter.TopicViewHolder>() {
    private var data: List<Row> = ArrayList()

    class TopicViewHolder(private val binding: ItemTopicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Row, subTitleColor: Int, cardBackgroundColor: Int, iconColor: Int) =
            binding.apply {
                tvTopicTitle.text = item.title
                tvTopicTitle.setTextColor(subTitleColor)
                expGroup.setCardBackgroundColor(cardBackgroundColor)
                ImageViewCompat.setImageTintList(ivExpand, ColorStateList.valueOf(iconColor))
                itemView.setOnClickListener { view ->
                    val id = item.id
                    val title = item.title
                    Log.d("TOPIC_LIST", title)
                    Log.d("TOPIC_LIST", "$id")
                    val intent = Intent(view.context, TopicSubListActivity::class.java)
                    // The id must be non-null when the card is tapped, or the !! throws and the
                    // activity is never started.
                    intent.putExtra("topicId", id!!)
                    intent.putExtra("topicTitle", title)
                    view.context.startActivity(intent)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemViewBinding = ItemTopicBinding.inflate(inflater, parent, false)
        return TopicViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bind(data[position], subTitleColor, cardBackgroundColor, iconColor)
    }

    /**
     * Keeps the given list as it is and notifies a full data change with no per-item diff, so all
     * visible rows are rebound.
     */
    fun swapData(data: List<Row>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size
}
