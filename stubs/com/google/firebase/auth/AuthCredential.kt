// Stand-in for Firebase Authentication's credential (see FirebaseAuth.kt in this folder): it holds
// the Google id token it was made from.
package com.google.firebase.auth

open class AuthCredential internal constructor(internal val idToken: String?)
