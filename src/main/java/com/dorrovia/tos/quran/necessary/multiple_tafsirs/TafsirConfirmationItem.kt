/*
 * Pairs a Tafsir with its checkbox state, which starts unchecked.
 */
package com.dorrovia.tos.quran.necessary.multiple_tafsirs

import com.dorrovia.tos.quran.model.Tafsir

class TafsirConfirmationItem(var tafsir: Tafsir) {
    var isChecked: Boolean = false
}
