/*
 * Lambda-compatible callback that receives a loaded KitabDataObj.
 */
package com.utils.listeners

import com.melvolio.book_module.model.kitab.KitabDataObj

fun interface KitabListener {
    fun onKitabLoaded(kitabDataObj: KitabDataObj)
}
