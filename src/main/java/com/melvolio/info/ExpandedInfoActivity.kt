package com.melvolio.info

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvolio.R

/**
 * Hosts ExpandedInfoFragment, the questions and answers read from the asset JSON that the caller
 * names (extras header_title, asset_json, can_skip).
 */
class ExpandedInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.infoContainer, ExpandedInfoFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
