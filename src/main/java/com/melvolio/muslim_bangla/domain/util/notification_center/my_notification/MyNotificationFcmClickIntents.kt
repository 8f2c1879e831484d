/*
 * Turns a notification type and an optional reference id into an Intent for the screen to open,
 * and hands it back through a callback rather than a return value. getMyNotificationClickIntent is
 * the dispatcher. The other Context extensions each build one screen's intent, either for a native
 * activity or for a web view loading a portal URL. The MY_MASAIL branch suspends on a network
 * lookup. When a branch needs a refId and it is null, the dispatcher returns without invoking the
 * callback at all, so callers must not wait on it.
 */
package com.melvolio.muslim_bangla.domain.util.notification_center.my_notification

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.biniyog.BiniyogActivity
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.toJson
import com.melvolio.muslim_bangla.domain.model.notification_center.my_notification.MyNotificationType
import com.melvolio.question.AnswerDetailActivity
import com.melvolio.question.QuestionListActivity
import com.melvolio.webapi.questionResponse.Row
import com.melvolio.zakat.ZakatActivity
import com.utils.KotlinUtils
import com.utils.api.masayelApiCallRetrofit

/**
 * Log tag used by the details-screen builder's debug output.
 */
private const val TAG = "MyNotificationClickHandler"

object MyNotificationFcmClickIntents {

    /*
    Generates Intent on notification FCM click
     */
    suspend fun Context.getMyNotificationClickIntent(
        myNotificationType: MyNotificationType,
        notifId: String?,
        refId: String?,
        onIntentGenerated: (Intent?) -> Unit
    ) {

        // Each branch calls onIntentGenerated at most once. The audio and written masail types
        // explicitly deliver a null intent, so the caller is told there is no target screen.
        when (myNotificationType) {
            MyNotificationType.AUDIO_MASAIL -> onIntentGenerated(null)
            MyNotificationType.WRITTEN_MASAIL -> onIntentGenerated(null)
            MyNotificationType.MY_MASAIL -> {

                // A missing refId exits the whole suspend function silently; unlike the
                // audio/written cases, the callback is never called.
                if (refId == null) return

                // Looks up the single referenced question by wrapping its id in a one-element
                // list.
                val apiResult = masayelApiCallRetrofit(listOf(refId))
                if (apiResult.isSuccess) {

                    // A successful response with no rows yields a null question. The details
                    // builder then returns null, and the callback receives null.
                    val question = apiResult
                        .getOrNull()
                        ?.data
                        ?.rows
                        ?.firstOrNull()

                    val intent: Intent? = getMyMasayelDetailsScreenIntent(
                        masayelRow = question
                    )
                    onIntentGenerated(intent)
                }

                // A failed lookup opens the masayel list screen instead of the details screen.
                if (apiResult.exceptionOrNull() != null) {
                    val intent: Intent = getMyMasayelListScreenIntent()
                    onIntentGenerated(intent)
                }
            }
            MyNotificationType.DONATION_SCREEN -> {
                // Donation and zakat screens need no refId, so they open directly.
                val intent = Intent(this, BiniyogActivity::class.java)
                onIntentGenerated(intent)
            }
            MyNotificationType.ZAKAT_SCREEN -> {
                val intent = Intent(this, ZakatActivity::class.java)
                onIntentGenerated(intent)
            }
            MyNotificationType.ZAKAT_INVOICE -> {

                if (refId == null) return

                // Zakat and donation invoices share the same invoice web page, keyed only by the
                // id.
                val intent: Intent = getDonationZakatInvoiceIntent(
                    invoiceId = refId
                )
                onIntentGenerated(intent)
            }
            MyNotificationType.DONATION_INVOICE -> {

                if (refId == null) return

                val intent: Intent = getDonationZakatInvoiceIntent(
                    invoiceId = refId
                )
                onIntentGenerated(intent)
            }
            MyNotificationType.MARRIAGE_BIODATA -> {

                if (refId == null) return

                val intent: Intent = getMarriageBiodataIntent(
                    biodataId = refId
                )
                onIntentGenerated(intent)
            }
            MyNotificationType.SPECIFIC_PRODUCT -> {

                if (refId == null) return

                val intent: Intent = getSpecificProductScreenIntent(
                    productId = refId
                )
                onIntentGenerated(intent)
            }
            MyNotificationType.PRODUCT_ORDER_INVOICE -> {

                if (refId == null) return

                val intent: Intent = getProductOrderInvoiceScreenIntent(
                    productInvoiceId = refId
                )
                onIntentGenerated(intent)
            }
        }
    }

    /*
    Builds the intent for the masayel list screen
     */
    fun Context.getMyMasayelListScreenIntent(): Intent {

        //my masayel list screen
        val launchQuestionListActivity =
            Intent(this, QuestionListActivity::class.java)
        // Marks the list screen as opened for an authorised user.
        launchQuestionListActivity.putExtra("isAuthorised", true)

        return launchQuestionListActivity
    }

