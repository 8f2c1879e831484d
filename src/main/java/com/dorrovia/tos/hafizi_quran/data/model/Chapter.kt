package com.dorrovia.tos.hafizi_quran.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A sura of the printed Quran's database; its rows are read through raw queries. */
@Entity(tableName = "sura")
data class Chapter(@PrimaryKey val id: Int)
