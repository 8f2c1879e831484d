/*
 * Hands back a Volley call's result text, or its VolleyError.
 */
package com.utils.volley;

import com.android.volley.VolleyError;

public interface VolleyCallback {
    void onSuccess(String result);
    void onError(VolleyError error);
}
