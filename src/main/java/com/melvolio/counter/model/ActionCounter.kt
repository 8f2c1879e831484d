/*
 * Gson model that gathers seven lists of counter entries under one JSON object. Each field carries
 * @Expose, so a Gson set to honour only exposed fields still reads and writes every key. Because
 * the class has a no-argument constructor, a key missing from the input keeps its empty list.
 */
package com.melvolio.counter.model

import com.dorrovia.utils.counter.model.Author
import com.dorrovia.utils.counter.model.Category
import com.dorrovia.utils.counter.model.Kitab
import com.dorrovia.utils.counter.model.Lecture
import com.dorrovia.utils.counter.model.Notice
import com.dorrovia.utils.counter.model.Speaker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActionCounter {

    @Expose
    @SerializedName("notices")
    var notices: List<Notice> = emptyList()

    /**
     * Reciter is the only element type here from this package; the other six lists use the
     * imported model types.
     */
    @Expose
    @SerializedName("reciters")
    var reciters: List<Reciter> = emptyList()

    @Expose
    @SerializedName("kitabs")
    var kitabs: List<Kitab> = emptyList()

    @Expose
    @SerializedName("authors")
    var authors: List<Author> = emptyList()

    @Expose
    @SerializedName("categories")
    var categories: List<Category> = emptyList()

    @Expose
    @SerializedName("speakers")
    var speakers: List<Speaker> = emptyList()

    @Expose
    @SerializedName("lectures")
    var lectures: List<Lecture> = emptyList()

}
