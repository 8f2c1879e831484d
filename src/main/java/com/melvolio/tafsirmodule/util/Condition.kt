/*
 * Single-method check that PendingMethod polls to decide when deferred work may run.
 */
package com.melvolio.tafsirmodule.util

fun interface Condition {
    fun isSatisfied(): Boolean
}
