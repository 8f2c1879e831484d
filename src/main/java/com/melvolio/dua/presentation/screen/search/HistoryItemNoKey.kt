/*
 * A key function that returns null for every item it is given.
 */
package com.melvolio.dua.presentation.screen.search

object HistoryItemNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
