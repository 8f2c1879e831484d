/*
 * Reports whether dynamic modules are supported; the answer is fixed at true.
 */
package com.melvolio.core_module.dynamic_module

object DynamicUtil {
    fun isDynamicModuleSupported(): Boolean {
        return true
    }
}
