/*
 * Binds one query to a fill callback as a no-argument click handler.
 */
package com.melvolio.dua.presentation.screen.search

internal class FillQueryAction(
    private val onFillQuery: (String) -> Unit,
    private val query: String
) : () -> Unit {
    override fun invoke() = onFillQuery(query)
}
