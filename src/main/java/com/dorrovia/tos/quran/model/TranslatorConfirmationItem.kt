/*
 * Pairs a Translator with a mutable checked flag that starts false.
 */
package com.dorrovia.tos.quran.model

class TranslatorConfirmationItem(
    var translator: Translator
) {
    var isChecked: Boolean = false
}
