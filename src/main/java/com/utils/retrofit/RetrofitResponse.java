/*
 * Turns a Retrofit call result into a StatusResponseReason. A successful body is re-serialised to
 * JSON with Gson, and a failed call's error body is read as text. Either string then goes to
 * onResponseResult, which pulls out the status and an optional reason. getErrorMessage handles
 * thrown failures instead: an HTTP error yields the REASON from its error body, timeouts and
 * connection failures yield string resources, and anything else yields the throwable's own
 * message.
 */
package com.utils.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melvolio.R;
import com.utils.ApiKeys;
import com.utils.retrofit.utility.Utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import static com.utils.Utils.LOG_TAG;

public class RetrofitResponse {
    Utils utils;

    public static StatusResponseReason retrofitResponse(Context mContext, Response<Object> response, boolean toShow) {
        String successResponse = "";
        if (response.isSuccessful()) {
            Gson gson = new Gson();
            successResponse = gson.toJson(response.body());
        } else {
            // On failure the error body text replaces the success payload, so the status and
            // reason are parsed from the server's error JSON.
            successResponse = getErrorResponse(response.errorBody());
            String errorMessage = "";
            // Codes other than 400, 401, 404 and 500 leave errorMessage empty. The message is only
            // logged and never affects the returned value.
            switch (response.code()) {
                case 400:
                case 401:
                    errorMessage = "Error occured.";
                    break;
                case 404:
                    errorMessage = "Resource not found";
                    break;
                case 500:
                    errorMessage = response.message() + " : " + response.errorBody() + " : " + response.toString() + " Something is getting wrong";
                    break;
            }

            Log.d(LOG_TAG, "errorMessage: " + errorMessage);
        }

        Log.d(LOG_TAG, "successResponse: " + successResponse);
        return onResponseResult(mContext, successResponse, toShow);
    }

    /**
     * Returns "" when the body is null or reading it throws. OkHttp's string() consumes the body,
     * so each body should be read once.
     */
    public static String getErrorResponse(ResponseBody errorResponse) {
        String errorResponseString = "";
        if (errorResponse != null) {
            try {
                errorResponseString = errorResponse.string();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return errorResponseString;
    }

    public static StatusResponseReason onResponseResult(Context mContext, String success, boolean toShow) {
        // status stays -1 when the text is not JSON or has no integer STATUS, because getInt
        // throws and is caught. For example, {"reason":"x"} gives status -1 and reason "".
        int status = -1;
        String reason = "";
        try {
            JSONObject jsonObject = new JSONObject(success);
            status = jsonObject.getInt(ApiKeys.STATUS);
            if (jsonObject.has(ApiKeys.REASON)) {
                reason = jsonObject.getString(ApiKeys.REASON);
                // A blank reason is normalised to "", so {"status":1,"reason":"  "} yields status
                // 1 and reason "".
                if(TextUtils.isEmpty(reason) || TextUtils.isEmpty(reason.trim())){
                    reason = "";
                }
            }
            Log.d(LOG_TAG, "Status: " + status);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("HADITH_RETROFIT_LIB", "retrofit response initial parse exception: " + Objects.requireNonNull(e.getMessage()));
        }
        // The raw payload is always passed through unchanged, even when parsing failed.
        return new StatusResponseReason(status, success, reason);
    }

    public static String getErrorMessage(Context mContext, Throwable t) {
        if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            Response<?> errorResp = e.response();
            // With no response attached, e.message() is parsed as JSON instead, and plain text
            // there ends up as "".
            return retrofitErrorMessage(errorResp != null ? getErrorResponse(errorResp.errorBody()) : e.message());
        } else if ((t instanceof SocketTimeoutException) || (t instanceof TimeoutException)) {
            return mContext.getResources().getString(R.string.error_msg_timeout);
        } else if (t instanceof ConnectException) {
            return mContext.getResources().getString(R.string.failed_to_connect_with_server);
        } else {
            // May return null when the throwable has no message.
            return t.getMessage();
        }

    }

    /**
     * Returns the REASON value only when it is a non-empty String; a non-JSON input, a missing key
     * or a non-string value all give "".
     */
    private static String retrofitErrorMessage(String errorMessage) {
        String error = errorMessage;
        Log.d(LOG_TAG, "error: " + error);
        try {
            JSONObject jsonObject = new JSONObject(error);
            if (jsonObject.has(ApiKeys.REASON)) {
                if (jsonObject.get(ApiKeys.REASON) instanceof String) {
                    String message = jsonObject.getString(ApiKeys.REASON);
                    if (!TextUtils.isEmpty(message)) {
                        return jsonObject.getString(ApiKeys.REASON);
                    }
                }
            }
            return "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
