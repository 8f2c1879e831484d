/*
 * Bundles the context, theme colours and row-click listener that ReciterSelectionAdapter takes
 * when it is built.
 */
package com.dorrovia.tos.common

import android.content.Context

import com.dorrovia.tos.common.recitation.ReciterConfirmationItem
import com.dorrovia.utils.listeners.RecyclerItemClickListener
import com.melvolio.core_module.theme.ColorModel

data class ReciterSelectionParams(
    val context: Context,
    val colorModel: ColorModel,
    val clickListener: RecyclerItemClickListener<ReciterConfirmationItem>
)
