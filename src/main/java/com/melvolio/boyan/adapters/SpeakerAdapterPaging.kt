/*
 * Shows a paged list of speakers, reusing the speakerOnCreateViewHolder helper and
 * SpeakerViewHolder that SpeakerAdapter also uses. Before each holder is created it sets
 * isFromBookmark to false on its params object and then hands that object to the helper. Binding
 * passes the item for the position, which getItem may return as null for an unloaded slot,
 * directly to the holder.
 */
package com.melvolio.boyan.adapters

import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.melvolio.boyan.SpeakerParams
import com.melvolio.boyan.model.speaker.SpeakerItem

class SpeakerAdapterPaging(private val speakerParams: SpeakerParams)
    : PagingDataAdapter<SpeakerItem, SpeakerViewHolder>(SpeakerAdapterPaging.SpeakerComparator) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder {
        // itemCount is the number of items the paging adapter currently presents, including
        // placeholders.
        Log.d("SPEAKER_LIST","itemCount: $itemCount")

        // Bookmark == false => Other speakers
        speakerParams.isFromBookmark = false
        return speakerOnCreateViewHolder(speakerParams, parent)
    }

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        Log.d("SPEAKER_LIST","onBindViewHolder")
        val speakerItem = getItem(position)
        Log.d("SPEAKER_LIST","onBindViewHolder: ${speakerItem?.nameBangla}")
        // bind accepts a nullable item, which lets this adapter and SpeakerAdapter share the same
        // holder.
        holder.bind(speakerItem)
    }

    object SpeakerComparator : DiffUtil.ItemCallback<SpeakerItem>() {
        override fun areItemsTheSame(oldItem: SpeakerItem, newItem: SpeakerItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SpeakerItem, newItem: SpeakerItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
