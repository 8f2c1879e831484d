/*
 * Bundles the context, theme colors and click listener that the calculation method adapter hands
 * to each view holder it creates.
 */
package com.melvolio.settings_screen.calculation_method

import android.content.Context
import com.melvolio.asma_ul_husna.CalculationMethodConfirmationItem
import com.melvolio.core_module.theme.ColorModel
import com.utils.listeners.RecyclerItemClickListener

data class CalculationMethodParams(
    val context: Context,
    val colorModel: ColorModel,
    val clickListener: RecyclerItemClickListener<CalculationMethodConfirmationItem>,
)
