/*
 * Holds host-supplied ad ids and listener callbacks in one mutable object, stored in a private
 * file-level variable that setQuranModuleParams replaces and getQuranModuleParams returns. That
 * variable stays null until the setter runs, and passing null clears it again.
 */
package com.dorrovia.tos.common.quran_params

import com.dorrovia.utils.listeners.BannerAdShowingCallback
import com.dorrovia.utils.listeners.ColorfulImageCallbacks
import com.dorrovia.utils.listeners.InterstitialAdCallback
import com.dorrovia.utils.listeners.InterstitialAdShowingCallback
import com.dorrovia.utils.listeners.ReportQuranCallback
import com.dorrovia.utils.listeners.WebviewCallback

class QuranModuleParams {
    var webviewCallback: WebviewCallback? = null
    var reportQuranCallback: ReportQuranCallback? = null
    var bannerAdShowingCallback: BannerAdShowingCallback? = null
    var interstitialAdShowingCallback: InterstitialAdShowingCallback? = null
    var colorfulImageCallbacks: ColorfulImageCallbacks? = null
    var interstitialAdCallback: InterstitialAdCallback? = null
    var interstitialAdId: String = ""
    var bannerAdId: String = ""
}

private var quranModuleParams: QuranModuleParams? = null

fun getQuranModuleParams() = quranModuleParams

/**
 * The fully qualified name is needed because the parameter shadows the file-level variable of the
 * same name.
 */
fun setQuranModuleParams(quranModuleParams: QuranModuleParams?) { com.dorrovia.tos.common.quran_params.quranModuleParams = quranModuleParams }
