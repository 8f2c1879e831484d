package com.melvolio.core_module.network

object NetworkConstants {
    /** The user agent sent by the API clients and web views, that of Chrome on Android. */
    const val CHROME_USER_AGENT =
        "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
}
