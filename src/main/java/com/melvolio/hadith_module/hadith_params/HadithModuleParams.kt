/*
 * Holds the host-supplied implementations that the helpers in LibHadithHelperKt look up on each
 * call. Every slot is nullable and mutable. If a slot is left null, its helper either returns null
 * or skips the call.
 */
package com.melvolio.hadith_module.hadith_params

class HadithModuleParams {
    var reportHadithCallback: ReportHadithCallback? = null
    var reportHadithTopicCallback: ReportHadithTopicCallback? = null
    var libHadithDist: LibHadithDist? = null
    var libSetupHadithDist: LibSetupHadithDist? = null
    var libOfflineHadithDistClicked: LibOfflineHadithDistClicked? = null
    var libOfflineHadithDistPermission: LibOfflineHadithDistPermission? = null
    var hadithSearchWebView: HadithSearchWebView? = null
    var hadithBookmarkScreen: HadithBookmarkScreen? = null
}
