/*
 * Holds an integer id with optional title, details and source text.
 */
package com.melvolio.hajj

/**
 * Any of the three strings may be null; equality compares all four fields.
 */
data class CommonModel(val id: Int,val title: String?,val details: String?,val source:String?)
{
}
