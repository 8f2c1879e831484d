/*
 * Private object whose invoke operator creates a new ColorUtils on each call.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.activity

import com.melvolio.core_module.theme.ColorUtils

private object ColorUtilsProvider {
    operator fun invoke() = ColorUtils()
}
