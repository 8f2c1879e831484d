/*
 * Returns the activity's default ViewModel factory each time it is invoked, reading it at call
 * time rather than at construction.
 */
package com.melvolio.muslim_bangla.presentation.screen.prayer_times

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
