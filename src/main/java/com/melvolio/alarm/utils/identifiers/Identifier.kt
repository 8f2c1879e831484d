/*
 * A uid string paired with start and end codes, visible only within its module.
 */
package com.melvolio.alarm.utils.identifiers

internal data class Identifier(val uid:String,val startCode:Int,val endCode:Int)
