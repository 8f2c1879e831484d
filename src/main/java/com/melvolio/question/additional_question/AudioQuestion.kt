/*
 * Decides whether the signed-in user may place or answer a voice-call question, and then opens the
 * matching screen. askQuestion runs three checks in order: network, account verification, then a
 * server eligibility Result whose title picks the next step. That step is the call web page, the
 * payment screen or an unavailable dialog. The call page URL joins the caller URL kept in shared
 * preferences with the user's bearer token, theme and country code. The same preferences hold the
 * receiver and ICE settings. grantAudioPermissionForWebView connects a web page's microphone
 * request to the Android runtime permission.
 */
package com.melvolio.question.additional_question

import android.widget.Toast
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.webkit.PermissionRequest
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.melvolio.R
import com.melvolio.audiocall_helper.startAudioCallActivity
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.composable.dynamic_module.FeatureAudioQuestion
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.sign_in_helper.getUserResponse
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.number_verification.AccountVerificationActivity
import com.melvolio.question.DialogQuestionTerms
import com.melvolio.question.helper.VerificationHelper
import com.melvolio.webapi.WebInterface
import com.utils.KotlinUtils.Companion.goToWebView
import com.utils.Utils
import retrofit2.awaitResponse

object AudioQuestion {

    private const val TAG = "AudioQuestion"
    /**
     * Role string that must appear exactly in the cached user's access-rule roles for
     * isEligibleForAnsweringAudioQuestion to return true.
     */
    private const val MUFTI_ROLE = "Audio Question"

