/*
 * Pairs a text fragment with a flag marking it highlighted or not.
 */
package com.melvolio.dua.presentation.theme

data class HighlightedText(
    val text: String,
    val isHighlighted: Boolean,
)
