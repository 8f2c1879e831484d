/*
 * Creates a CategoryViewHolder by inflating the item layout with the activity's inflater. Passing
 * false for attachToRoot leaves attaching the row to the RecyclerView.
 */
@file:JvmName("CategoryViewHolderKt")

package com.melvolio.book_module.category

import android.util.Log
import android.view.ViewGroup
import com.melvolio.book_module.databinding.AuthorOrCategoryItemBinding

fun categoryOnCreateViewHolder(
    categoryParams: CategoryParams,
    parent: ViewGroup
): CategoryViewHolder {
    return AuthorOrCategoryItemBinding.inflate(
        categoryParams.activity.layoutInflater, parent, false
    ).let {
        Log.d("CATEGORY_LIST", "onCreateViewHolder")
        CategoryViewHolder(categoryParams, it)
    }
}
