/*
 * Bundles the context, theme colors and row click listener that TTSSelectionAdapter and each of
 * its ViewHolders read.
 */
package com.melvolio.core_module.tts

import android.content.Context
import com.melvolio.core_module.theme.ColorModel
import unnamed.RecyclerItemClickListener

data class TTSSelectionParams(val context: Context, val colorModel: ColorModel, val clickListener:RecyclerItemClickListener<TTSConfirmationItem>)
