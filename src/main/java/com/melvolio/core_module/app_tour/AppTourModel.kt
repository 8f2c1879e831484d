/*
 * Holds the full description of one tour step: its text, colours and sizes, spotlight shape,
 * anchor view, and optional scroll parameters applied before showing.
 */
package com.melvolio.core_module.app_tour

import android.view.View
import com.melvolio.core_module.spotlight.SpotlightConfig
import java.util.UUID

/**
 * id defaults to a fresh random UUID per instance, so two otherwise-equal models are not equal.
 */
data class AppTourModel(
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val description: String,
    val textColor: Int,
    val lineColor: Int,
    val maskColor: Int,
    val titleSize: Int = 14,
    val descriptionSize: Int = 12,
    val type: SpotlightConfig.SpotlightType = SpotlightConfig.SpotlightType.CIRCLE,
    val anchorView: View,
    val rvParams: RVParams? = null,
    val nsvParams: NSVParams? = null
)
