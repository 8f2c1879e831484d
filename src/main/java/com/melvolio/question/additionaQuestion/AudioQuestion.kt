/*
 * Decides whether the signed-in user may answer or ask audio questions, and launches the matching
 * screen, dialog or web view. Answering depends on the stored user response: it needs a token and
 * the exact role string. Asking runs through askQuestion, which checks network and verification
 * before a suspending eligibility request, then branches on the returned Result's title. Static
 * setters store server settings on FeatureAudioQuestion, and the permission helper connects
 * WebView microphone requests to the runtime RECORD_AUDIO permission.
 */
package com.melvolio.question.additionaQuestion

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.webkit.PermissionRequest
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.melvolio.R
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.number_verification.AccountVerificationActivity
import com.melvolio.question.DialogQuestionTerms
import com.melvolio.question.helper.VerificationHelper
import com.melvolio.webapi.APIService
import com.melvolio.webapi.WebInterface
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.downloadDialog.DownloadingDialog
import com.utils.dynamicModule.FeatureAudioQuestion
import com.utils.getUserBearerToken
import retrofit2.awaitResponse

object AudioQuestion {

    private const val TAG = "AudioQuestion"
    private const val MUFTI_ROLE = "Audio Question"

    /**
     * Gson maps the server's title string to these constants through the annotation names, and
     * askQuestion picks its branch from whichever constant arrives.
     */
    enum class Eligibility {
        @SerializedName("payment_customer")  PAID,
        @SerializedName("donation_customer") REGULAR_DONATION,
        @SerializedName("audio_question")    SERVICE_AVAILABILITY
    }

    /**
     * Only the SERVICE_AVAILABILITY branch of askQuestion reads value; the other two titles ignore
     * it.
     */
    data class Result(
        val title:   Eligibility,
        val value:   Boolean,
        val errorMessage: String,
    )

    /**
     * getEligibility casts the response body to this type and returns only its data.
     */
    data class ResultHolder(val data: Result)

    /**
     * JvmField exposes this as a plain static field to Java callers; both slots start as null.
     */
    @JvmField
    val AUDIO_QUESTION_PRICE: Array<Int?> = arrayOf<Int?>(null, null)

