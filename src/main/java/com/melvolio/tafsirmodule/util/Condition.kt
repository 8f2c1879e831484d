package com.melvolio.tafsirmodule.util

/**
 * Checked to decide when a pending runnable may run.
 */
interface Condition {
    fun isSatisfied(): Boolean
}
