/*
 * Reports whether dynamic modules are supported; the answer is always true.
 */
package com.utils.dynamicModule

object DynamicUtil {
    fun isDynamicModuleSupported(): Boolean {
        return true
    }
}
