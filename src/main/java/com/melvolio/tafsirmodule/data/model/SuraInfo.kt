/*
 * Mutable holder for one sura's naming-history and suraShaneNujul text, plus verse-number lists
 * marking which verses carry shaneNujul, explanation, annotation, jogsutro or principle content;
 * each list is empty by default.
 */
package com.melvolio.tafsirmodule.data.model

class SuraInfo {
    var suraNamingHistory: String? = null

    var suraShaneNujul: String? = null

    var versesWithShaneNujul: List<Int> = emptyList()

    var versesWithExplanation: List<Int> = emptyList()

    var versesWithAnnotation: List<Int> = emptyList()

    var versesWithJogsutro: List<Int> = emptyList()

    var versesWithPrinciple: List<Int> = emptyList()
}
