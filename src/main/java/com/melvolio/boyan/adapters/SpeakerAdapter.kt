/*
 * Shows a fixed in-memory list of bookmarked speakers, creating rows through the shared
 * speakerOnCreateViewHolder helper and binding straight from the list, with no diffing or null
 * placeholders.
 */
package com.melvolio.boyan.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.boyan.SpeakerParams
import com.melvolio.boyan.model.speaker.SpeakerItem

class SpeakerAdapter(
    private val speakerParams: SpeakerParams,
    private var rows: List<SpeakerItem>
) : RecyclerView.Adapter<SpeakerViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder {
        // Bookmark == true => Bookmark speaker
        speakerParams.isFromBookmark = true
        return speakerOnCreateViewHolder(speakerParams, parent)
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {

        val item = rows[position]
        holder.bind(item)
    }
}
