// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth.kt in this folder): the
// user of the stand-in holds only an id; name, e-mail and picture stay empty.
package com.google.firebase.auth

import android.net.Uri

class FirebaseUser internal constructor(
    val uid: String,
    val displayName: String? = null,
    val email: String? = null,
    val photoUrl: Uri? = null,
)
