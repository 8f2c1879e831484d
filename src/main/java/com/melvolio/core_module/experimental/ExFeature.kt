/*
 * Holds one feature's key, default state, title key and nested sub-features.
 */
package com.melvolio.core_module.experimental

open class ExFeature(
    val key: String, val enabledByDefault: Boolean, val localizedTitleKey: String, val subFeature: List<ExFeature> = emptyList()
) {
}
