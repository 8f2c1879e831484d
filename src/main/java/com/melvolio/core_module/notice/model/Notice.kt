/*
 * Holds one notice as parsed by Gson from JSON, each property bound to a snake_case key through
 * @SerializedName. Every property is nullable and starts as null, so a key missing from the
 * payload leaves its property null. @Expose marks all of them for inclusion when Gson is built to
 * honor that annotation.
 */
package com.melvolio.core_module.notice.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Notice {

    @SerializedName("android_api_level")
    @Expose
    var androidApiLevel: String? = null

    @SerializedName("android_app_version")
    @Expose
    var androidAppVersion: String? = null

    @SerializedName("city")
    @Expose
    var city: City? = null

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null

    @SerializedName("country")
    @Expose
    var country: Country? = null

    /**
     * A single country and a list of countries are read independently of each other.
     */
    @SerializedName("countries")
    @Expose
    var countries: ArrayList<Country>? = null

    @SerializedName("country_id")
    @Expose
    var countryId: Int? = null

    @SerializedName("country_inclusion_status")
    @Expose
    var countryInclusionStatus: String? = null

    /**
     * Typed Any, so Gson fills this with whatever the JSON holds. A string stays a String, a
     * number becomes a Double (5 reads as 5.0), and an object becomes a map.
     */
    @SerializedName("created_at")
    @Expose
    var createdAt: Any? = null

    @SerializedName("destination_screen")
    @Expose
    var destinationScreen: Any? = null

    @SerializedName("device_type")
    @Expose
    var deviceType: String? = null

    @SerializedName("expiry_date")
    @Expose
    var expiryDate: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("image_type")
    @Expose
    var imageType: String? = null

    @SerializedName("ios_api_level")
    @Expose
    var iosApiLevel: String? = null

    @SerializedName("ios_app_version")
    @Expose
    var iosAppVersion: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * Bound to the "notice_type" key, not to a key matching the property name.
     */
    @SerializedName("notice_type")
    @Expose
    var noticeAction: String? = null

    @SerializedName("notice_screen_types")
    @Expose
    var noticeScreens: List<NoticeScreen>? = null

    @SerializedName("sequence")
    @Expose
    var sequence: Any? = null

    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: Any? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

}
