/*
 * Builds the article web URL from a fixed base by adding, in order, the theme, a bearer token when
 * one exists, and a version parameter.
 */
package com.melvolio.bookmark.core.network.constants

import android.content.Context
import com.melvolio.core_module.addQuery
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.sign_in_helper.getUserBearerToken

private const val ARTICLE_BASE_URL = "https://article.app.example"

private val Context.articleRootUrl: String
    get() {
        val baseUrl = ARTICLE_BASE_URL
        // The theme is read from the Context on each access, so the URL follows the current theme.
        return baseUrl + "?type=muslimbangla_android&theme=${getThemeName()}"
    }

// The bearer token is only appended when the user is signed in.
val Context.articleUrl: String
    get() {
        val rootUrl: String = this.articleRootUrl
        val baseUrl: String = if (this.getUserBearerToken().isNullOrBlank()) rootUrl else rootUrl.addQuery("token=${this.getUserBearerToken()}")
        // The version is added last, after any token.
        return baseUrl.addQuery("version=2")
    }
