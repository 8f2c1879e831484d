/*
 * Gson model of one notice record. Every field is nullable and starts as null, so any key missing
 * from the JSON stays null. Several property names differ from their JSON keys, so search by the
 * annotation string when matching server data. Fields typed Any? keep whatever Gson parses for
 * them.
 */
package com.melvolio.core_module.notice.model

import com.google.gson.annotations.SerializedName

class NoticeNotification {
    @SerializedName("android_api_level")
    var androidApiLevel: String? = null

    @SerializedName("ios_app_version")
    var iosAppVersion: String? = null

    /**
     * The property is named noticeAction, but it reads the key "notice_type".
     */
    @SerializedName("notice_type")
    var noticeAction: String? = null

    @SerializedName("image_type")
    var imageType: String? = null

    @SerializedName("ios_api_level")
    var iosApiLevel: String? = null

    @SerializedName("android_app_version")
    var androidAppVersion: String? = null

    @SerializedName("country_inclusion_status")
    var countryInclusionStatus: String? = null

    /**
     * With no annotation, Gson uses the property name, so this reads the key "countries"; the same
     * applies to title, url and the other unannotated fields.
     */
    var countries: ArrayList<Country>? = null

    @SerializedName("created_at")
    var createdAt: Any? = null

    var title: String? = null

    @SerializedName("country_id")
    var countryId: Int? = null

    var status: Boolean? = null

    /**
     * With default Gson settings, a JSON number arriving in an Any? field becomes a Double, not an
     * Int.
     */
    var sequence: Any? = null
    var url: String? = null

    var country: Country? = null

    @SerializedName("destination_screen")
    var destinationScreen: Any? = null

    var sticky: Boolean? = null

    @SerializedName("device_type")
    var deviceType: String? = null
    var message: String? = null

    /**
     * The excluded list is kept separate from noticeScreens below, and both share the NoticeScreen
     * shape.
     */
    @SerializedName("excluded_notice_screen_types")
    var excludedNoticeScreens: List<NoticeScreen>? = null

    var image: String? = null
    var id: Int? = null

    @SerializedName("expiry_date")
    var expiryDate: String? = null

    @SerializedName("notice_screen_types")
    var noticeScreens: List<NoticeScreen>? = null

    var keyword: Any? = null

    var city: City? = null

    @SerializedName("city_id")
    var cityId: Int? = null

    @SerializedName("updated_at")
    var updatedAt: Any? = null
}
