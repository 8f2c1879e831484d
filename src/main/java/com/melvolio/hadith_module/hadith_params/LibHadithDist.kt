/*
 * Hook that initHadithDist forwards the ComponentActivity to, unchanged, when set.
 */
package com.melvolio.hadith_module.hadith_params

import androidx.activity.ComponentActivity

interface LibHadithDist {
    fun initHadithDist(componentActivity: ComponentActivity)
}
