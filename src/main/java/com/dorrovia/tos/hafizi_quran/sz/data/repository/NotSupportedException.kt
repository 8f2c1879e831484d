/*
 * Declares an Exception subclass that carries only a message string.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.repository

class NotSupportedException(msg: String) : Exception(msg)
