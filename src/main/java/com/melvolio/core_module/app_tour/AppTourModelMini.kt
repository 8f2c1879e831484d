/*
 * Holds per-step tour content, namely the anchor, text, shape and scroll parameters, which
 * showAppTour combines with AppTourModelConst styling into AppTourModel.
 */
package com.melvolio.core_module.app_tour

import android.view.View
import com.melvolio.core_module.spotlight.SpotlightConfig

data class AppTourModelMini(
    val anchorView: View,
    val title: String,
    val description: String,
    val type: SpotlightConfig.SpotlightType = SpotlightConfig.SpotlightType.CIRCLE,
    val rvParams: RVParams? = null,
    val nsvParams: NSVParams? = null
)
