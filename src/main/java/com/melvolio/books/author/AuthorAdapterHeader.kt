/*
 * Shows one author item, held in the shared AuthorParams, as a list header that repeats it as many
 * times as the caller sets, ignoring the row position.
 */
package com.melvolio.books.author

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AuthorAdapterHeader(
    private val authorParams: AuthorParams
) : RecyclerView.Adapter<AuthorViewHolder>() {

    /**
     * Row count reported to RecyclerView; zero until adapterSize is called.
     */
    private var size: Int = 0

    /**
     * Only stores the count and sends no change notification, so the caller must notify the
     * adapter for a new size to show.
     */
    fun adapterSize(size: Int) {
        this.size = size
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AuthorViewHolder {
        Log.d("DREG_AUTHOR_LIST", "itemCount: $itemCount")
        return authorOnCreateViewHolder(authorParams, parent)
    }


    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        Log.d("DREG_AUTHOR_LIST", "onBindViewHolder")
        // Reads authorItem at bind time, so changing it in AuthorParams takes effect on the next
        // bind.
        val workItem = authorParams.authorItem
        Log.d("DREG_AUTHOR_LIST", "onBindViewHolder: ${workItem?.name_bangla}")
        holder.bind(workItem)
    }

    override fun getItemCount(): Int {
        return size
    }

}
