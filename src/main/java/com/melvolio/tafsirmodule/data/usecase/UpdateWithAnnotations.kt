/*
 * Changes a verse's detail in place. First it drops annotations whose marker is missing from every
 * translation, then it turns each remaining non-blank marker into a click span in every
 * translation. Filtering must run first so that only surviving annotations are linked.
 */
package com.melvolio.tafsirmodule.data.usecase

import com.melvolio.quranproject.model.Verse
import com.melvolio.tafsirmodule.data.model.VerseDetail

object UpdateWithAnnotations {

    operator fun invoke(v: Verse) {

        with(v.verseDetail) {

            // Drop annotations whose marker text appears in none of the translations
            annotations = annotations.filter { annotation ->
                if (annotation.tika.isNotBlank()) {
                    v.verseDetail.translations.any { it.text.contains(annotation.tika) }
                } else {
                    // Annotations with a blank marker are kept without checking, and the linking
                    // step skips them.
                    true
                }
            }

            linkAnnotationsToTranslations(this)
        }
    }

    private fun linkAnnotationsToTranslations(detail: VerseDetail) {
        for (i in detail.translations) {
            for (annotation in detail.annotations) {
                if (annotation.tika.isNotBlank()) {
                    i.setClickSpan(annotation.tika, annotation.clickSpan)
                }
            }
        }
    }
}
