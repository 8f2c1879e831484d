/*
 * Binds one query to a delete callback as a no-argument click handler.
 */
package com.melvolio.dua.presentation.screen.search

internal class DeleteItemAction(
    private val onDeleteItem: (String) -> Unit,
    private val query: String
) : () -> Unit {
    override fun invoke() = onDeleteItem(query)
}
