// Stand-in for Firebase Authentication's Google provider (see FirebaseAuth.kt in this folder).
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
