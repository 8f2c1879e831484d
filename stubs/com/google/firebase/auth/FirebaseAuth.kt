// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry
// does not serve. Sign-in services are outside services: this stand-in keeps the signed-in user in
// memory. Signing in with a Google credential always succeeds and gives a user that carries no
// profile of its own (the app then takes name, e-mail and picture from the Google credential);
// signOut forgets the user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = FirebaseUser(uid = credential.idToken?.hashCode()?.toString() ?: "")
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val sharedInstance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = sharedInstance
    }
}
