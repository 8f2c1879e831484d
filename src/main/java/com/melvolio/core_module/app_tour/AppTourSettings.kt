package com.melvolio.core_module.app_tour

import android.content.Context
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.setPrefValue

/** Kept while the home screen's app tour has not been shown yet; on by default. */
private const val KEY_WILL_SHOW_HOME_APP_TOUR = "key_will_show_home_app_tour_pref"

fun willShowHomeAppTour(context: Context): Boolean =
    getBooleanPrefValue(context, KEY_WILL_SHOW_HOME_APP_TOUR, true)

/** The home tour is shown once; after it, home no longer starts it by itself. */
fun turnOffHomeAppTour(context: Context) =
    setPrefValue(context, KEY_WILL_SHOW_HOME_APP_TOUR, false)
