/*
 * This bridge object is exposed to page script in a WebView checkout screen and turns page events
 * into calls on the owning activity. afterPopupBkashDialog hides the progress bar once the payment
 * dialog shows. The switchActivity overloads close the activity with a success, cancel or error
 * code. Error payloads arrive as JSON text and are reduced to their error string, or to "" when
 * that fails.
 */
package com.melvolio.biniyog.bkash.utility;

import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.melvolio.biniyog.bkash.activity.BkashWebViewCheckoutActivity;

import org.json.JSONObject;

public class JavaScriptInterface {

    /**
     * Package-private activity reference held for the bridge's whole life; every method reaches
     * into its fields or methods.
     */
    BkashWebViewCheckoutActivity activity;

    public JavaScriptInterface(BkashWebViewCheckoutActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void afterPopupBkashDialog() {
        Log.d("BKASH", "afterPopupBkashDialog");
        // The pending cancellation callbacks are removed first, and only then is the dialog marked
        // open. Page script calls this on the WebView's JavaScript thread: the view is set on the
        // UI thread.
        activity.bkashCancellationRemoveCallbacks();
        activity.bkashDialogOpened = true;
        activity.runOnUiThread(() -> activity.binding.progressBar.setVisibility(View.GONE));
    }

    @JavascriptInterface
    public void switchActivity(String id, String paymentID, String trxID, String amount) {

        Log.d("BKASH", "paymentID: " + paymentID);
        Log.d("BKASH", "trxID: " + trxID);
        Log.d("BKASH", "amount: " + amount);

        // Each value sits on its own line with a trailing newline, for example "paymentID:
        // P1\ntrxID: T9\namount: 100\n"; a null value prints as "null".
        String transactionInfoMessage =
                "paymentID: " + paymentID + "\n"
                        + "trxID: " + trxID + "\n"
                        + "amount: " + amount + "\n";

        activity.finishActivity(id,transactionInfoMessage , Constants.BKASH_PAYMENT_CODE_SUCCESS);
    }
    /**
     * Page script picks an overload by argument count: one argument means cancellation and two
     * mean an error tied to id. Both pass the raw JSON through getErrMsg first.
     */
    @JavascriptInterface
    public void switchActivity(String errorMessage) {

        final String errorMsg = getErrMsg(errorMessage);

        activity.finishActivity(errorMsg ,Constants.BKASH_PAYMENT_CODE_CANCELLED);
    }

    @JavascriptInterface
    public void switchActivity(String id, String errorMessage) {

        final String errorMsg = getErrMsg(errorMessage);

        activity.finishActivity(id ,errorMsg ,Constants.BKASH_PAYMENT_CODE_ERROR);
    }

    private String getErrMsg(String errorMessage){
        Log.d("BKASH", "errorMessageJson: " + errorMessage);
        final String errorMsg = getErrorMsg(errorMessage);
        Log.d("BKASH", "errorMsg: " + errorMsg);
        return errorMsg;
    }

    /**
     * Expects {"responseJSON":{"error":"..."}}, so that shape with "Timeout" gives "Timeout".
     * Plain text or a missing key throws inside the try, is caught, and gives "".
     */
    private String getErrorMsg(String errMsg) {
        try {
            JSONObject rootObject = new JSONObject(errMsg);
            JSONObject errJsonObject = rootObject.getJSONObject("responseJSON");
            return errJsonObject.getString("error");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
