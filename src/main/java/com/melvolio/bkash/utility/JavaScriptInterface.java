/*
 * Bridges page JavaScript to the checkout activity: each @JavascriptInterface method receives a
 * callback from the bKash page and passes a message and result code to the activity's
 * finishActivity. The switchActivity overloads are told apart by argument count: four strings
 * report success, one reports a cancellation, two report an error. Error payloads are parsed as
 * JSON, and their responseJSON.error field becomes the message.
 */
package com.melvolio.bkash.utility;

import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.melvolio.bkash.activity.BkashWebViewCheckoutActivity;

import org.json.JSONObject;

public class JavaScriptInterface {
    /**
     * The constructor sets this once, and every callback reads and writes its fields.
     */
    BkashWebViewCheckoutActivity activity;


    public JavaScriptInterface(BkashWebViewCheckoutActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from page JavaScript once the bKash dialog is shown; clears the pending cancellation
     * callbacks and hides the progress bar on the UI thread.
     */
    @JavascriptInterface
    public  void afterPopupBkashDialog() {
        Log.d("DREG_BKASH","afterPopupBkashDialog");
        activity.bkashCancellationRemoveCallbacks();
        activity.bkashDialogOpened=true;
        // JavaScript bridge calls arrive off the main thread, so the view change is posted to the
        // UI thread.
        activity.runOnUiThread(() -> activity.binding.progressBar.setVisibility(View.GONE));
    }

    @JavascriptInterface
    public void switchActivity(String result,String paymentID,String trxID,String amount) {

        Log.d("DREG_BKASH","paymentID: "+paymentID);
        Log.d("DREG_BKASH","trxID: "+trxID);
        Log.d("DREG_BKASH","amount: "+amount);
        // For example, P1, T1 and 100 give "paymentID: P1\ntrxID: T1\namount: 100\n".
        String resultString = "paymentID: "+paymentID+"\ntrxID: "+trxID+"\namount: "+amount+"\n";
        activity.finishActivity(result,resultString,Constants.BKASH_PAYMENT_CODE_SUCCESS);
    }

    @JavascriptInterface
    public void switchActivity(String errorMessage) {
        String result = getErrMsg(errorMessage);
        activity.finishActivity(result, Constants.BKASH_PAYMENT_CODE_CANCELLED);
    }

    @JavascriptInterface
    public void switchActivity(String statusCode,String statusMessage) {
        String result = getErrMsg(statusMessage);
        activity.finishActivity(statusCode, result, Constants.BKASH_PAYMENT_CODE_ERROR);
    }

    private String getErrMsg(String errorMessage) {
        Log.d("DREG_BKASH", "errorMessageJson: " + errorMessage);
        String errMsg = getErrorMsg(errorMessage);
        Log.d("DREG_BKASH", "errorMsg: " + errMsg);
        return errMsg;
    }

    /**
     * Any parse failure or missing key is caught, so the result stays the empty string.
     */
    private String getErrorMsg(String errorMessage) {
        String error = "";
        try{
            JSONObject jObj = new JSONObject(errorMessage);
             error = jObj.getJSONObject("responseJSON").getString("error");
        }catch (Exception e){
            e.printStackTrace();
        }
        return error;
    }
}
