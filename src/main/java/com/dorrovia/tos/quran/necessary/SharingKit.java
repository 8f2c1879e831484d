/*
 * Hands a plain-text message to any app that accepts ACTION_SEND, or shows a short toast when no
 * such app is found.
 */
package com.dorrovia.tos.quran.necessary;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.melvolio.core_module.localization.Constants;

public class SharingKit {


    public void sendViaIntent(Activity activity, String msg) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");

        // Checking first avoids starting an intent that no installed app can handle.
        if (Utils.isIntentAvailable(activity, sendIntent) == true) {
            activity.startActivity(sendIntent);
        } else {
            // The toast text depends on the language code: "bn" gets the localized string, every
            // other code gets the English message.
            if (Constants.LANGUAGE_CODE.equals("bn"))
                Toast.makeText(activity, "\u0986\u09df\u09be\u09a4\u099f\u09bf \u09b6\u09c7\u09df\u09be\u09b0 \u0995\u09b0\u09be\u09b0 \u09ae\u09a4 \u0995\u09cb\u09a8 \u0985\u09aa\u09b6\u09a8 \u09a8\u09c7\u0987\u2026", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(activity, "No action to perform share.", Toast.LENGTH_SHORT).show();
        }
    }

}
