/*
 * Bundles the context, colors and click listener that every TTSSelectionAdapter row shares.
 */
package com.utils.tts

import android.content.Context

import com.melvolio.core_module.theme.ColorModel

import unnamed.RecyclerItemClickListener

data class TTSSelectionParams(
    val context: Context,
    val colorModel: ColorModel,
    val clickListener: RecyclerItemClickListener<TTSConfirmationItem>,
)
