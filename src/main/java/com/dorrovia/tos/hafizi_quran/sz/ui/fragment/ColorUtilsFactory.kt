/*
 * Function object returning a new ColorUtils instance on every call.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

import com.melvolio.core_module.theme.ColorUtils

private object ColorUtilsFactory : () -> ColorUtils {
    override fun invoke() = ColorUtils()
}
