/*
 * Binds a query to a fill callback for HistoryItemRow's fill button.
 */
package com.melvolio.dua.presentation.screen.search

internal class FillQueryButtonAction(
    private val onFillQuery: (String) -> Unit,
    private val query: String
) : () -> Unit {
    override fun invoke() = onFillQuery(query)
}
