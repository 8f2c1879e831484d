/*
 * Picks the activity class to open: it registers FeatureTafsir with a new ExperimentalFeatures,
 * then returns ActivitySura if that feature is experimental, else VersesListActivity.
 */
package com.melvolio.tafsirmodule.util

import android.content.Context
import com.dorrovia.tos.quran.VersesListActivity
import com.melvolio.core_module.experimental.ExFeature
import com.melvolio.core_module.experimental.ExperimentalFeatures
import com.melvolio.tafsirmodule.ui.view.ActivitySura

object ExperimentalTafsir {
    fun getActivityClass(context: Context): Class<*> {
        val features = ExperimentalFeatures(context)
        // A new ExperimentalFeatures is built on every call, so the feature is registered again
        // each time before it is checked.
        features.addAsExperimentalFeature(FeatureTafsir as ExFeature)
        return if (features.isExperimental(FeatureTafsir as ExFeature))
            ActivitySura::class.java
        else
            VersesListActivity::class.java
    }
}
