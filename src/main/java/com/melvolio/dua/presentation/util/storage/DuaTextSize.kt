/*
 * Keeps the dua details' text size factor in the private "dua_prefs" preferences under one key;
 * readers get 1 until the setter has stored a value.
 */
package com.melvolio.dua.presentation.util.storage

import android.content.Context
import androidx.core.content.edit

private const val PREFS_NAME = "dua_prefs"
private const val KEY_TEXT_SIZE_MULTIPLIER = "dua_text_size_multiplier"

/** The dua details' text size factor the user chose; 1 until changed. */
fun getDuaTextSizeMultiplier(context: Context): Float =
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getFloat(KEY_TEXT_SIZE_MULTIPLIER, 1f)

/**
 * Any float is stored as given, with no range check; the core-ktx edit block applies the change
 * asynchronously by default.
 */
fun setDuaTextSizeMultiplier(context: Context, multiplier: Float) {
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit { putFloat(KEY_TEXT_SIZE_MULTIPLIER, multiplier) }
}
