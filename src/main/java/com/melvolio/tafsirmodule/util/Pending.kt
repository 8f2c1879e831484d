/*
 * One deferred Runnable plus the Condition that must hold before PendingMethod runs it.
 */
package com.melvolio.tafsirmodule.util

internal class Pending(val condition: Condition, val method: Runnable)
