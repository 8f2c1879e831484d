/*
 * Shows a LanguageFragment as the whole screen and, when the fragment reports a Next click through
 * AppCommonListener, returns RESULT_OK with the IS_LANG_CHANGE flag to the caller and closes. Bar
 * colors and content insets are set up before the fragment is attached.
 */
package com.melvolio.language

import android.content.Intent
import android.os.Bundle
import com.melvolio.app_intro.LanguageFragment
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener

class LanguageActivity : AppCompatActivityLib(), AppCommonListener {

    private val activity: LanguageActivity by lazy { this }
    private val colorUtils by lazy { ColorUtils() }
    /**
     * The !! throws if initColorModel returns null, so onCreate fails at the inset fix.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            val languageFragment = LanguageFragment
                .newInstance(true).apply {
                    // The activity's intent extras become the fragment's arguments.
                    arguments = intent.extras
                }

            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, languageFragment)
                .commit()
        }
    }


    override fun onLanguageNextClick() {
        val resultIntent = Intent()
        resultIntent.putExtra(Constants.IS_LANG_CHANGE, true)

        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
