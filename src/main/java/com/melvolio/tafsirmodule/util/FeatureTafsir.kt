/*
 * Shared NewFeature instance that NewTafsir registers and then queries to choose the sura screen.
 */
package com.melvolio.tafsirmodule.util

import com.melvolio.core_module.new_feature.NewFeature

object FeatureTafsir : NewFeature("tafsir_version_2",false,"tafsir")