    /*
    Builds the intent for the masayel details screen
     */
    fun Context.getMyMasayelDetailsScreenIntent(
        masayelRow: Row?
    ): Intent? {

        // Logged before the null check, so the safe call is needed here.
        Log.d(
            TAG,
            "masayelData: ${masayelRow?.toJson}"
        )


        return if (masayelRow != null) {
            try {
                // A null or blank sub_title becomes an empty header string.
                val headerString: String =
                    masayelRow.sub_title.let {
                        if (it.isNullOrBlank()) "" else masayelRow.sub_title
                    }.orEmpty()

                val idString: String =
                    Utils.getLocalizedNumber(masayelRow.id)

                // Id 0 gets no number prefix. Any other id, for example 12, becomes its localized
                // number followed by ". ", and that prefix goes in front of the title.
                val idDotString: String = if (masayelRow.id == 0) "" else "$idString. "

                // This whitespace-collapsed title is only logged; the intent carries the
                // uncollapsed titleStringTemp2.
                val titleStringTemp: String =
                    idDotString + KotlinUtils.replaceSpaceWhitespaceAndNewlinesFromFirst(
                        masayelRow.title
                    )

                val titleStringTemp2: String =
                    idDotString + masayelRow.title

                val answerString: String =
                    masayelRow.answer ?: ""

                val referenceString: String =
                    masayelRow.reference ?: ""

                // A missing status defaults to true.
                val statusString: Boolean =
                    masayelRow.status ?: true

                // Falls back to an empty ArrayList, because putParcelableArrayListExtra below
                // needs a non-null ArrayList.
                val refQuestionsString =
                    masayelRow.questions ?: arrayListOf()

                Log.d(
                    TAG,
                    "titleString: $titleStringTemp2"
                )
                Log.d(
                    TAG,
                    "titleStringCollapsed: $titleStringTemp"
                )
                Log.d(
                    TAG,
                    "answerString: $answerString"
                )
                Log.d(
                    TAG,
                    "referenceString: $referenceString"
                )
                Log.d(
                    TAG,
                    "refQuestions: ${Gson().toJson(refQuestionsString)}"
                )

                // These extra keys are what the answer screen reads. The whole row is also passed
                // as JSON under "row", alongside the individual fields.
                val intent = Intent(this, AnswerDetailActivity::class.java).apply {
                    this.putExtra("q_header", headerString)
                    this.putExtra("q_id", idString)
                    this.putExtra("q_title", titleStringTemp2)
                    this.putExtra("q_answer", answerString)
                    this.putExtra("q_status", statusString)
                    this.putExtra("q_reference", referenceString)
                    this.putParcelableArrayListExtra("q_questions", refQuestionsString)
                    this.putExtra("isAuthorised", true)
                    this.putExtra("row", Gson().toJson(masayelRow))
                }
                intent
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    /*
    Builds the intent for the Donation/Zakat invoice screen
     */
    fun Context.getDonationZakatInvoiceIntent(
        invoiceId: String
    ): Intent {

        // with(KotlinUtils) brings getWebViewIntent into scope. Inside with, this refers to
        // KotlinUtils, so the labelled this@ is needed to use the Context receiver.
        val intent: Intent = with(KotlinUtils) {
            this@getDonationZakatInvoiceIntent.getWebViewIntent(
                title = "Invoice",
                url = "https://portal.example/invoice/$invoiceId"
            )
        }
        return intent
    }

    /*
    Builds the intent for the Marriage Biodata Screen
     */
    fun Context.getMarriageBiodataIntent(
        biodataId: String
    ): Intent {

        // The query identifies the app and passes the current theme name, read at build time.
        var marriageUrl = "https://marriage.portal.example/biodata/$biodataId" +
                "?type=muslimbangla_android" +
                "&app_id=mb_android" +
                "&theme=${getThemeName()}"

        // The bearer token is added as a query parameter only when it exists and is not blank.
        // Otherwise the page loads without it.
        getUserBearerToken()?.let {
            if (it.isNotBlank()) {
                marriageUrl = "$marriageUrl&token=$it"
            }
        }

        val intent: Intent = with(KotlinUtils) {
            this@getMarriageBiodataIntent.getWebViewIntent(
                title = Constants.localizedString.mMarriage,
                url = marriageUrl,
                noticeScreenId = 29
            )
        }
        return intent
    }

    /*
    Builds the intent for the Products Detail Screen
     */
    fun Context.getSpecificProductScreenIntent(
        productId: String
    ): Intent {

        // Follows the same URL-plus-optional-token pattern as the marriage biodata builder, on the
        // product path.
        var productUrl = "https://portal.example/products/product/$productId" +
                "?type=muslimbangla_android" +
                "&app_id=mb_android" +
                "&theme=${getThemeName()}"

        getUserBearerToken()?.let {
            if (it.isNotBlank()) {
                productUrl = "$productUrl&token=$it"
            }
        }

        val intent: Intent = with(KotlinUtils) {
            this@getSpecificProductScreenIntent.getWebViewIntent(
                title = Constants.localizedString.mProduct,
                url = productUrl,
                noticeScreenId = 31
            )
        }
        return intent
    }

    /*
    Builds the intent for the Products Order Invoice Screen
     */
    fun Context.getProductOrderInvoiceScreenIntent(
        productInvoiceId: String
    ): Intent {

        // Uses the same title and notice screen id as the product details page, but points to the
        // invoice path.
        var productInvoiceUrl = "https://portal.example/products/invoice/$productInvoiceId" +
                "?type=muslimbangla_android" +
                "&app_id=mb_android" +
                "&theme=${getThemeName()}"

        getUserBearerToken()?.let {
            if (it.isNotBlank()) {
                productInvoiceUrl = "$productInvoiceUrl&token=$it"
            }
        }

        val intent: Intent = with(KotlinUtils) {
            this@getProductOrderInvoiceScreenIntent.getWebViewIntent(
                title = Constants.localizedString.mProduct,
                url = productInvoiceUrl,
                noticeScreenId = 31
            )
        }
        return intent
    }

}
