/*
 * Extension helpers that change a language list in place: removal by code and sorting by subtitle.
 */
package com.melvolio.core_module.localization.ui

import com.melvolio.core_module.localization.model.Language
import java.util.ArrayList

fun ArrayList<Language>.removeLanguage(lang: Language) {
    removeAll { it.langCode == lang.langCode }
}

fun ArrayList<Language>.sortByName() {
    if (size > 1) sortBy { it.subtitle }
}
