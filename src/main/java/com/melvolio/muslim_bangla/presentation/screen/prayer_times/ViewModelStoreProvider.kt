/*
 * Returns the activity's ViewModelStore at call time, so ViewModels obtained through it are scoped
 * to that activity.
 */
package com.melvolio.muslim_bangla.presentation.screen.prayer_times

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
