/*
 * Row type holding a category id and a nullable title.
 */
package com.melvolio.hajj.db

data class EntityHajjCategories(val cat_id: Int, val title: String?)
