/*
 * Page script running in the bKash checkout WebView calls these methods to report progress and
 * results to the checkout activity. The dialog callback marks the dialog as open and hides the
 * spinner. The three switchActivity overloads pick success, cancellation or error by their
 * argument count and pass a message and code to the activity's finishActivity. For cancellation
 * and error, the status arrives as JSON text whose responseJSON.error field becomes the message.
 */
package com.melvolio.donation.bkash.utility;

import android.util.Log;
import android.view.View;

import com.melvolio.donation.bkash.activity.BkashWebViewCheckoutActivity;

import org.json.JSONObject;

public class JavaScriptInterface {

    /**
     * The activity whose fields and methods every callback reads or writes; these calls arrive on
     * the WebView's JavaScript thread.
     */
    BkashWebViewCheckoutActivity activity;

    public JavaScriptInterface(BkashWebViewCheckoutActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from page script once the bKash dialog shows: pending cancellation callbacks are
     * removed, the flag is set and the spinner hidden. These run on the WebView's JavaScript
     * thread, not the UI thread, so the spinner is hidden on the UI thread.
     */
    @SuppressWarnings("unused")
    @android.webkit.JavascriptInterface
    public void afterPopupBkashDialog() {

        final String TAG = "DREG_BKASH";

        Log.d(TAG, "afterPopupBkashDialog");

        activity.bkashCancellationRemoveCallbacks();

        activity.bkashDialogOpened = true;

        activity.runOnUiThread(() -> activity.binding.progressBar.setVisibility(View.GONE));

    }

    @SuppressWarnings("unused")
    @android.webkit.JavascriptInterface
    public void switchActivity(String status, String paymentID, String trxID, String amount) {

        final String TAG = "DREG_BKASH";

        Log.d(TAG, "paymentID: " + paymentID);
        Log.d(TAG, "trxID: " + trxID);
        Log.d(TAG, "amount: " + amount);

        String msg = "paymentID: " + paymentID + "\n"
                + "trxID: " + trxID + "\n"
                + "amount: " + amount + "\n";

        // The success message joins paymentID, trxID and amount on separate lines, and the raw
        // status is passed through unchanged.
        activity.finishActivity(status, msg, Constants.BKASH_PAYMENT_CODE_SUCCESS);

    }

    @SuppressWarnings("unused")
    @android.webkit.JavascriptInterface
    public void switchActivity(String status) {

        String errMsg = getErrMsg(status);

        // The one-argument form is reported as a cancellation; only the message parsed from status
        // is passed on, not status itself.
        activity.finishActivity(errMsg, Constants.BKASH_PAYMENT_CODE_CANCELLED);

    }

    @SuppressWarnings("unused")
    @android.webkit.JavascriptInterface
    public void switchActivity(String eventType, String status) {

        String errMsg = getErrMsg(status);

        // The two-argument form is reported as an error, with eventType taking the status slot and
        // the parsed message following it.
        activity.finishActivity(eventType, errMsg, Constants.BKASH_PAYMENT_CODE_ERROR);

    }

    private String getErrMsg(String status) {

        final String TAG = "DREG_BKASH";

        Log.d(TAG, "errorMessageJson: " + status);

        String errorMsg = getErrorMsg(status);

        Log.d(TAG, "errorMsg: " + errorMsg);

        return errorMsg;

    }

    private String getErrorMsg(String errorMessage) {

        // Stays empty if parsing throws for any reason. For example,
        // {"responseJSON":{"error":"timeout"}} yields "timeout", while plain text, or JSON without
        // responseJSON or error, yields "".
        String errMsg = "";

        try {
            JSONObject jsonObject = new JSONObject(errorMessage);
            JSONObject responseJSON = jsonObject.getJSONObject("responseJSON");
            errMsg = responseJSON.getString("error");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return errMsg;
    }
}
