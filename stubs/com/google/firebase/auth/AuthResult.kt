// Stand-in for Firebase Authentication's sign-in result (see FirebaseAuth.kt in this folder).
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
