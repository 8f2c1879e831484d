/*
 * Makes a DuaRepositoryImpl available through the composition and builds ViewModels that take it
 * as a constructor argument. Both helpers read the repository from LocalDuaRepository, wrap the
 * caller's lambda in a ViewModelProvider.Factory and request the ViewModel from the current
 * ViewModelStoreOwner. A provider for LocalDuaRepository and a store owner must therefore both
 * exist above the calling composable.
 */
package com.melvolio.dua.presentation.util

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvolio.dua.data.repository.DuaRepositoryImpl

/**
 * With no default value, reading current outside a provider throws IllegalStateException through
 * error.
 */
val LocalDuaRepository = staticCompositionLocalOf<DuaRepositoryImpl> {
    error("No DuaRepository provided! Make sure DuaApp wraps content with LocalDuaRepository provider.")
}


@Composable
inline fun <reified VM : ViewModel> duaViewModel(
    key: String? = null,
    crossinline create: (DuaRepositoryImpl) -> VM
): VM {
    val repository = LocalDuaRepository.current
    // The factory ignores modelClass and casts the lambda's result, which holds because viewModel
    // requests VM itself. It is only invoked when the owner's store has no ViewModel for this
    // class and key, so recomposition reuses the stored instance.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return create(repository) as T
        }
    }
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Owners that supply default extras pass them on to the ViewModel; others get
    // CreationExtras.Empty.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    return viewModel(owner, key, factory, extras)
}

@Composable
inline fun <reified VM : ViewModel> duaAndroidViewModel(
    key: String? = null,
    crossinline create: (Application, DuaRepositoryImpl) -> VM
): VM {
    val repository = LocalDuaRepository.current
    val context = LocalContext.current
    // Casting applicationContext throws ClassCastException if it is not an Application.
    val application = context.applicationContext as Application
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return create(application, repository) as T
        }
    }
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    return viewModel(owner, key, factory, extras)
}
