/*
 * Opens article pages by appending a query string to the shared article URL and handing the result
 * to the navigator. With a null navigator, nothing opens.
 */
package com.melvolio.bookmark.core.navigation.destination.article

import android.app.Activity
import com.melvolio.bookmark.core.navigation.bookmark.BookmarkModuleNavigator
import com.melvolio.bookmark.core.network.constants.articleUrl
import com.melvolio.core_module.addQuery
import com.melvolio.core_module.localization.Constants

fun Activity.articleWebviewActivityWithQueryParam(queryParam: String,navigator: BookmarkModuleNavigator?) {
    val articleUrl = articleUrl
    articleWebviewActivity(articleUrl.addQuery(queryParam),navigator)
}

fun Activity.articleWebviewActivity(url: String,navigator: BookmarkModuleNavigator?) {
    // Hides the toolbar and passes notice screen id 9; every other option keeps the interface
    // default.
    navigator?.goToWebView(
        this,
        title = Constants.localizedString.mArticle,
        url = url,
        willShowToolbar = false,
        noticeScreenId = 9
    )
}
