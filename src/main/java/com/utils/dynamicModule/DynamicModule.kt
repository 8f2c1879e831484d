/*
 * Pairs a module name with an optional callback for install events.
 */
package com.utils.dynamicModule

data class DynamicModule(
    val name: String,
    val callback: DynamicModuleCallback?
)
