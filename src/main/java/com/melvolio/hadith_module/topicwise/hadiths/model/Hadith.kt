/*
 * Holds one hadith record as Gson reads it from JSON. Snake_case keys map to camelCase fields
 * through @SerializedName. Every field is nullable, so a key that is absent or null in the JSON
 * ends up as null. Besides plain ids such as bookId and chapterId, the record also carries nested
 * Book, Chapter, Titles, Type and Explanations objects, a list of Rabi, and an optional
 * AudioTimestamp.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melvolio.hadith_module.hadiths.model.AudioTimestamp

/**
 * Title and description each come in four variants (base, _ar, _without_harkat, _en), and the
 * hadith number comes in three fields.
 */
data class Hadith(
    val id: Int?,
    val title: String?,
    @SerializedName("title_ar")
    val titleAr: String?,
    @SerializedName("title_without_harkat")
    val titleWithoutHarkat: String?,
    @SerializedName("title_en")
    val titleEn: String?,
    val description: String?,
    @SerializedName("description_ar")
    val descriptionAr: String?,
    @SerializedName("description_without_harkat")
    val descriptionWithoutHarkat: String?,
    @SerializedName("description_en")
    val descriptionEn: String?,
    @SerializedName("explanation_id")
    val explanationId: Int?,
    @SerializedName("type_id")
    val typeId: Int?,
    @SerializedName("title_id")
    val titleId: Int?,
    @SerializedName("chapter_id")
    val chapterId: Int?,
    @SerializedName("book_id")
    val bookId: Int?,
    @SerializedName("hadith_number")
    val hadithNumber: Int?,
    @SerializedName("hadith_number_one")
    val hadithNumberOne: Int?,
    @SerializedName("hadith_number_two")
    val hadithNumberTwo: Int?,
    val note: String?,
    val book: Book?,
    val chapter: Chapter?,
    val titles: Titles?,
    val type: Type?,
    val explanation: String?,
    val explanations: Explanations?,
    val rabis: List<Rabi>?,
    @Expose
    @SerializedName("audio_timestamp")
    val audioTimestamp: AudioTimestamp? = null,
)
