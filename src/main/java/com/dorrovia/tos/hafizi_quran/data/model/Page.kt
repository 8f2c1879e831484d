package com.dorrovia.tos.hafizi_quran.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A page of the printed Quran's database; its rows are read through raw queries. */
@Entity(tableName = "quran_hafizi")
data class Page(@PrimaryKey @ColumnInfo(name = "page_no") val pageNo: Int)
