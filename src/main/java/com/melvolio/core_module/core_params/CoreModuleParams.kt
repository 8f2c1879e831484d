/*
 * A global, nullable holder for optional sign-in/out and report callbacks.
 */
package com.melvolio.core_module.core_params

class CoreModuleParams {
    var signInOutCallback: SignInOutCallback? = null
    var reportCallback: ReportCallback? = null
}

var coreModuleParams: CoreModuleParams? = null
