package com.melvolio.model

/**
 * One line of a masayel confirmation list (the terms the user must tick before asking): the text
 * shown and whether its box is ticked; it starts unticked.
 */
class MasayelConfirmationItem(val text: String) {
    var isChecked: Boolean = false
}
