/*
 * Declares one Retrofit GET endpoint that returns reciter data as a deferred Call.
 */
package com.dorrovia.tos.webapi;

import com.dorrovia.utils.webapi.reciter.ReciterData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebInterface {

    @GET(WebMethod.RECITER_DATA)
    Call<ReciterData> getReciterData();


}
