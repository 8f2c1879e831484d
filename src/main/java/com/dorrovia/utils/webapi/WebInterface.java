/*
 * Retrofit API declaring one GET call that fetches reciter data sorted by sequence, ascending.
 */
package com.dorrovia.utils.webapi;

import com.dorrovia.utils.webapi.reciter.ReciterData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebInterface {
    @GET("reciters?order=sequence&direction=asc")
    Call<ReciterData> getReciterData();

}
