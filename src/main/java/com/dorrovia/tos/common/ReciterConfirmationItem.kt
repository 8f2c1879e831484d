/*
 * Reciter row model with English and Bangla names. isChecked is declared in the body, so
 * data-class equality ignores it.
 */
package com.dorrovia.tos.common

data class ReciterConfirmationItem(var reciterName: String, var reciterNameBn: String) {
    var isChecked: Boolean = false
}
