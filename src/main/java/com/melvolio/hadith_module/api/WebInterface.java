/*
 * A Retrofit service with one GET call to a caller-supplied full URL, returning the body as a
 * String.
 */
package com.melvolio.hadith_module.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WebInterface {

    @GET
    Call<String> getStringData(@Url String url);

}
