/*
 * Stores the build flags, application id and version code through the pref helpers under the key
 * constants, using Context extension properties. The plain applicationId and
 * applicationVersionCode properties read and write the same stored values through
 * CoreApp.appContext, so that context must be set before they are used. The intent and splash
 * class fields live only in memory and are lost when the process ends.
 */
package com.melvolio.core_module

import android.content.Context
import android.content.Intent

object AppConfig {

    const val KEY_IS_PLAYSTORE_BUILD = "is_playstore_build"
    const val KEY_IS_SEMI_PLAYSTORE_BUILD = "is_semi_playstore_build"
    const val KEY_IS_OTHERSTORE_BUILD = "is_otherstore_build"

    const val KEY_APPLICATION_ID = "key_application_id"
    const val KEY_APPLICATION_VERSION_CODE = "key_application_version_code"

    const val MB_DEFAULT_REVIEW_MODE = true
    const val MB_DEFAULT_PLAYSTORE_LIVE_VERSION_CODE = 366

    /**
     * Held in memory only; unlike the properties below, it is not written to prefs.
     */
    var firebaseIntent: Intent? = null

    var splashActivityClass: Class<*>? = null

    var applicationId: String?
        get() = CoreApp.appContext.applicationIdWithContext
        set(value) { CoreApp.appContext.applicationIdWithContext = value }

    var applicationVersionCode: Int
        get() = CoreApp.appContext.applicationVersionCodeWithContext
        set(value) { CoreApp.appContext.applicationVersionCodeWithContext = value }

    var Context.applicationIdWithContext: String?
        get() = getStringPrefValue(KEY_APPLICATION_ID)
        set(value) { setPrefValue(KEY_APPLICATION_ID, value) }

    var Context.applicationVersionCodeWithContext: Int
        get() = getIntPrefValue(KEY_APPLICATION_VERSION_CODE)
        set(value) { setPrefValue(KEY_APPLICATION_VERSION_CODE, value) }

    /**
     * Defaults to true when nothing is stored, as the semi flag does; only the other-store flag
     * defaults to false.
     */
    var Context.isPlayStoreBuild: Boolean
        get() = getBooleanPrefValue(KEY_IS_PLAYSTORE_BUILD, true)
        set(value) { setPrefValue(KEY_IS_PLAYSTORE_BUILD, value) }

    var Context.isSemiPlayStoreBuild: Boolean
        get() = getBooleanPrefValue(KEY_IS_SEMI_PLAYSTORE_BUILD, true)
        set(value) { setPrefValue(KEY_IS_SEMI_PLAYSTORE_BUILD, value) }

    var Context.isOtherStoreBuild: Boolean
        get() = getBooleanPrefValue(KEY_IS_OTHERSTORE_BUILD, false)
        set(value) { setPrefValue(KEY_IS_OTHERSTORE_BUILD, value) }

}
