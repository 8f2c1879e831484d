/*
 * Gson wrapper for the JSON "data" object; mutable, null when absent.
 */
package com.melvolio.book_module.model.category

import com.google.gson.annotations.SerializedName

data class Category(

    @SerializedName("data")
    var categoryData: CategoryData? = null

)
