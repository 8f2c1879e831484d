/*
 * Carries the outcome of one language's version check, including whether an update exists and
 * whether the dialog should appear now.
 */
package com.melvolio.dua.domain.usecase

data class DuaVersionResult(
    val langCode: String,
    val installedVersion: String,
    val remoteVersion: String,
    val isUpdateAvailable: Boolean,
    val shouldShowDialog: Boolean
)
