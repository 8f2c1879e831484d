/*
 * A content-type function that yields null for every item, whatever its value.
 */
package com.melvolio.dua.presentation.screen.search

private object NullContentType : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
