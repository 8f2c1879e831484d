package com.melvolio.dua.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row in table "duas"; every column but id is nullable, so rows with missing text, audio or
 * status still load.
 */
@Entity("duas")
data class EntityDuas (
  @PrimaryKey(autoGenerate = true) val id:Int,
  val title: String?,
  val dua: String?,
  val transliteration: String?,
  val meaning: String?,
  val source: String?,
  val benefit: String?,
  val benefitSource: String?,
  val audio: String?,
  val status: Int?
)
