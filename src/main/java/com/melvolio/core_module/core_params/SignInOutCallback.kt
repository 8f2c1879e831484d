/*
 * Sign-in/out callback; implementers must supply signInOut, which has no default.
 */
package com.melvolio.core_module.core_params

interface SignInOutCallback {
    fun signInOut()
}
