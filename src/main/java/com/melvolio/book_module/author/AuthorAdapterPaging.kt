/*
 * Feeds paged AuthorItem data into author rows: holders come from authorOnCreateViewHolder with
 * the shared AuthorParams, and each position binds the item Paging has loaded there.
 * AuthorComparator gives Paging the diff rules used when new pages replace old ones.
 */
package com.melvolio.book_module.author

import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.melvolio.book_module.author.model.AuthorItem

class AuthorAdapterPaging(
    private val authorParams: AuthorParams
) :
    PagingDataAdapter<AuthorItem, AuthorViewHolder>(AuthorComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        Log.d("AUTHOR_LIST","itemCount: $itemCount")
        return authorOnCreateViewHolder(authorParams, parent)
    }

    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        Log.d("AUTHOR_LIST","onBindViewHolder")
        // getItem may return null for a position not yet loaded, and bind then leaves the row as
        // it was.
        val authorItem = getItem(position)
        Log.d("AUTHOR_LIST","onBindViewHolder: ${authorItem?.name_bangla}")
        holder.bind(authorItem)
    }

    object AuthorComparator : DiffUtil.ItemCallback<AuthorItem>() {
        override fun areItemsTheSame(oldItem: AuthorItem, newItem: AuthorItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AuthorItem, newItem: AuthorItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
