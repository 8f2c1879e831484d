/*
 * Log tags shared by the do-not-disturb code; JvmName sets the class name Java callers use for
 * them.
 */
@file:JvmName("DndManagerKt")

package com.melvolio.alarm.do_not_disturb

const val TAG = "libDnd"
const val TAG_ROUTE = "libDnd_route"
