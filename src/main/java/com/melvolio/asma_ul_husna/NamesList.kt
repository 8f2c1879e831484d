/*
 * Holds one name entry: its position, Arabic text, localized name and details.
 */
package com.melvolio.asma_ul_husna

data class NamesList(

    val position: Int,
    val nameArabic: String,
    val localizedName: String,
    val nameDetails: String

)
