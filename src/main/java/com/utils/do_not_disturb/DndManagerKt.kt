/*
 * Log tags: TAG for general messages, TAG_ROUTE for method-entry traces.
 */
@file:JvmName("DndManagerKt")

package com.utils.do_not_disturb

const val TAG = "libDnd"
const val TAG_ROUTE = "libDnd_route"
