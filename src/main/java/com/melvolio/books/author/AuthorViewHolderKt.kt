/*
 * Builds an AuthorViewHolder by inflating the author/category item layout, shared by both author
 * adapters.
 */
@file:JvmName("AuthorViewHolderKt")

package com.melvolio.books.author

import android.util.Log
import android.view.ViewGroup
import com.melvolio.databinding.AuthorOrCategoryItemBinding

fun authorOnCreateViewHolder(
    authorParams: AuthorParams,
    parent: ViewGroup,
): AuthorViewHolder {

    // Passing false lets RecyclerView attach the row itself, while the parent still supplies
    // layout params.
    val binding =
        AuthorOrCategoryItemBinding.inflate(
            authorParams.activity.layoutInflater,
            parent, false
        )
    Log.d("DREG_AUTHOR_LIST", "onCreateViewHolder")

    return AuthorViewHolder(
        authorParams,
        binding,
    )
}
