/*
 * Creates a CategoryViewHolder by inflating the item layout with the activity's inflater, passing
 * false so RecyclerView attaches the view itself, and logs each creation under a debug tag.
 */
@file:JvmName("CategoryViewHolderKt")

package com.melvolio.books.category

import android.util.Log
import android.view.ViewGroup
import com.melvolio.databinding.AuthorOrCategoryItemBinding

fun categoryOnCreateViewHolder(categoryParams: CategoryParams, parent: ViewGroup): CategoryViewHolder {
    val binding = AuthorOrCategoryItemBinding.inflate(categoryParams.activity.layoutInflater, parent, false)
    Log.d("DREG_CATEGORY_LIST", "onCreateViewHolder")
    return CategoryViewHolder(categoryParams, binding)
}
