/*
 * Picks the sura screen: each call registers FeatureTafsir on a fresh NewFeatures, then returns
 * ActivitySura when it reports that feature as new, else VersesListActivity.
 */
package com.melvolio.tafsirmodule.util

import android.content.Context
import com.dorrovia.tos.quran.VersesListActivity
import com.melvolio.core_module.new_feature.NewFeatures
import com.melvolio.tafsirmodule.ui.view.ActivitySura

object NewTafsir {
    fun getActivityClass(context: Context):Class<*>{
        val newFeatures = NewFeatures(context)
        newFeatures.addAsNewFeature(FeatureTafsir)
        if (newFeatures.isNewFeature(FeatureTafsir))
            return ActivitySura::class.java
        else
            return VersesListActivity::class.java
    }

}
