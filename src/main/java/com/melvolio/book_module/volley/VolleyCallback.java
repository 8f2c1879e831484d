/*
 * Receives the string result or VolleyError of an asynchronous Volley request.
 */
package com.melvolio.book_module.volley;

import com.android.volley.VolleyError;

public interface VolleyCallback {
    void onSuccess(String result);
    void onError(VolleyError e);
}
