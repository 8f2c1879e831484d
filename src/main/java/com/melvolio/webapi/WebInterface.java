/*
 * Declares the app's Retrofit HTTP calls for memberships, reciters, quiz questions, feedback,
 * lectures, speakers and payments; every method returns a Call that does nothing until the caller
 * runs execute or enqueue. Methods whose @GET or @POST has no path take a @Url argument instead.
 * That argument can be a full address on another host or a path relative to the base URL the
 * Retrofit instance was built with.
 */
package com.melvolio.webapi;

import com.google.gson.JsonObject;
import com.melvolio.biniyog.model.sadaqah_list.SadaqahData;
import com.melvolio.biniyog.model.sadaqah_response.SadaqahResponse;
import com.melvolio.biniyog.nagad.model.Nagad;
import com.melvolio.boyan.model.lecture.LectureResponse;
import com.melvolio.boyan.model.speaker.SpeakerResponse;
import com.melvolio.core_module.sign_in_helper.SubscriptionData;
import com.melvolio.question.additional_question.AudioQuestion;
import com.melvolio.question.additional_question.WrittenQuestion;
import com.melvolio.webapi.ask_question_response.AskQuestionResponse;
import com.melvolio.webapi.feedback.Feedback;
import com.dorrovia.utils.webapi.reciter.ReciterData;
import com.melvolio.webapi.reciterCount.ReciterCount;
import com.melvolio.webapi.topicResponse.TopicResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WebInterface {

    //------ Sadaqah - Membership
    @GET
    Call<SadaqahData> getSadaqahData(@Url String url);

    /**
     * The String result needs a converter on the Retrofit instance that can produce String, or
     * creating this call fails.
     */
    @GET
    Call<String> getStringData(@Url String url);

    /**
     * The constant carries its own query string, so reciters always come ordered by sequence
     * ascending, with no parameters to pass.
     */
    @GET(WebMethod.RECITER_DATA)
    Call<ReciterData> getReciterData();

    @GET
    Call<ReciterCount> reciterCount(@Url String url,@Query("option") String option);

    /**
     * Each map entry becomes one form field through its value's toString; Retrofit throws on a
     * null key or value.
     */
    @FormUrlEncoded
    @POST
    Call<SadaqahResponse> postSadaqahValues(@Url String url, @FieldMap HashMap<String, Object> map);

    /**
     * The JSON content type is fixed here; how the String body is written depends on the converter
     * that handles String.
     */
    @Headers({"Content-Type: application/json"})
    @POST(WebMethod.STAT)
    Call<String> sendStat(@Body String body);

    @GET
    Call<SubscriptionData> getSubscriptionData(@Header("Authorization") String token, @Url String versionCodeName, @Query("device_token") String device_token);

    //--------Qur'an Quiz
    @GET(WebMethod.TOPICS + "/" + WebMethod.WITH_CHILDREN)
    Call<TopicResponse> getTopicListWithChildren(@Query("show") String show);

    /**
     * The topics list is sent as one repeated topics field per element, and a null field is left
     * out of the form.
     */
    @FormUrlEncoded
    @POST(WebMethod.ASK_QUESTION)
    Call<AskQuestionResponse> requestForQuestion(@Header("Authorization") String authorization,
                                                 @Field("title")String title,
                                                 @Field("topics") ArrayList<Integer> topics,
                                                 @Field("additional_question") Boolean additional_question,
                                                 @Field("country_code") String country_code);

    /**
     * Both eligibility checks send the same header and country_code query and differ only in path
     * and result type.
     */
    @GET(WebMethod.ADDITIONAL_QUESTION)
    Call<WrittenQuestion.ResultHolder> checkAdditionalQuestionEligibility(@Header("Authorization") String authorization, @Query("country_code") String country_code);

    @GET(WebMethod.VOICE_CALL_QUESTION)
    Call<AudioQuestion.ResultHolder> checkVoiceCallEligibility(@Header("Authorization") String authorization,
                                                               @Query("country_code") String country_code);

    @FormUrlEncoded
    @POST(WebMethod.FEEDBACK)
    Call<Feedback> sendFeedback(@FieldMap HashMap<String, String> stringObjectHashMap);

    //Boyan
    @GET("lectures")
    Call<LectureResponse> getLatestLecture(@Query("show") String show, @Query("order") String sortOrder);

    @GET("lectures")
    Call<LectureResponse> getSearchedLecture(@Query("q") String key, @Query("show") String show, @Query("order") String sortOrder);

    @GET("speaker/{speakerId}/lectures")
    Call<LectureResponse> getLecture(@Path("speakerId") String speaker_id, @Query("show") String show);

    @GET("speakers")
    Call<SpeakerResponse> getSpeakers(@Query("show") String show, @Query("order") String sortOrder, @Query("direction") String direction);

    // Nagad Payment
    @FormUrlEncoded
    @POST("payment/create")
    Call<Nagad> requestForNagadPaymentUrl(@Header("Authorization") String authorization,
            @Field("paymentMethod") String paymentMethod,
            @Field("amount") String amount,
            @Field("membershipId") String membershipId);

    @FormUrlEncoded
    @POST("amarpay/payment-invoice")
    Call<JsonObject> payWithAmarPay(@Header("Authorization") String authorization,
                                    @FieldMap HashMap<String, Object> postData);
}
