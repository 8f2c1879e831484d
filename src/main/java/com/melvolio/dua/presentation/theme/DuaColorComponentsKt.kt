/*
 * Supplies the colour set to Compose and keeps it across recompositions; because remember is keyed
 * on the Context, it is rebuilt only when the Context changes.
 */
@file:JvmName("DuaColorComponentsKt")

package com.melvolio.dua.presentation.theme

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberDuaColorComponents(context: Context = LocalContext.current): DuaColorComponents {
    return remember(context) { DuaColorComponents(context) }
}
