/*
 * Fuzzy containment test: a query matches if the full text contains it, ignoring case, or contains
 * any variant of it in which some letters are replaced by wildcards. getPartialSearchStringArray
 * builds those variants. hasPartialSearchExists strips leading wildcards from each variant, turns
 * it into a regex with toPattern and tests it against the text. Once any variant matches, the
 * result stays true for the rest of the loop. Each step is logged under the tag DREG and collected
 * in a StringBuilder that is only logged.
 */
package com.dorrovia.tos.quran.necessary.search

import android.util.Log

class PartialSearchUtils {
    /**
     * First tries a plain case-insensitive substring match, then regex patterns made by replacing
     * letters with '?'. Returns true if any pattern matches.
     */
    fun hasPartialSearchExists(
        fullText: String = "\u098f\u09b6\u09be\u09b0 \u09a8\u09be\u09ae\u09be\u09af\u09c7\u09b0 \u09b8\u09ae\u09df",
        searchText: String = "\u09a8\u09be\u09ae\u09be\u099c\u09c7\u09b0"
    ): Boolean {
        var isMatch = fullText.contains(searchText, ignoreCase = true)

        val sb: StringBuilder = StringBuilder()

        // A direct case-insensitive hit returns at once, before any variants are built.
        if (isMatch) return isMatch

        for (searchQuery in getPartialSearchStringArray(searchString = searchText)) {
            Log.d("DREG", "searchQuery: $searchQuery")

            // Three '?' in a row become one '*', which toPattern turns into '.*', so a run of
            // masked letters can match text of any length. Example: the variant a???e becomes a*e.
            var mySearchQuery: String = searchQuery
                .replace("???", "*")

            // Leading '?' or '*' are stripped; the loop runs once per character so any number of
            // them is removed.
            if (mySearchQuery.startsWith("?") || mySearchQuery.startsWith("*")) {
                for (i in mySearchQuery.toCharArray().indices) {
                    if (mySearchQuery.startsWith("?") || mySearchQuery.startsWith("*")) {
                        mySearchQuery = mySearchQuery.substring(1)
                    }
                }
            }

            Log.d("DREG", "mySearchQuery: $mySearchQuery")

            // A remaining '?' matches any one character; other characters match literally.
            val regex = Regex(toPattern(mySearchQuery))
            // isMatch only ever goes from false to true here, so later variants cannot clear an
            // earlier hit.
            isMatch = isMatch || regex.containsMatchIn(input = fullText)
            Log.d("DREG", "isMatch: $isMatch")
            sb.append(
                "searchQuery: " + searchQuery + "\n" +
                        "mySearchQuery: " + mySearchQuery + "\n" +
                        "isMatch: " + isMatch + "\n" +
                        "\n"
            )
        }
        Log.d("DREG", "isMatch: $isMatch")
        Log.d("DREG", "fullText: $fullText\nsearchText: $searchText")
        Log.d("DREG", "sb: $sb")

        return isMatch
    }

    /**
     * Builds the regex one char at a time: '?' becomes '.', '*' becomes '.*', and every other char
     * is quoted, so regex metacharacters typed by the user match literally. Example: a?c* matches
     * 'a', any one char, 'c', then anything.
     */
    private fun toPattern(query: String): String =
        query.map { c ->
            when (c) {
                '?' -> "."
                '*' -> ".*"
                else -> Regex.escape(c.toString())
            }
        }.joinToString(separator = "")

    /**
     * A query shorter than 2 chars, including an empty one, gets no variants. The list holds only
     * the query itself, which the containment check has already tried.
     */
    private fun getPartialSearchStringArray(searchString: String): ArrayList<String> {
        return if (searchString.length < 2) {
            arrayListOf(searchString)
        } else {
            getPartialSearchList(searchString = searchString, searchStringLength = searchString.length)
        }
    }

    /**
     * First adds one variant per position with that position masked, for any length of 2 or more.
     * For length 4 it then adds every ordered pair of distinct masked positions, so each unordered
     * pair appears twice. Lengths 5 to 7 get the extra set built below, and all other lengths get
     * only the first set. Example: abcd gives ?bcd, a?cd, ab?d and abc?, followed by 12 two-mask
     * variants.
     */
    private fun getPartialSearchList(searchString: String, searchStringLength: Int): ArrayList<String> {
        val partialSearchList: ArrayList<String> = arrayListOf()

        var partialSearchString: ArrayList<Char>
        val searchChars = searchString.toCharArray()
        var index = 0

        // one character replaced by '?', for every length
        for (char in searchChars) {
            partialSearchString = searchChars.toCollection(ArrayList())
            partialSearchString[index++] = '?'
            partialSearchList.add(partialSearchString.joinToString(separator = ""))
        }

        index = 0

        when (searchStringLength) {
            4 -> {
                for (char in searchChars) {
                    partialSearchString = searchChars.toCollection(ArrayList())
                    partialSearchString[index] = '?'
                    var similarIndex = 0
                    // find similarity regarding 4 characters
                    for (similarChar in searchChars) {
                        if (similarIndex != index) {
                            val similarSearchString = partialSearchString.toCollection(ArrayList())
                            similarSearchString[similarIndex] = '?'
                            partialSearchList.add(similarSearchString.joinToString(separator = ""))
                        }
                        similarIndex++
                    }
                    index++
                }

            }
            in 5..7 -> {
                for (searchChar in searchChars) {
                    partialSearchString = searchChars.toCollection(ArrayList())
                    partialSearchString[index] = '?'
                    var similarIndex = 0
                    // find similarity regarding 5, 6, 7 characters

                    for (similarChar in searchChars) {
                        if (similarIndex != index) {
                            val similarSearchString = partialSearchString.toCollection(ArrayList())
                            similarSearchString[similarIndex] = '?'

                            // so that avoid last character's index array 'Index out of bound'
                            if (similarIndex != searchStringLength - 1) {
                                // Masks the position after similarIndex as well, so with index,
                                // similarIndex and similarIndex+1 a variant has two or three '?'.
                                // Example: abcde with index 1 and similarIndex 2 gives a???e.
                                similarSearchString[similarIndex + 1] = '?'
                            }

                            partialSearchList.add(similarSearchString.joinToString(separator = ""))
                        }
                        similarIndex++
                    }
                    index++
                }
            }
        }

        return partialSearchList
    }
}
