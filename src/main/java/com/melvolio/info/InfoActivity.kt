package com.melvolio.info

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvolio.R

/**
 * Hosts InfoFragment; the caller's extras (header_title, details, is_spn_details, IS_HTML) become
 * the fragment's arguments.
 */
class InfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.infoContainer, InfoFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
