/*
 * Treats a context as a tablet when its smallest screen width reaches 600 dp.
 */
package com.melvolio.core_module.core.util.dimension

import android.content.Context

fun Context.isTablet(): Boolean =
    resources.configuration.smallestScreenWidthDp >= 600
