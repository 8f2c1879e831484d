/*
 * Adapter that shows the single AuthorItem held in AuthorParams, repeated for as many rows as
 * adapterSize sets.
 */
package com.melvolio.book_module.author

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AuthorAdapterHeader(private val authorParams: AuthorParams) :
    RecyclerView.Adapter<AuthorViewHolder>() {

    /**
     * Starts at 0, so the list stays empty until adapterSize is called; setting it does not notify
     * the RecyclerView.
     */
    private var size: Int = 0

    fun adapterSize(size: Int) {
        this.size = size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        Log.d("AUTHOR_LIST", "itemCount: $itemCount")
        return authorOnCreateViewHolder(authorParams, parent)
    }

    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        Log.d("AUTHOR_LIST", "onBindViewHolder")
        // Every row binds this same item.
        val authorItem = authorParams.authorItem
        Log.d("AUTHOR_LIST", "onBindViewHolder: ${authorItem?.name_bangla}")
        holder.bind(authorItem)
    }

    override fun getItemCount() = size
}
