package com.melvolio.question.helper

import com.dorrovia.tos.hafizi_quran.utils.Utils

/** The Quran module's UI helpers (its styled toast), shared by the lists that show speakers and hadith chapters. */
val hafiziUtils: Utils by lazy { Utils() }
