package com.dorrovia.tos.quran.necessary.search

import com.dorrovia.tos.quran.databases.SuraModel2

/**
 * File-level state shared by the sura and verse search screens; it lives as long as the process.
 */
var suraId: String = ""
var suraSearchText: String = ""
var suraList: java.util.ArrayList<SuraModel2> = arrayListOf()
var searchedSuraList: java.util.ArrayList<SuraModel2> = arrayListOf()
var verseSearchText: String = ""
var verseId: String = ""
var verseList: java.util.ArrayList<Int> = arrayListOf()
var searchedVerseList: java.util.ArrayList<Int> = arrayListOf()
