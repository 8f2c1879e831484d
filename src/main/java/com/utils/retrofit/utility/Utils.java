/*
 * Shows centred toasts and keeps at most one on screen, because each new toast first cancels the
 * one held in the instance field. Also checks JSON for a non-empty string REASON and toasts it.
 * checkTokenExpired toasts the trimmed reason and then calls loggedOut when the status equals the
 * token-expired value.
 */
package com.utils.retrofit.utility;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.utils.ApiValues;

import org.json.JSONException;
import org.json.JSONObject;

import static android.text.TextUtils.isEmpty;
import static com.utils.ApiKeys.REASON;
import static com.utils.Utils.LOG_TAG;

public class Utils {

    /**
     * Holds the last toast this instance showed, so the next call can cancel it; separate
     * instances do not cancel each other.
     */
    private Toast toast; // Toast for show.

    /**
     * Show Toast message.
     *
     * @param msg : Message for show
     */
    public void showToast(Context context, int msg, int length) {
        showToast(context, context.getResources().getString(msg), length);
    }

    public void showToast(Context context, String msg, int length) {
        // The cancel runs before the empty check, so passing an empty message simply clears any
        // visible toast.
        cancelToast();
        if (!TextUtils.isEmpty(msg)) {
            toast = Toast.makeText(context, msg, length);

            if (toast != null) {
                // getView() can return null for plain-text toasts on newer Android, so it is
                // checked first.
                View view = toast.getView();
                TextView textView = view == null ? null : (TextView) view.findViewById(android.R.id.message);
                if (textView != null){
                    textView.setGravity(Gravity.CENTER);
                }
                toast.show();
            }

        }

    }

    /**
     * Cancel previous shown toast.
     */
    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void showReasonToast(Context context, JSONObject jsonObject) throws JSONException {
        if (Utils.isReason(jsonObject)) {
            showToast(context, jsonObject.getString(REASON), Toast.LENGTH_LONG);
        }
    }

    /**
     * Returns true only when the key exists, holds a String and is non-empty. For example,
     * {"reason":5} gives false, so numbers are never toasted.
     */
    public static boolean isReason(JSONObject jsonObject) throws JSONException {
        return jsonObject.has(REASON) &&
                jsonObject.get(REASON) instanceof String &&
                !isEmpty(jsonObject.getString(REASON));
    }

    public void checkTokenExpired(Context context, int status, String reason) {
        if (status == ApiValues.STATUS_OAUTH_TOKEN_EXPIRED) {
            // reason must be non-null whenever the status matches, since trim() is called on it.
            showToast(context, reason.trim(), Toast.LENGTH_LONG);
            Log.d(LOG_TAG, "Status success");

            loggedOut(context);

        }
    }

    public static void loggedOut(Context context) {
    }
}
