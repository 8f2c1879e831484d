/*
 * Immutable value that holds a uid string plus a start code and an end code.
 */
package com.melvolio.alarm.do_not_disturb.dnd

data class Identifier(val uid: String, val startCode: Int, val endCode: Int)
