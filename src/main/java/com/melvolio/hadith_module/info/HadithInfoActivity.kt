package com.melvolio.hadith_module.info

import android.os.Bundle
import com.melvolio.core_module.activity_lib.AppCompatActivityLib

/**
 * Shows a hadith-related text (a book's description, a hadith's tahqiq or explanation): hosts
 * HadithInfoFragment, which reads the same extras ("header_title", "details", "IS_HTML",
 * "is_spn_details", "explanation_title", "explanation_details") as its arguments.
 */
class HadithInfoActivity : AppCompatActivityLib() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = HadithInfoFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }
}
