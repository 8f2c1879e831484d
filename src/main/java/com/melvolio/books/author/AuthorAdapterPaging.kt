/*
 * Lists authors from a Paging source, building rows through the shared authorOnCreateViewHolder
 * factory and binding each loaded item into an AuthorViewHolder. AuthorComparator tells
 * PagingDataAdapter how to diff successive pages of AuthorItem so that only changed rows are
 * rebound.
 */
package com.melvolio.books.author

import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.melvolio.books.author.model.AuthorItem

class AuthorAdapterPaging(
    private val authorParams: AuthorParams
) : PagingDataAdapter<AuthorItem, AuthorViewHolder>(AuthorComparator) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AuthorViewHolder {
        Log.d("DREG_AUTHOR_LIST", "itemCount: $itemCount")
        return authorOnCreateViewHolder(authorParams, parent)
    }


    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        Log.d("DREG_AUTHOR_LIST", "onBindViewHolder")
        // getItem can return null for a placeholder that is not loaded yet, and
        // AuthorViewHolder.bind then leaves the row untouched.
        val workItem = getItem(position)
        Log.d("DREG_AUTHOR_LIST", "onBindViewHolder: ${workItem?.name_bangla}")
        holder.bind(workItem)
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
