/*
 * Room data-access interface that reads every row of the search or search_ar table, either once as
 * a plain list or as LiveData that re-emits when the table changes.
 */
package com.dorrovia.tos.databases.quran_search

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.dorrovia.tos.databases.EntitySearch
import com.dorrovia.tos.databases.EntitySearchAr

@Dao
interface DbDaoQuranSearch {
    @Query("select * from search")
    fun getSearchList(): List<EntitySearch>

    @Query("select * from search")
    fun getSearchListLive(): LiveData<List<EntitySearch>>

    @Query("select * from search_ar")
    fun getSearchArList(): List<EntitySearchAr>

    @Query("select * from search_ar")
    fun getSearchArListLive(): LiveData<List<EntitySearchAr>>
}
