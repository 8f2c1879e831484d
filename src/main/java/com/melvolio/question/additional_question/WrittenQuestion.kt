/*
 * Decides whether the user may ask a written question and routes them to the ask screen, the
 * additional payment screen or an informational dialog. askQuestion first checks the network, then
 * awaits getEligibility, which calls the backend with the bearer token and stored country code and
 * yields the response's data or null. The returned Eligibility picks the branch, and the other
 * Result fields refine it. The QUESTION_QUOTA branch compares the current time with the timestamp
 * that only recordFreeQuestionAskTime writes.
 */
package com.melvolio.question.additional_question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.gson.annotations.SerializedName
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.melvolio.core_module.getLongPrefValue
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.question.helper.VerificationHelper
import com.melvolio.webapi.WebInterface
import com.utils.Utils
import java.io.Serializable
import retrofit2.awaitResponse

object WrittenQuestion {

    /**
     * Preference key written by recordFreeQuestionAskTime and read by hasFreeQuota.
     */
    private const val LAST_FREE_QUESTION = "WrittenQuestion.last_free_question"

    /**
     * Gson maps the server's strings to these constants through the serialized names. Serializable
     * lets letHimAsk put the value in an Intent bundle.
     */
    enum class Eligibility: Serializable {
        @SerializedName("payment_customer")           PAID,
        @SerializedName("customer_ask_question")      QUESTION_QUOTA,
        @SerializedName("donation_customer")          REGULAR_BINIYOG,
        @SerializedName("additional_question")        WITH_PAYMENT,
        @SerializedName("question_service")           SERVICE_UNAVAILABLE
    }

    data class ResultHolder(val data: Result)

    /**
     * Only the WITH_PAYMENT branch reads value and customerQuestionPermission, and errorMessage is
     * shown only when value is false.
     */
    data class Result(
        val title: Eligibility,
        val value: Boolean,
        val errorMessage: String,
        val customerQuestionPermission: Boolean
    )

    /**
     * Must run in a coroutine. colorModel is force-unwrapped in the dialog branches, so it must be
     * non-null whenever the result can be WITH_PAYMENT or SERVICE_UNAVAILABLE.
     */
    suspend fun Activity.askQuestion(colorModel: ColorModel?, drawableUtils: DrawableUtils?) {
        if (!Utils.isNetworkAvailable(this)) {
            Utils.showToast(this, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT); return
        }
        val result = getEligibility()
        Log.d(TAG, "askQuestion: $result")
        if (result == null) {
            Utils.showToast(this, Constants.localizedString.somethingIsWrong, Toast.LENGTH_SHORT); return
        }
        /**
         * Destructuring takes only the first two components of Result.
         */
        val (title, value) = result
        when(title) {
            Eligibility.PAID -> {
                letHimAsk(this, title)
            }
            Eligibility.QUESTION_QUOTA -> {
                // A user whose free question is too recent is sent to pay instead of being
                // refused.
                if(hasFreeQuota(this)) {
                    letHimAsk(this, title)
                }else{
                    goToAdditionalPaymentScreen(this)
                }
            }
            Eligibility.REGULAR_BINIYOG -> {
                letHimAsk(this, title)
            }
            Eligibility.WITH_PAYMENT -> {
                if (value) {
                    Log.d(TAG, "customerQuestionPermission: ${result.customerQuestionPermission}")
                    // Without permission, the user sees the paid-question dialog first, and its
                    // callback opens the payment screen. With permission, the payment screen opens
                    // directly.
                    if(!result.customerQuestionPermission){
                    DialogPaidQuestion(this, colorModel!!).show{
                        goToAdditionalPaymentScreen(this@askQuestion)
                    }
                    }else{
                        goToAdditionalPaymentScreen(this)
                    }
                } else {
                    showNextQuestionTime(this, result.errorMessage)
                }
            }
            Eligibility.SERVICE_UNAVAILABLE -> {
                DialogServiceUnavailable(this, colorModel!!).show()
            }
        }
    }

    /**
     * VerificationHelper chooses the target screen. The extras flag the user as allowed and record
     * which eligibility case let them in.
     */
    private fun letHimAsk(context: Context, eligibility: Eligibility) {
        val intent = Intent(context, VerificationHelper.getAskQuestionClass(context))
        intent.apply {
            putExtras(Bundle().apply{
                putBoolean("can_ask_question", true)
                putSerializable("how_he_became_eligible", eligibility)
            })
        }
        context.startActivity(intent)
    }

    /**
     * Shows the server's message with an OK button that only dismisses the dialog.
     */
    private fun showNextQuestionTime(context: Context, message: String) {
        val dialog = DownloadingDialog(context, "", message, "",
            Constants.localizedString.ok
        )
        val dialog_ = dialog.dialog
        dialog_.show()
        dialog.okButton().setOnClickListener{ dialog_.dismiss() }
    }

    private fun goToAdditionalPaymentScreen(context: Context) {
        // The type extra tells the payment screen that the payment is for a written question.
        val intent = Intent(context, AdditionalPaymentActivity::class.java).apply {
            putExtra("key_additional_payment_type", "WRITTEN_QUESTION")
        }
        context.startActivity(intent)
    }

    // region asyncTasks ===============================================================================================

    suspend fun Context.getEligibility(): Result? {
        // A thrown exception, a non-success status and a missing body all end as null, which
        // askQuestion reports as a generic error.
        try{
            val token = this.getUserBearerToken()
            val countryCode = getStringPrefValue("country_code")
            val service = NetworkClient.createService(NetworkClient.getClient(), WebInterface::class.java, "https://api.backend.example/quran-hadith/api/")
            val response = service.checkAdditionalQuestionEligibility(token, countryCode).awaitResponse()
            if(response.isSuccessful){
                return response.body()?.data
            }
        }catch (e: Exception){ Log.d(TAG, "getEligibility: ${e.message}") }
        return null
    }

    // endregion =======================================================================================================

    // region rest =====================================================================================================

    fun Context.recordFreeQuestionAskTime(): Boolean {
        // Stores the current time under the shared key and always returns true.
        val nowTime = System.currentTimeMillis()
        Utils.putLong(this, LAST_FREE_QUESTION, nowTime)
        return true
    }

    private fun hasFreeQuota(context: Context, quotaDays: Int = 30): Boolean {
        val lastFreeQuestion: Long = context.getLongPrefValue(LAST_FREE_QUESTION)
        // With the default 30 days, the threshold is 30 × 86,400,000 = 2,592,000,000 ms. The 24L
        // keeps the multiplication in Long. Because the test is strictly greater, exactly 30 days
        // is not enough.
        val hasFree = (System.currentTimeMillis() - lastFreeQuestion) > quotaDays * 24L*60*60*1000
        return hasFree
    }

    private const val TAG = "WrittenQuestion"
    @JvmField
    val ADDITIONAL_QUESTION_PRICE: Array<Int?> = arrayOf(
        null, null
    )

    // endregion =======================================================================================================
}
