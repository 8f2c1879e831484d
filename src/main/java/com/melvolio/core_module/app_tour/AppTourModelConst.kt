/*
 * Holds styling that showAppTour copies into every step built from mini models.
 */
package com.melvolio.core_module.app_tour

data class AppTourModelConst(
    val textColor: Int,
    val lineColor: Int,
    val maskColor: Int,
    val titleSize: Int = 14,
    val descriptionSize: Int = 12
)
