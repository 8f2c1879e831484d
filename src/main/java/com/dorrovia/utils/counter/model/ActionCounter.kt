/*
 * Holds one Gson-mapped list of counters per content type, each bound to a JSON key by
 * @SerializedName. Lists start empty, so a key absent from the JSON leaves an empty list rather
 * than null.
 */
package com.dorrovia.utils.counter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActionCounter {
    @SerializedName("notices")
    @Expose
    var notices: List<Notice> = emptyList()

    @SerializedName("reciters")
    @Expose
    var reciters: List<Reciter> = emptyList()

    @SerializedName("kitabs")
    @Expose
    var kitabs: List<Kitab> = emptyList()

    @SerializedName("authors")
    @Expose
    var authors: List<Author> = emptyList()

    @SerializedName("categories")
    @Expose
    var categories: List<Category> = emptyList()

    @SerializedName("speakers")
    @Expose
    var speakers: List<Speaker> = emptyList()

    @SerializedName("lectures")
    @Expose
    var lectures: List<Lecture> = emptyList()
}
