/*
 * Forwards calls to the global callbacks, doing nothing when the params or the callback are null.
 */
package com.melvolio.core_module.core_params

fun setupSignInOut() {
    coreModuleParams?.signInOutCallback?.signInOut()
}

fun setupDuaReport(duaTitle: String?) {
    coreModuleParams?.reportCallback?.duaReport(duaTitle = duaTitle)
}
