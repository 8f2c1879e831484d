/*
 * Holds one record that Gson parses from JSON. Each property is bound to its JSON key through
 * @SerializedName and marked @Expose, so it is kept when Gson is set to skip unexposed fields. The
 * text fields come in plain, English, Arabic and without_harkat variants, and nested objects and
 * arrays are parsed into their own model types.
 */
package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use it,
 * which leaves any key missing from the JSON at null, or at false for the two Booleans. The
 * hadithNumbers key is camelCase, unlike the snake_case keys, so the payload must use that exact
 * spelling. Properties typed Any or List<Any>, such as sequence, tags and hadiths, receive Gson's
 * generic values: a JSON number becomes a Double and an object becomes a map.
 */
data class Row(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("title_en")
    @Expose
    var titleEn: String? = null,
    @SerializedName("title_ar")
    @Expose
    var titleAr: String? = null,
    @SerializedName("status")
    @Expose
    var status: String? = null,
    @SerializedName("sequence")
    @Expose
    var sequence: Any? = null,
    @SerializedName("book_id")
    @Expose
    var bookId: Int? = null,
    @SerializedName("chapter_id")
    @Expose
    var chapterId: Int? = null,
    @SerializedName("type_id")
    @Expose
    var typeId: Int? = null,
    @SerializedName("hadith_number")
    @Expose
    var hadithNumber: String? = null,
    @SerializedName("hadith_number_one")
    @Expose
    var hadithNumberOne: String? = null,
    @SerializedName("hadith_number_two")
    @Expose
    var hadithNumberTwo: String? = null,
    @SerializedName("hadithNumbers")
    @Expose
    var hadithNumbers: ArrayList<HadithNumber>? = null,
    @SerializedName("title_without_harkat")
    @Expose
    var titleWithoutHarkat: String? = null,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("description_en")
    @Expose
    var descriptionEn: String? = null,
    @SerializedName("description_ar")
    @Expose
    var descriptionAr: String? = null,
    @SerializedName("description_without_harkat")
    @Expose
    var descriptionWithoutHarkat: String? = null,
    @SerializedName("note")
    @Expose
    var note: String? = null,
    @SerializedName("explanation")
    @Expose
    var explanation: String? = null,
    @SerializedName("explanations")
    @Expose
    val explanations: Explanation? = null,
    @SerializedName("audio_timestamp")
    @Expose
    var audioTimestamp: AudioTimestamp? = null,
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,
    @SerializedName("tags")
    @Expose
    var tags: List<Any>? = null,
    @SerializedName("hadiths")
    @Expose
    var hadiths: List<Any>? = null,
    @SerializedName("book")
    @Expose
    var book: Book? = null,
    @SerializedName("chapter")
    @Expose
    var chapter: Chapter? = null,
    @SerializedName("rabis")
    @Expose
    var rabis: ArrayList<Rabi>? = null,
    @SerializedName("type")
    @Expose
    var type: Type? = null,
    @SerializedName("tahqeeq_explanation")
    @Expose
    var tahqeeqExplanation: String? = null,
    @SerializedName("extra_tahqeeq_explanation")
    @Expose
    var isExtraTahqeeqExplanation: Boolean = false,
    @SerializedName("is_urdu_translation")
    @Expose
    val isUrduTranslation: Boolean =  false
)
