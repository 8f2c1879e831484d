/*
 * Decides whether a search string loosely matches a text. A case-insensitive substring test runs
 * first. If it fails, the search string is expanded into variants with some characters masked as
 * '?'. Each variant becomes a regex through wildcardToRegex and is tested against the text, and
 * the result is true if any variant hits. All lengths of two or more get one masked character;
 * length 4 adds masked pairs and lengths 5 to 7 add masked runs.
 */
package com.melvolio.core_module.search

import android.util.Log

class PartialSearchUtils {

    /**
     * Returns true on a case-insensitive plain substring hit; otherwise tries each wildcard
     * variant as a pattern and returns whether any variant matched.
     */
    fun hasPartialSearchExists(
        fullText: String = "\u098f\u09b6\u09be\u09b0 \u09a8\u09be\u09ae\u09be\u09af\u09c7\u09b0 \u09b8\u09ae\u09df",
        searchText: String = "নামাজের"
    ): Boolean {
        // This check ignores case, but the regex pass below is case-sensitive.
        var isMatch = fullText.contains(searchText, true)
        // Collects a trace of every variant, used only by the final debug log.
        val sb = StringBuilder()
        if (isMatch)
            return true

        // isMatch is only ever OR-ed, so once true it stays true, yet every remaining variant is
        // still tried and logged.
        getPartialSearchStringArray(searchText).forEach {
            Log.d("DREG", "searchQuery: $it")
            // Each '?' left in the variant matches any single character.
            var mySearchQuery = it.replace("???", "*")
            // Strip leading wildcards from the pattern
            if (mySearchQuery.startsWith("?") || mySearchQuery.startsWith("*")) {
                // Runs at most once per character and removes one leading wildcard per pass, so
                // every leading '?' and '*' goes; a kept leading '?' would demand one character
                // before the match. For the search "ab", variant "?b" becomes "b", so any text
                // containing "b" matches.
                for (aSearchString in mySearchQuery.toCharArray()) {
                    if (mySearchQuery.startsWith("?") || mySearchQuery.startsWith("*")) {
                        mySearchQuery = mySearchQuery.substring(1)
                    }
                }
            }
            Log.d("DREG", "mySearchQuery: $mySearchQuery")
            // Characters other than '?' and '*' are matched literally.
            isMatch = isMatch || wildcardToRegex(mySearchQuery).containsMatchIn(fullText)
            Log.d("DREG", "isMatch: $isMatch")
            sb.append("searchQuery: $it\nmySearchQuery: $mySearchQuery\nisMatch: $isMatch\n\n")
        }
        Log.d("DREG", "isMatch: $isMatch")
        Log.d("DREG", "fullText: $fullText\nsearchText: $searchText")
        Log.d("DREG", "sb: $sb")
        return isMatch
    }

    /**
     * Maps '?' to '.' and '*' to '.*', and escapes every other character; no anchors are added, so
     * containsMatchIn finds the pattern anywhere in the text.
     */
    private fun wildcardToRegex(query: String): Regex {
        val pattern = StringBuilder()
        for (c in query) {
            when (c) {
                '?' -> pattern.append('.')
                '*' -> pattern.append(".*")
                else -> pattern.append(Regex.escape(c.toString()))
            }
        }
        return Regex(pattern.toString())
    }

    private fun getPartialSearchStringArray(searchString: String): ArrayList<String> {
        val searchStringLength = searchString.length

        // Strings shorter than two characters are tried as they are, with no masking.
        return if (searchStringLength < 2) {
            ArrayList(listOf(searchString))
        } else {
            getPartialSearchList(searchString, searchStringLength)
        }
    }

    // Builds variants of the search string with one or more characters replaced by '?'
    private fun getPartialSearchList(
        searchString: String,
        searchStringLength: Int
    ): ArrayList<String> {
        val partialSearchStringList: ArrayList<String> = ArrayList()
        var indexNum = 0

        // Produces one variant per position with just that character masked: "abcd" gives "?bcd",
        // "a?cd", "ab?d" and "abc?".
        for (aSearchString in searchString.toCharArray()) {
            val searchStringChacraterList = searchString.toCharArray().toCollection(ArrayList())
            searchStringChacraterList[indexNum] = '?'
            partialSearchStringList.add(searchStringChacraterList.joinToString(""))
            indexNum++
        }

        when (searchStringLength) {
            4 -> {
                indexNum = 0
                // Masks every ordered pair of distinct positions, so each unordered pair appears
                // twice: 12 extra variants, such as "??cd" from (0,1) and again from (1,0).
                for (aSearchString in searchString.toCharArray()) {
                    val myInitialSearchStringList =
                        searchString.toCharArray().toCollection(ArrayList())
                    myInitialSearchStringList[indexNum] = '?'

                    var nestedIndexNum = 0
                    for (nestedAString in searchString.toCharArray()) {
                        if (nestedIndexNum != indexNum) {
                            val mySecondarySearchStringList =
                                myInitialSearchStringList.toCollection(ArrayList())
                            mySecondarySearchStringList[nestedIndexNum] = '?'
                            partialSearchStringList.add(mySecondarySearchStringList.joinToString(""))
                        }
                        nestedIndexNum++
                    }
                    indexNum++
                }
            }

            in 5..7 -> {
                indexNum = 0
                for (aSearchString in searchString.toCharArray()) {
                    val myInitialSearchStringList =
                        searchString.toCharArray().toCollection(ArrayList())
                    myInitialSearchStringList[indexNum] = '?'

                    var nestedIndexNum = 0
                    // Masks position i, position j and, unless j is last, j+1, which may equal i.
                    // For "abcde", i=3 and j=1 give "a???e", which the caller turns into "a*e";
                    // i=0 and j=1 give "???de", which becomes "*de" and then "de".
                    for (nestedAString in searchString.toCharArray()) {
                        if (nestedIndexNum != indexNum) {
                            val mySecondarySearchStringList =
                                myInitialSearchStringList.toCollection(ArrayList())
                            mySecondarySearchStringList[nestedIndexNum] = '?'

                            if (nestedIndexNum != searchStringLength - 1)
                                mySecondarySearchStringList[nestedIndexNum + 1] = '?'

                            partialSearchStringList.add(
                                mySecondarySearchStringList.joinToString(
                                    ""
                                )
                            )
                        }
                        nestedIndexNum++
                    }
                    indexNum++
                }
            }
        }

        return partialSearchStringList
    }
}
