package com.melvolio.core_module.new_feature

import android.content.Context

/**
 * Keeps, per feature key, whether the feature counts as new, in its own preferences file.
 */
class NewFeatures(context: Context) {
    private val prefs = context.getSharedPreferences("new_features", Context.MODE_PRIVATE)

    /** Stores the feature's default the first time it is seen; a stored value is kept. */
    fun addAsNewFeature(feature: NewFeature) {
        if (!prefs.contains(feature.key)) {
            prefs.edit().putBoolean(feature.key, feature.isNew).putString(feature.key + "_group", feature.group).apply()
        }
    }

    fun isNewFeature(feature: NewFeature): Boolean = prefs.getBoolean(feature.key, feature.isNew)
}
