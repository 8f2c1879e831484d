/*
 * Holds a Tafsir together with a checked flag that starts false.
 */
package com.dorrovia.tos.quran.model

class TafsirConfirmationItem(var tafsir: Tafsir) {
    var isChecked = false
}
