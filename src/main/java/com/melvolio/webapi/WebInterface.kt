/*
 * Declares the Retrofit endpoints for social sign-in, email OTP, account deletion, profile update,
 * payment start and phone verification. Each method returns an unexecuted Call that the caller
 * must execute or enqueue, and the response body becomes the declared type through the converters
 * set on the Retrofit instance. The paths have no leading slash, so they resolve against the base
 * URL's path.
 */
package com.melvolio.webapi

import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.model.biniyog.SSLPaymentRequest
import com.melvolio.model.zakat.SSLZakatPaymentRequest
import com.melvolio.webapi.otp_response.OtpResponse
import com.melvolio.webapi.updateUserResponse.UpdatedUserResponse
import com.melvolio.webapi.verification.Verification
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface WebInterfaceKt {

    /**
     * Sends every argument as a form field. lat and lng may be null, and Retrofit leaves a null
     * field out of the body.
     */
    @FormUrlEncoded
    @POST("social-login")
    fun requestForRegistration(
        @Field("full_name") fullName: String,
        @Field("logged_in_with") loggedInWith: String,
        @Field("email") email: String,
        @Field("profile_image") profileImage: String,
        @Field("device_token") deviceToken: String,
        @Field("location") location: String,
        @Field("lat") lat: String?,
        @Field("lng") lng: String?,
        @Field("lang_code") langCode: String,
    ): Call<UserResponse>

    /**
     * Posts to the same path as requestForRegistration but sends no name or profile image. Kotlin
     * picks this overload because it takes seven arguments.
     */
    @FormUrlEncoded
    @POST("social-login")
    fun requestForRegistrationWithOtp(
        @Field("email") email: String,
        @Field("logged_in_with") loggedInWith: String,
        @Field("device_token") deviceToken: String,
        @Field("location") location: String,
        @Field("lat") lat: String?,
        @Field("lng") lng: String?,
        @Field("lang_code") langCode: String,
    ): Call<UserResponse>

    @FormUrlEncoded
    @POST("social-login")
    fun requestForRegistrationWithOtp(
        @Field("email") email: String,
        @Field("full_name") fullName: String,
        @Field("cell") cell: String,
        @Field("logged_in_with") loggedInWith: String,
        @Field("device_token") deviceToken: String,
        @Field("location") location: String,
        @Field("lat") lat: String?,
        @Field("lng") lng: String?,
        @Field("lang_code") langCode: String,
    ): Call<UserResponse>

    @FormUrlEncoded
    @POST("verify-email")
    fun verifyEmail(@Field("email") email: String): Call<OtpResponse>

    /**
     * Issues a GET with the email as a query parameter, so the address appears in the request URL.
     */
    @GET("expire-user")
    fun deleteAccount(@Query("email") email: String): Call<String>


    /**
     * The token goes into the Authorization header exactly as passed, so the caller must supply
     * any scheme prefix.
     */
    @FormUrlEncoded
    @PUT("customer")
    fun updateUserInfo(
        @Header("Authorization") token: String,
        @Field("full_name") fullName: String,
        @Field("cell") cell: String
    ): Call<UpdatedUserResponse>


    /**
     * Logged-in zakat payments post to mbf-payment, while onlineZakatPaymentWithoutLogin posts the
     * same request type to payment/init.
     */
    @POST("mbf-payment")
    fun onlineZakatPayment(
        @Header("Authorization") bearerToken: String,
        @Body paymentRequest: SSLZakatPaymentRequest?
    ): Call<String>

    @POST("payment/init")
    fun onlineZakatPaymentWithoutLogin(
        @Body paymentRequest: SSLZakatPaymentRequest?
    ): Call<String>

    /**
     * This method and onlinePaymentWithoutLogin hit the same path and differ only in the
     * Authorization header.
     */
    @POST("payment/create")
    fun onlinePayment(
        @Header("Authorization") bearerToken: String,
        @Body paymentRequest: SSLPaymentRequest?
    ): Call<String>

    @POST("payment/create")
    fun onlinePaymentWithoutLogin(
        @Body paymentRequest: SSLPaymentRequest?
    ): Call<String>

    @GET("verification-status")
    fun numberVerification(
        @Header("Authorization") token: String,
        @Query("cell_1") cellOne: String,
        @Query("cell_2") cellTwo: String,
    ): Call<Verification>
}
