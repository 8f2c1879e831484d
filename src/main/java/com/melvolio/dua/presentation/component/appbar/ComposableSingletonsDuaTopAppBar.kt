/*
 * Holds fixed composable lambdas for the app bar's slots: menu, search, download and back icons,
 * each a Material Icon with a Bengali content description, plus an empty actions slot, so callers
 * can pass these prebuilt lambdas.
 */
package com.melvolio.dua.presentation.component.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * As a Kotlin object, each lambda below is created once and shared by every caller.
 */
internal object ComposableSingletonsDuaTopAppBar {
    /**
     * The content description is the text accessibility services announce for this icon.
     */
    val menuIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Menu,
            contentDescription = "মেনু খুলুন"
        )
    }

    val searchIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "খুঁজুন"
        )
    }

    val downloadIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Download,
            contentDescription = "ডাউনলোড করুন"
        )
    }

    // Empty action slot for the app bar
    val emptyActions: @Composable RowScope.() -> Unit = @Composable {
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts, so it points back in either
     * direction.
     */
    val backIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "পেছনে যান"
        )
    }
}