    @JvmField
    val AUDIO_QUESTION_PRICE = arrayOf<Int?>(null, null)
    val AUDIO_QUESTION_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)

    //Check if current User is eligible for answering Audio Question
    fun Context.isEligibleForAnsweringAudioQuestion(): Boolean {

        // Returns false when no user response is cached or no bearer token is stored; roles are
        // read only after both exist.
        val userEligibility = getUserResponse()
            ?: return false

        val token = getUserBearerToken()
            ?: return false

        val roles = userEligibility.data?.accessRules?.roles

        Log.d(TAG, "roles: $roles")

        // A null roles list gives false. For example, roles ["Audio Question"] gives true and
        // roles [] gives false.
        return (roles != null && roles.contains(MUFTI_ROLE))
    }

    //Open History of Answered Audio Question
    fun Context.openAnsweringHistoryActivity(
        colorModel: ColorModel,
        isLightTheme: Boolean
    ): Boolean {


        // The token is checked again for blankness because the eligibility check only rejects
        // null. The method returns true only when the history screen was actually launched.
        if (!this.isEligibleForAnsweringAudioQuestion())
            return false

        val token = getUserBearerToken()
        if (token.isNullOrBlank()) {
            return false
        }

        // startAudioCallActivity is passed as a callback so that the feature module can start a
        // call from the history screen.
        FeatureAudioQuestion(this, colorModel, isLightTheme, this::startAudioCallActivity).openHistoryActivity()

        return true
    }

    suspend fun Activity.askQuestion(
        colorModel: ColorModel, drawableUtils: DrawableUtils
    ) {
        // This is a suspend function because getEligibility awaits a network response, so it must
        // be called from a coroutine. Each failed check ends the flow after showing feedback.
        if (!Utils.isNetworkAvailable(this)) {

            Utils.showToast(this, localizedString.checkInternet, Toast.LENGTH_SHORT)
            return
        }
        Log.d(TAG, "askQuestion: ${VerificationHelper.isAccountVerified(this)}")
        // Unverified users are sent to AccountVerificationActivity and the flow stops there;
        // askQuestion has to be invoked again after they verify.
        if (!VerificationHelper.isAccountVerified(this)) {
            val intent = Intent(this, AccountVerificationActivity::class.java)
            startActivity(intent)
            return
        }

        val result = getEligibility()
        Log.d(TAG, "askQuestion: $result")
        // Null stands for a thrown exception, a non-2xx response and an empty body alike, so all
        // three show the same toast.
        if (result == null) {
            Utils.showToast(this, localizedString.somethingIsWrong, Toast.LENGTH_SHORT)
            return
        }
        val title = result.title
        val value = result.value
        // PAID and REGULAR_BINIYOG open the call at once and ignore value; only
        // SERVICE_AVAILABILITY reads value. Gson turns a title string that matches no
        // SerializedName into null, so then no branch runs and nothing is shown.
        when (title) {
            Eligibility.PAID, Eligibility.REGULAR_BINIYOG -> {
                openVoiceCallActivity()
            }

            Eligibility.SERVICE_AVAILABILITY -> {

                if (value) {
                    goToAdditionalPaymentScreen()
                } else {
                    DialogServiceUnavailable(
                        activity = this, colorModel = colorModel
                    ).show()
                }
            }

        }
    }

    /**
     * Builds a DownloadingDialog with a fixed title, message and OK label, and shows its inner
     * dialog directly. The OK button only dismisses it.
     */
    fun Context.showNotReadyDialog() {
        val dialog = DownloadingDialog(
            this,
            "\u09a6\u09cd\u09b0\u09b7\u09cd\u099f\u09ac\u09cd\u09af",

            "\u09ad\u09df\u09c7\u099c \u0995\u09b2\u09c7\u09b0 \u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7 \u09ae\u09be\u09b8\u0986\u09b2\u09be \u099c\u09bf\u099c\u09cd\u099e\u09be\u09b8\u09be\u09b0 \u09ab\u09bf\u099a\u09be\u09b0\u099f\u09bf \u09aa\u09cd\u09b0\u09be\u09df \u09b6\u09c7\u09b7\u09c7\u09b0 \u09aa\u09b0\u09cd\u09af\u09be\u09df\u09c7\u0964 \u0996\u09c1\u09ac \u09a6\u09cd\u09b0\u09c1\u09a4\u0987 \u098f\u099f\u09bf \u09ae\u09c1\u09b8\u09b2\u09bf\u09ae \u09ac\u09be\u0982\u09b2\u09be \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0\u0995\u09be\u09b0\u09c0\u09a6\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u0989\u09a8\u09cd\u09ae\u09c1\u0995\u09cd\u09a4 \u0995\u09b0\u09be \u09b9\u09ac\u09c7 \u0987\u09a8\u09b6\u09be-\u0986\u09b2\u09cd\u09b2\u09be\u09b9\u0964",
            "",
            localizedString.ok,
        )
        val shownDialog = dialog.dialog
        shownDialog.show()
        dialog.okButton().setOnClickListener {
            shownDialog.dismiss()
        }

    }

    /**
     * The isPaidUser flag selects the terms text. The first callback of show is empty, so that
     * path does nothing, while the second callback opens the call page.
     */
    private fun Activity.letHimAskWithConditions(
        isPaidUser: Boolean,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils
    ) {

        val uiData = DialogQuestionTerms.Ui(AudioQuestionText.AUDIO_QUESTION_TERMS,
            if (isPaidUser) "\u0986\u09aa\u09a8\u09bf \u098f\u0996\u09a8 \u09aa\u09c7\u0987\u09a1 \u09ad\u09df\u09c7\u099c \u0995\u09b2 \u0995\u09b0\u099b\u09c7\u09a8\u0964 \u09b6\u09c1\u09a7\u09c1\u09ae\u09be\u09a4\u09cd\u09b0 \u09ae\u09c1\u09ab\u09a4\u09c0 \u09b8\u09be\u09b9\u09c7\u09ac \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0989\u09a4\u09cd\u09a4\u09b0 \u09a6\u09c7\u09ac\u09be\u09b0 \u09aa\u09b0\u09c7\u0987 \u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09c7\u09a8\u09be \u0995\u09cd\u09b0\u09c7\u09a1\u09bf\u099f \u0995\u09c7\u099f\u09c7 \u09a8\u09c7\u09af\u09bc\u09be \u09b9\u09ac\u09c7\u0964 \u0989\u09aa\u09b0\u09c7\u09b0 \u09b2\u09c7\u0996\u09be\u0997\u09c1\u09b2\u09cb \u099f\u09bf\u0995 \u09a6\u09bf\u09df\u09c7 \u0995\u09b2 \u09ac\u09be\u099f\u09a8\u09c7 \u09aa\u09cd\u09b0\u09c7\u09b8 \u0995\u09b0\u09c1\u09a8\u0964" else "\u09ae\u09c1\u09b8\u09b2\u09bf\u09ae \u09ac\u09be\u0982\u09b2\u09be\u09b0 \u09b8\u09ae\u09cd\u09ae\u09be\u09a8\u09bf\u09a4 \u09ac\u09bf\u09a8\u09bf\u09df\u09cb\u0997\u0995\u09be\u09b0\u09c0 \u09b9\u09bf\u09b8\u09be\u09ac\u09c7 \u0986\u09aa\u09a8\u09be\u0995\u09c7 \u09ad\u09df\u09c7\u099c \u0995\u09b2 \u0995\u09b0\u09be\u09b0 \u098f\u0987 \u09b8\u09c1\u09ac\u09bf\u09a7\u09be\u099f\u09be \u09a6\u09c7\u09df\u09be \u09b9\u099a\u09cd\u099b\u09c7\u0964 \u0989\u09aa\u09b0\u09c7\u09b0 \u09b2\u09c7\u0996\u09be\u0997\u09c1\u09b2\u09cb \u099f\u09bf\u0995 \u09a6\u09bf\u09df\u09c7 \u0995\u09b2 \u09ac\u09be\u099f\u09a8\u09c7 \u09aa\u09cd\u09b0\u09c7\u09b8 \u0995\u09b0\u09c1\u09a8\u0964",
            "\u0995\u09b2 \u0995\u09b0\u09c1\u09a8",
            null,
            R.drawable.ic_phone,
            null)
        DialogQuestionTerms(
            this,
            colorModel = colorModel,
            drawableUtils = drawableUtils
        ).show(uiData, {
        }, {
            openVoiceCallActivity()
        })
    }

    enum class Eligibility {
        @SerializedName("payment_customer")
        PAID,

        @SerializedName("donation_customer")
        REGULAR_BINIYOG,

        @SerializedName("audio_question")
        SERVICE_AVAILABILITY
    }

    /**
     * Eligibility payload; value only matters for SERVICE_AVAILABILITY, where true means the user
     * can pay for the service. errorMessage is not read here.
     */
    data class Result(
        val title: Eligibility,
        val value: Boolean,
        val errorMessage: String
    )

    /**
     * Envelope for a response whose payload sits under a data key.
     */
    data class ResultHolder(val data: Result)

    /**
     * The extra tells AdditionalPaymentActivity which payment type to set up.
     */
    private fun Context.goToAdditionalPaymentScreen() {
        val intent = Intent(this, AdditionalPaymentActivity::class.java)
        intent.putExtra(
            "key_additional_payment_type", "AUDIO_QUESTION"
        )
        startActivity(intent)
    }

    /**
     * A blank or missing token stops with a toast before any URL is built.
     */
    fun Activity.openVoiceCallActivity() {
        val token = getUserBearerToken()
        if (token.isNullOrBlank()) {
            Utils.showToast(this, localizedString.somethingIsWrong, Toast.LENGTH_SHORT)
            return
        }
        // The preference value is nullable, so an unset country code ends up as the literal text
        // null in the query string.
        val countryCode = getStringPrefValue("country_code")
        val title =
            if (isBanglaLanguage()) "\u0985\u09a1\u09bf\u0993 \u0995\u09b2" else "Audio Call"
        val userParameters =
            "?token=$token&app_id=YOUR_APP_ID&theme=${getThemeName()}&country_code=$countryCode"
        // With base B, token T, theme M and country BD this becomes
        // B?token=T&app_id=YOUR_APP_ID&theme=M&country_code=BD; an unset caller URL leaves only
        // the query string.
        val audioCallUrl = "$voiceCallCallerUrl$userParameters"
        // The bearer token is masked before logging
        Log.d(TAG, "audioCallUrl: ${audioCallUrl.replace(token, "***")}")
        goToWebView(
            title = title,
            url = audioCallUrl
        )
    }

    /**
     * A new Retrofit service is built on every call. Any exception, including a network failure,
     * is logged and turned into null.
     */
    private suspend fun Context.getEligibility(): Result? {
        return try {
            val countryCode = this.getStringPrefValue("country_code")

            val bearerToken = this.getUserBearerToken()


            val webInterface = NetworkClient.createService(
                NetworkClient.getClient(), WebInterface::class.java, endPoint = "https://api.vendor.example/quran-hadith/api/"
            )
            val call = webInterface.checkVoiceCallEligibility(bearerToken, countryCode)
            val response = call.awaitResponse()
            // A success with an empty body also yields null through the safe call.
            return if (response.isSuccessful) {
                response.body()?.data
            } else {
                null
            }
        } catch (e: Exception) {
            Log.d(TAG, "getEligibility: ${e.message}")
            null
        }
    }

    /**
     * Caller web page URL, persisted in preferences; the getter returns an empty string when
     * nothing has been stored.
     */
    @JvmStatic
    var Context.voiceCallCallerUrl: String
        get() {
            return getStringPrefValue("key_voice_call_caller_url") ?: ""
        }
        set(value) {
            setPrefValue("key_voice_call_caller_url", value)
        }

    /**
     * Receiver endpoint, stored the same way under its own key, with an empty string when unset.
     */
    @JvmStatic
    var Context.voiceCallReceiverApi: String
        get() {
            return getStringPrefValue("key_voice_call_receiver_api") ?: ""
        }
        set(value) {
            setPrefValue("key_voice_call_receiver_api", value)
        }

    /**
     * ICE server configuration string for the call, read and written through preferences like the
     * properties above.
     */
    @JvmStatic
    var Context.iceServers: String
        get() {
            return getStringPrefValue("key_voice_call_ice_server") ?: ""
        }
        set(value) {
            setPrefValue("key_voice_call_ice_server", value)
        }

    /**
     * Only the audio-capture resource is handled; any other resource is neither granted nor
     * denied. When the permission is missing, the page request stays unanswered after the runtime
     * prompt, so the page has to ask again once the user allows it.
     */
    @JvmStatic
    fun grantAudioPermissionForWebView(context: Activity, request: PermissionRequest?) {
        request?.resources?.forEach { resource ->

            if (resource == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {

                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission is granted.
                    try {
                        // Only the audio resource is granted, even if the page asked for more. Any
                        // exception is printed and swallowed, which leaves the request unanswered.
                        request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Ask the user for microphone access.
                    context.requestPermissions(
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        132432
                    )
                }
            }
        }
    }


}
