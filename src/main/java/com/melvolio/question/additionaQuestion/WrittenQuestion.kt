/*
 * Decides whether the user may ask a written question, then opens the ask screen, the payment
 * screen or a dialog. askQuestion checks connectivity, fetches a Result from the backend through
 * getEligibility, and branches on its Eligibility title. Only the QUESTION_QUOTA branch also reads
 * a locally stored timestamp through hasFreeQuota. That timestamp changes only when
 * recordFreeQuestionAskTime writes the current time, which restarts the 30-day window.
 */
package com.melvolio.question.additionaQuestion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.annotations.SerializedName
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.getLongPrefValue
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.question.helper.VerificationHelper
import com.melvolio.webapi.APIService
import com.melvolio.webapi.WebInterface
import com.utils.Utils
import com.utils.downloadDialog.DownloadingDialog
import com.utils.getUserBearerToken
import java.io.Serializable
import retrofit2.awaitResponse

object WrittenQuestion {

    private const val TAG = "WrittenQuestion"
    /**
     * Preference key for the last free-question time, prefixed with TAG so it stays distinct from
     * other stored keys.
     */
    private const val LAST_FREE_QUESTION = "$TAG.last_free_question"
    @JvmField
    val ADDITIONAL_QUESTION_PRICE = arrayOf<Int?>(null,null)

    /**
     * First we need to check whether user has internet or not. If he/she has then
     * we need to determine whether he is allowed to ask question or not. A user who
     * asks under the free quota may ask for free once the free question interval
     * has passed, otherwise he/she is sent to the payment screen.
     *
     * After knowing the eligibility, we let him or her to ask question.
     * */
    suspend fun BaseActivity.askQuestion(colorModel: ColorModel, drawableUtils: DrawableUtils) {

        val context = this
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showToast(context, Constants.localizedString.checkInternet, 0)
            return
        }

        // Null covers a thrown exception, a non-2xx response and a missing body or data, and all
        // of them lead to the same generic toast.
        val r = getEligibility(context)
        Log.d(TAG, "askQuestion: $r")

        if (r == null) {
            Utils.showToast(context, Constants.localizedString.somethingIsWrong, 0)
            return
        }

        // The value flag is read only in the WITH_PAYMENT branch.
        val EligibleToAsk = r.value
        val title = r.title

        when (title) {
            Eligibility.PAID -> letHimAsk(context, title)
            Eligibility.QUESTION_QUOTA -> {
                if (hasFreeQuota(context)) {
                    letHimAsk(context, title)
                } else {
                    context.goToAdditionalPaymentScreen()
                }
            }
            Eligibility.REGULAR_DONATION -> letHimAsk(context, title)
            Eligibility.WITH_PAYMENT -> {
                // If value is false, the server's errorMessage is shown as-is instead of opening
                // any screen.
                when {
                    EligibleToAsk -> {
                        Log.d(TAG, "customerQuestionPermission: ${r.customerQuestionPermission}")
                        // Without customerQuestionPermission, the dialog is shown first and the
                        // payment screen opens from its callback; with it, the payment screen
                        // opens directly.
                        if (!r.customerQuestionPermission) {
                            DialogPaidQuestion(this).show {
                                context.goToAdditionalPaymentScreen()
                            }
                        } else {
                            context.goToAdditionalPaymentScreen()
                        }
                    }
                    else -> showNextQuestionTime(context, r.errorMessage)
                }
            }
            Eligibility.SERVICE_UNAVAILABLE -> {
                DialogServiceUnavailable(this).show()
            }
        }
    }

    private fun letHimAsk(context: Context, eligibility: Eligibility) {
        val intent = Intent(context,
            VerificationHelper.getAskQuestionClass(context))
        val bundle = Bundle()
        // The ask screen receives the flag and the route by which the user became eligible; the
        // enum can go in the bundle because it implements Serializable.
        bundle.putBoolean("can_ask_question", true)
        bundle.putSerializable("how_he_became_eligible", eligibility)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun showNextQuestionTime(context: Context, value: String) {
        // Only the message and the OK label are filled in, and the OK button only dismisses the
        // dialog.
        val downloadingDialog = DownloadingDialog(context, "", value, "",
            Constants.localizedString.ok
        )
        val dialog = downloadingDialog.dialog
        dialog.show()
        downloadingDialog.okButton().setOnClickListener {
            dialog.dismiss()
        }
    }

    fun Context.goToAdditionalPaymentScreen() {
        startActivity(Intent(this, AdditionalPaymentActivity::class.java))
    }

    private suspend fun getEligibility(context: Context): Result? {
        return try {
            // The bearer token and the stored country code are the only inputs to the eligibility
            // request.
            val token = context.getUserBearerToken()
            val countryCode = context.getStringPrefValue("country_code")
            val response = APIService(context, true).createService(
                WebInterface::class.java, "https://api.app-backend.example/quran-hadith/api/"
            ).checkAdditionalQuestionEligibility(token, countryCode).awaitResponse()

            // Unwraps ResultHolder, so the caller gets only the inner Result.
            if (response.isSuccessful) response.body()?.data else null
        } catch (e: Exception) {
            Log.d(TAG, "getEligibility: ${e.message}")
            null
        }
    }

    /**
     * Mirrors the response envelope, with the Result under a data field.
     */
    data class ResultHolder(val data: Result)
    data class Result(
        val title: Eligibility,
        val value: Boolean,
        val errorMessage: String,
        val customerQuestionPermission: Boolean
    )

    enum class Eligibility : Serializable {
        @SerializedName("payment_customer")
        PAID,

        @SerializedName("customer_ask_question")
        QUESTION_QUOTA,

        @SerializedName("donation_customer")
        REGULAR_DONATION,

        @SerializedName("additional_question")
        WITH_PAYMENT,

        @SerializedName("question_service")
        SERVICE_UNAVAILABLE,
    }

    fun Context.recordFreeQuestionAskTime(): Boolean {
        // Returns whatever Utils.putLong reports for the write.
        return Utils.putLong(this, LAST_FREE_QUESTION, System.currentTimeMillis())
    }

    private fun hasFreeQuota(context: Context, quotaDays: Int = 30): Boolean {
        val lastTime = context.getLongPrefValue(LAST_FREE_QUESTION, 0)
        // The 24L keeps the arithmetic in Long, because 30 days is 30 × 86,400,000 = 2,592,000,000
        // ms, which exceeds Int's maximum. A missing key reads as 0, so a first-time user passes.
        // The comparison is strict, so exactly 30 days after the last free question is not yet
        // enough.
        return (System.currentTimeMillis() - lastTime) > (quotaDays * 24L * 60 * 60 * 1000)
    }

}
