/*
 * Screenless activity: on creation it makes the bars transparent, starts WidgetService, shows a
 * toast in Bangla or English by isBanglaLanguage, then closes itself.
 */
package com.widget

import android.os.Build
import android.os.Bundle
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isFromAPI

class WidgetConfigure1: AppCompatActivityLib() {
    private val hafiziUtils by lazy {
        Utils()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.utils.Utils.transparentStatusAndNavigation(this)
        finishActivity()
    }

    private fun finishActivity(){
        WidgetService.start(this)
        hafiziUtils.showToast(this,
            if (isBanglaLanguage()){
                "\u0989\u0987\u099c\u09c7\u099f \u0986\u09aa\u09a1\u09c7\u099f \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964"
            }else{
                "Widget updated"
            }
        )

        finishFromBackground()
    }

    private fun finishFromBackground(){
        // finishAndRemoveTask also drops the task from recents; plain finish is the fallback on
        // older versions.
        if (isFromAPI(Build.VERSION_CODES.LOLLIPOP)){
            finishAndRemoveTask()
        }else{
            finish()
        }
    }
}