    /**
     * Order matters because grantAudioPermissionForWebView checks index 0, RECORD_AUDIO, before
     * granting WebView audio capture.
     */
    val AUDIO_QUESTION_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS,
    )

    /**
     * Returns true only when a stored user response exists, its token is non-null and its role
     * list contains exactly "Audio Question"; a missing response or missing roles gives false.
     */
    fun Context.isEligibleForAnsweringAudioQuestion(): Boolean {
        val userResponse = KotlinUtils.getUserResponse(this) ?: return false
        if (userResponse.data.userToken == null) return false
        val roles = userResponse.data.accessRules?.roles ?: return false
        return roles.contains(MUFTI_ROLE)
    }

    /**
     * A missing response and a null token both become an empty string, so callers need only an
     * isBlank test.
     */
    private fun Context.userToken(): String {
        val userResponse = KotlinUtils.getUserResponse(this) ?: return ""
        return userResponse.data.userToken ?: ""
    }

    /**
     * The eligibility check accepts any non-null token, and a blank one can still pass it, so the
     * blank test is repeated here; the result reports whether the history screen was opened.
     */
    fun Context.openAnsweringHistoryActivity(): Boolean {
        if (!isEligibleForAnsweringAudioQuestion()) return false
        val tok = userToken()
        if (tok.isBlank()) return false
        FeatureAudioQuestion(this, tok).openHistoryActivity()
        return true
    }

    /**
     * Each check returns early in order: no network shows a toast, an unverified account goes to
     * verification, and only then is the server asked; a null eligibility result means a request
     * error, a failed status or a bad body.
     */
    suspend fun BaseActivity.askQuestion(colorModel: ColorModel, drawableUtils: DrawableUtils) {
        if (!Utils.isNetworkAvailable(this)) {
            Utils.showToast(this, Constants.localizedString.checkInternet, 0)
            return
        }
        Log.d(TAG, "askQuestion: ${VerificationHelper.isAccountVerified(this)}")
        if (!VerificationHelper.isAccountVerified(this)) {
            startActivity(Intent(this, AccountVerificationActivity::class.java))
            return
        }
        val elgblty = getEligibility()
        Log.d(TAG, "askQuestion: ${elgblty}")
        if (elgblty == null) {
            Utils.showToast(this, Constants.localizedString.somethingIsWrong, 0)
            return
        }
        when (elgblty.title) {
            // PAID and REGULAR_DONATION differ only in the flag passed, which selects the hint
            // text in the terms dialog.
            Eligibility.PAID               -> letHimAsk(true, colorModel, drawableUtils)
            Eligibility.REGULAR_DONATION   -> letHimAsk(false, colorModel, drawableUtils)
            Eligibility.SERVICE_AVAILABILITY -> {
                val isAvailable = elgblty.value
                // When the title is SERVICE_AVAILABILITY, a true value leads to the payment screen
                // and false shows the unavailable dialog.
                if (isAvailable) goToAdditionalPaymentScreen()
                else DialogServiceUnavailable(this).show()
            }
        }
    }

    fun Context.showNotReadyDialog() {
        val bangla = "দ্রষ্টব্য"
        val txt = "ভয়েজ কলের মাধ্যমে মাসআলা জিজ্ঞাসার ফিচারটি প্রায় শেষের পর্যায়ে। খুব দ্রুতই এটি মুসলিম বাংলা ব্যবহারকারীদের জন্য উন্মুক্ত করা হবে ইনশা-আল্লাহ।"
        val dialog = DownloadingDialog(
            this,
            title = bangla,
            desc1 = txt,
            desc2 = "",
            okBtnText = Constants.localizedString.ok,
        )
        // The dialog is shown first and the OK listener attached after; OK only dismisses it, and
        // desc2 is left empty.
        dialog.dialog.show()
        dialog.okButton().setOnClickListener {
            dialog.dialog.dismiss()
        }
    }

    // Let the user ask question if they are eligible to ask question
    private fun Context.letHimAsk(
        isPaidUser: Boolean,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
    ) {
        val questionHint =
            if (isPaidUser) AudioQuestionText.paidQuestionHint
            else            AudioQuestionText.regularDonationHint

        // Only the first button is configured; the second has null text and an empty click
        // handler, and the first opens the voice call web view.
        val ui = DialogQuestionTerms.Ui(
            title            = AudioQuestionText.audioQuestionTerms,
            questionGuide    = questionHint,
            btn1Text         = "কল করুন",
            btn2Text         = null,
            drawableStartRId = R.drawable.ic_phone,
            drawableEndRId   = null,
        )

        val dialog = DialogQuestionTerms(this, colorModel, drawableUtils)
        dialog.show(
            ui,
            btn1Click = {
                openVoiceCallActivity()
            },
            btn2Click = {},
        )
    }

    private fun Context.goToAdditionalPaymentScreen() {
        val intent = Intent(this, AdditionalPaymentActivity::class.java)
        // Marks the payment screen as being opened for the audio call.
        intent.putExtra("payment_for_audio_call", true)
        startActivity(intent)
    }

    internal fun Context.openVoiceCallActivity() {
        // The missing-token case is folded into an empty string, so one blank check covers both,
        // with a generic error toast.
        val accessToken = getUserBearerToken() ?: ""
        if (accessToken.isNullOrBlank()) {
            Utils.showToast(this, Constants.localizedString.somethingIsWrong, 0)
            return
        }
        val countryCode = getStringPrefValue("country_code")
        val title = if (isBanglaLanguage()) "অডিও কল" else "Audio Call"
        // The query string is built in a fixed order: the bearer token, the app id, the current
        // theme name and the country code taken from preferences.
        val relativeURL = "?token=" + accessToken +
                "&app_id=YOUR_APP_ID&theme=${getThemeName()}" +
                "&country_code=$countryCode"
        val url = "https://audio-call.example" + relativeURL
        // Of all the section flags, only isBlogSection is set.
        KotlinUtils.goToWebView(
            context             = this,
            websiteTitle        = title,
            url                 = url,
            isMufti             = false,
            isTafsir            = false,
            isQuran             = false,
            isDonation          = false,
            isHajj              = false,
            isDailyHadith       = false,
            isBlogSection       = true
        )
    }

    /**
     * Any exception, including a ClassCastException if the body is not a ResultHolder, is logged
     * and turned into null, just as a non-2xx status or a null body is.
     */
    private suspend fun Context.getEligibility(): Result? {
        return try {
            val countryCode = this.getStringPrefValue("country_code")
            val userBearerToken = this.getUserBearerToken()
            val call = APIService(this, isCoroutine = true)
                .createService(WebInterface::class.java, "https://api.service.example/quran-hadith/api/")
                .checkVoiceCallEligibility(userBearerToken, countryCode)
            val response = call.awaitResponse()
            if (response.isSuccessful) {
                val body = response.body() as ResultHolder? ?: return null
                return body.data
            } else return null
        } catch (ex: Exception) {
            Log.d(TAG, "getEligibility: ${ex.message}")
            null
        }
    }

    @JvmStatic
    fun setIceServers(servers: String) {
        // Overwrites the shared ICE_SERVER field on FeatureAudioQuestion, so the last call wins.
        FeatureAudioQuestion.ICE_SERVER = servers
    }

    @JvmStatic
    fun setSocketServerUrl(url: String) {
        // Overwrites the shared SOCKET_URL field on FeatureAudioQuestion, so the last call wins.
        FeatureAudioQuestion.SOCKET_URL = url
    }

    /**
     * Nothing happens below Lollipop or when the request or its resources are null, and resources
     * other than audio capture are ignored.
     */
    @JvmStatic
    fun grantAudioPermissionForWebView(context: Activity, request: PermissionRequest?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        val opendReq = request ?: return
        val requestedResources = opendReq.resources ?: return
        for (permission in requestedResources) {
            when (permission) {
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                    // When RECORD_AUDIO is already held, only audio capture is granted, and a
                    // failing grant is printed and swallowed. Otherwise, on M and above, the
                    // runtime permission is requested, and the WebView request is left neither
                    // granted nor denied.
                    if (ContextCompat.checkSelfPermission(context, AUDIO_QUESTION_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
                        try {
                            opendReq.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            context.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 132432)
                        }
                    }
                }
            }
        }
    }
}
