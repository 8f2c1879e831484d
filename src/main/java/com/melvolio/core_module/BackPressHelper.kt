package com.melvolio.core_module

import androidx.activity.ComponentActivity
import androidx.activity.addCallback

/**
 * Runs [onBackPressed] instead of the default back handling (system back and gesture) for the
 * activity's lifetime.
 */
fun ComponentActivity.whenBackPressed(onBackPressed: () -> Unit) {
    onBackPressedDispatcher.addCallback(this) {
        onBackPressed()
    }
}
