/*
 * Builds a login prompt with OkCancelDontShowAgainDialogClass, using an empty title. The block
 * handed to loadDialog opens AuthenticationActivity for a result under request code 3434. When the
 * caller asks for it, the dialog's don't-show-again view is also switched on, given a key string
 * and the result of isAppOpensMoreThanFiveTimes. The second method has an empty body.
 */
package com.melvolio.salattime.dialog

import android.app.Activity
import android.content.Intent
import com.melvolio.authentication.AuthenticationActivity
import com.melvolio.core_module.dialog.OkCancelDontShowAgainDialogClass
import com.utils.settings.isAppOpensMoreThanFiveTimes

class AdFreeRegistrationDialog(val activity: Activity) {


    fun loadServerAdOffRegistrationRequiredDialog(willVisibleDontShowView: Boolean = false) {

        val message = "\u0986\u09b2\u09b9\u09be\u09ae\u09a6\u09c1\u09b2\u09bf\u09b2\u09cd\u09b2\u09be\u09b9\u09cd\u200c, \u09ae\u09c1\u09b8\u09b2\u09bf\u09ae \u09ac\u09be\u0982\u09b2\u09be \u0986\u09aa\u09be\u09a4\u09a4 \u0997\u09c1\u0997\u09b2 \u0985\u09cd\u09af\u09be\u09a1-\u09ab\u09cd\u09b0\u09bf \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964 \u0986\u09aa\u09a8\u09bf \u09e8 \u0995\u09cd\u09b2\u09bf\u0995\u09c7 \u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c7 \u09b8\u09c1\u09ac\u09bf\u09a7\u09be\u099f\u09bf \u0997\u09cd\u09b0\u09b9\u09a3 \u0995\u09b0\u09c1\u09a8\u0964 (\u09b2\u0997\u0987\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09b2\u09c7 \u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0 \u0995\u09cd\u09af\u09be\u09b6 \u0995\u09cd\u09b2\u09bf\u09df\u09be\u09b0 \u0995\u09b0\u09c1\u09a8)\u0964"

        val dialog = OkCancelDontShowAgainDialogClass(
            activity,
            "", message, "বাদ দিন", "লগইন"
        )
        // With the default false, willVisibleDontShowView is never called on this dialog.
        if (willVisibleDontShowView) {
            dialog.willVisibleDontShowView(
                "will_show_registration_dialog_for_server_ad_off",
                activity.isAppOpensMoreThanFiveTimes()
            )
        }
        dialog.loadDialog {

            val i = Intent(activity, AuthenticationActivity::class.java)
            // The true extra is for AuthenticationActivity to read. The login result returns to
            // this activity's onActivityResult with request code 3434, which differs from the
            // codes used by the other login prompts in this package.
            i.putExtra("will_finish_activity", true)
            activity.startActivityForResult(i, 3434)

        }
    }

    fun loadServerAdTurnedOffDialog() {
    }


}
