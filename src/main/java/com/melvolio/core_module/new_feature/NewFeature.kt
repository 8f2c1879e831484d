package com.melvolio.core_module.new_feature

/**
 * A feature that can be switched on as "new": key is its preference key, isNew the value it has
 * until one is stored, group the family of screens it belongs to.
 */
open class NewFeature(val key: String, val isNew: Boolean, val group: String)
