/*
 * Key function that returns null for every item it receives.
 */
package com.melvolio.core_module.composable

object DefaultItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
