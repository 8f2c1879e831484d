/*
 * Holds one integer value under a string key as an immutable pair.
 */
package com.melvolio.alarm.data.model.entity

data class AdjustTime(val key : String, val value : Int)
