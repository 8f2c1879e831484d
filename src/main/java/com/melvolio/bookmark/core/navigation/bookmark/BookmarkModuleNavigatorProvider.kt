/*
 * Holds one mutable navigator slot that callers read as nullable until something assigns it.
 */
package com.melvolio.bookmark.core.navigation.bookmark

object BookmarkModuleNavigatorProvider {
    var bookmarkModuleNavigator:BookmarkModuleNavigator? = null

}
