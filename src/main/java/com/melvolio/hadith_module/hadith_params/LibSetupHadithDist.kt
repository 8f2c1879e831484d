/*
 * Hook that setupHadithDist forwards its activity, root view and ColorModel to, in the same order.
 */
package com.melvolio.hadith_module.hadith_params

import android.app.Activity
import android.view.View

import com.melvolio.core_module.theme.ColorModel

interface LibSetupHadithDist {
    fun setupHadithDist(activity: Activity, rootView: View, colorModel: ColorModel)
}
