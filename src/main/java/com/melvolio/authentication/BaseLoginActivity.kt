/*
 * Declares an activity subclass whose onCreate only delegates to the AppCompatActivityOrientation
 * implementation.
 */
package com.melvolio.authentication

import android.os.Bundle
import com.lorsano.AppCompatActivityOrientation

class BaseLoginActivity : AppCompatActivityOrientation() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
