/*
 * Pairs one optional category with its entries, an empty list by default.
 */
package com.melvolio.namaj_shikkha.entity

class CategoryWithNamajShikkha {
    var category: EntityNamajCategories? = null

    var namajData: List<EntityNamajShikkha> = arrayListOf()
}
