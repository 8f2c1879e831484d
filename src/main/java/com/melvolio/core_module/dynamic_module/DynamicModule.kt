/*
 * Pairs a module name with an optional callback for install events.
 */
package com.melvolio.core_module.dynamic_module

data class DynamicModule(
    val name: String,
    val callback: DynamicModuleCallback?
)
