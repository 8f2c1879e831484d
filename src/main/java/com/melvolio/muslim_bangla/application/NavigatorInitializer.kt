/*
 * Points the bookmark module's navigator provider at this app's implementation; each call replaces
 * it with a new BookmarkModuleNavigatorImpl.
 */
package com.melvolio.muslim_bangla.application

import com.melvolio.bookmark.core.navigation.bookmark.BookmarkModuleNavigatorProvider
import com.melvolio.muslim_bangla.core.navigation.impl.bookmark.BookmarkModuleNavigatorImpl

fun setupOtherModule() {
    BookmarkModuleNavigatorProvider.bookmarkModuleNavigator =
        BookmarkModuleNavigatorImpl()
}
