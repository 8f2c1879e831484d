/*
 * Holds a reciter's two display names, plus a selection flag that sits outside data-class
 * equality.
 */
package com.dorrovia.tos.common.recitation

data class ReciterConfirmationItem(
    var reciterName: String,
    var reciterNameBn: String) {
    var isChecked = false
}
