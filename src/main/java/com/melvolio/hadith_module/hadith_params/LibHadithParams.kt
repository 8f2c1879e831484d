/*
 * Mutable holder for the module's optional callbacks and hooks; each field starts null, so every
 * reader must handle the unset case.
 */
package com.melvolio.hadith_module.hadith_params

class LibHadithParams {
    var reportHadithCallback : ReportHadithCallback?  = null
    var reportHadithTopicCallback : ReportHadithTopicCallback?  = null
    var reRegistrationCallback : ReRegistrationCallback?  = null
    var hadithSearchWebView: HadithSearchWebView? = null
    var libHadithDist: LibHadithDist? = null
    var libOfflineHadithDistClicked: LibOfflineHadithDistClicked? = null
    var libSetupHadithDist: LibSetupHadithDist? = null
    var libOfflineHadithDistPermission: LibOfflineHadithDistPermission? = null
}
