/*
 * Routes a tap on an in-app notification to the screen for its type. handleNotificationClick marks
 * the notification read through the view model, then maps notifType to a MyNotificationType and
 * branches on it. Some types start native activities. Others build web addresses that carry app,
 * theme and optional token query parameters and open them in the in-app WebView. The two masail
 * types are handed back to caller callbacks. Any other type opens the supplied link in WhatsApp or
 * the WebView. For the user's own masail, the list screen starts at once, and the detail screen is
 * stacked on top only after the view model's load succeeds.
 */
package com.melvolio.muslim_bangla.domain.util.notification_center.my_notification

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.biniyog.BiniyogActivity
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.important_classes.PaymentHistoryWhichTab
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.toJson
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.core.util.validator.whatsapp.WhatsAppLinkValidator
import com.melvolio.core_module.domain.model.whatsapp.LinkType
import com.melvolio.core_module.domain.model.whatsapp.WhatsAppExtra
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.muslim_bangla.data.model.dto.response.masayel.SingleMasayelResponse
import com.melvolio.muslim_bangla.domain.model.notification_center.my_notification.MyNotificationType
import com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification.MyNotificationViewModel
import com.melvolio.notice.notice_action.goToWhatsApp
import com.melvolio.question.AnswerDetailActivity
import com.melvolio.question.QuestionListActivity
import com.melvolio.zakat.ZakatActivity
import com.utils.KotlinUtils.Companion.goToWebView
import com.utils.KotlinUtils.Companion.replaceSpaceWhitespaceAndNewlinesFromFirst
import com.utils.getPaymentHistoryIntent

object MyNotificationClickHandler {

    fun handleNotificationClick(
        activity: AppCompatActivity,
        // ViewModel for API calls and shared action methods
        viewModel: MyNotificationViewModel,

        // Common notification data
        myNotificationId: String? = null,
        onClickType: String? = null, // "link" or null
        notifType: String? = null,
        refId: String? = null,       // ID of the relevant resource (product, masayel, etc.)
        link: String? = null,        // Fallback or external link

        onAudioMasailClick: () -> Unit,
        onWrittenMasailClick: () -> Unit

    ) {

        // Marking as read happens before any branching, so it runs for every type, including ones
        // that end up doing nothing; a null id skips it.
        myNotificationId?.let { viewModel.markAsRead(it) }

        val myNotificationType = MyNotificationType.fromString(notifType)
        Log.d("MyNotificationClickHandler", "handleNotificationClick")
        Log.d("MyNotificationClickHandler", "notifType: $notifType")
        Log.d("MyNotificationClickHandler", "refId: $refId")
        Log.d("MyNotificationClickHandler", "onClickType: $onClickType")
        Log.d("MyNotificationClickHandler", "link: $link")

        // Classification runs even when link is null; the result only matters for the
        // MARRIAGE_BIODATA branch and the fallback branch.
        val linkResult = WhatsAppLinkValidator.classifyLink(link)
        // Both conditions must hold: onClickType must equal "link" exactly, and the classifier
        // must report WHATSAPP. A WhatsApp link with a null click type still goes to the WebView
        // path.
        val isClickTypeAnyLinkWithWhatsApp = onClickType == "link" && linkResult.type == LinkType.WHATSAPP

        when (myNotificationType) {

            // --- My Masayel (with API call) ---
            MyNotificationType.MY_MASAIL -> {
                // 1. Navigate to list
                openMyMasayelListScreen(activity)
                // 2. If refId is available, call API
                if (refId != null) {
                    // The list activity is already started, so on success the detail screen opens
                    // above it and Back returns to the list. On error a toast appears and the list
                    // stays shown.
                    viewModel.loadMasayel(
                        masayelId = refId,
                        onSuccess = { response ->
                            // 3. Success: Navigate to details screen
                            openMyMasayelDetailsScreen(activity, response)
                        },
                        onError = { error ->
                            // 4. Error: Show toast
                            activity.showShortToast(error)
                        }
                    )
                }
            }

            // --- Donation, Zakat and Product Screens ---
            MyNotificationType.DONATION_SCREEN -> {
                activity.startActivity(Intent(activity, BiniyogActivity::class.java))
            }

            MyNotificationType.ZAKAT_SCREEN -> {
                activity.startActivity(Intent(activity, ZakatActivity::class.java))
            }

            MyNotificationType.DONATION_INVOICE -> {
                // The payment history intent is built without a tab argument here, while the zakat
                // branch passes ZAKAT_HISTORY. If an invoice id is present, the invoice WebView
                // starts right after and sits above the history screen.
                activity.startActivity(activity.getPaymentHistoryIntent())

                refId?.let { invoiceId ->
                    openDonationZakatInvoice(activity, invoiceId)
                }
            }

            MyNotificationType.ZAKAT_INVOICE -> {
                activity.startActivity(activity.getPaymentHistoryIntent(PaymentHistoryWhichTab.ZAKAT_HISTORY))

                refId?.let { invoiceId ->
                    openDonationZakatInvoice(activity, invoiceId)
                }
            }

            MyNotificationType.MARRIAGE_BIODATA -> {
                // Without a refId this type does nothing at all, even when a WhatsApp link is
                // present.
                refId?.let { id ->

                    if(isClickTypeAnyLinkWithWhatsApp){

                        link?.let {
                            // The biodata id goes into the WhatsApp extra as a bold-labelled
                            // reference, alongside a fixed title.
                            it.goToWhatsApp(activity,
                                WhatsAppExtra(
                                    title = "মুসলিম বাংলা পেইড সাপোর্ট",
                                    refId = "*Biodata ID:* $id"
                                )
                            )
                        }
                    }else{
                        // This runs for any non-WhatsApp case, so a biodata notification that
                        // carries a plain web link still opens the biodata page built from the id,
                        // not the given link.
                        activity.openMarriageBiodata(id)
                    }
                }
            }

            MyNotificationType.SPECIFIC_PRODUCT -> {
                refId?.let { id ->
                    activity.openSpecificProductScreen(id)
                }
            }

            MyNotificationType.PRODUCT_ORDER_INVOICE -> {
                refId?.let { id ->
                    activity.openProductOrderInvoiceScreen(id)
                }
            }

            MyNotificationType.AUDIO_MASAIL -> {
                // The handler does no navigation for the masail types; the caller's callbacks
                // decide what happens.
                onAudioMasailClick.invoke()
            }

            MyNotificationType.WRITTEN_MASAIL -> {
                onWrittenMasailClick.invoke()
            }

            else -> {

                // This branch also covers types listed in MyNotificationType that have no case
                // above. If link is null, nothing opens.
                if(isClickTypeAnyLinkWithWhatsApp){

                    link?.let {
                        it.goToWhatsApp(activity)
                    }

                }else{

                    link?.openLink(activity)

                }
            }
        }
    }

    // --- Navigation Helpers ---

    fun openMyMasayelListScreen(activity: Activity) {
        val intent = Intent(activity, QuestionListActivity::class.java).apply {
            // The same "isAuthorised" flag is also set on the detail intent.
            putExtra("isAuthorised", true)
        }
        activity.startActivity(intent)
    }

    fun openMyMasayelDetailsScreen(activity: Activity, masayelData: SingleMasayelResponse) {

        Log.d("MyNotificationClickHandler", "masayelData: ${masayelData.toJson}")

        try {
            // Nothing to show without data
            val data = masayelData.data ?: return

            val questions = data.questions ?: arrayListOf()

            // Blank or null sub_title becomes an empty header instead of being passed through.
            val headerString = data.sub_title.takeIf { !it.isNullOrBlank() }.orEmpty()

            val idString = Utils.getLocalizedNumber(data.id)

            // An id of 0 gets no number prefix. For example, id 12 with title "X" gives the
            // localized form of 12, then ". X".
            val prefix = if (data.id == 0) "" else "$idString. "

            // The collapsed title is only written to the log; the intent carries titleString.
            val titleStringCollapsed = "$prefix${com.utils.KotlinUtils.replaceSpaceWhitespaceAndNewlinesFromFirst(data.title.orEmpty())}"
            val titleString = "$prefix${data.title}"
            val answerString = data.answer.orEmpty()
            val referenceString = data.reference.orEmpty()
            // A missing status is sent as true.
            val status = data.status ?: true

            Log.d("MyNotificationClickHandler", "titleString: $titleString")
            Log.d("MyNotificationClickHandler", "titleStringCollapsed: $titleStringCollapsed")
            Log.d("MyNotificationClickHandler", "answerString: $answerString")
            Log.d("MyNotificationClickHandler", "referenceString: $referenceString")
            Log.d("MyNotificationClickHandler", "refQuestions: ${Gson().toJson(questions)}")

            val intent = Intent(activity, AnswerDetailActivity::class.java).apply {
                putExtra("q_header", headerString)
                putExtra("q_id", idString)
                putExtra("q_title", titleString)
                putExtra("q_answer", answerString)
                putExtra("q_status", status)
                putExtra("q_reference", referenceString)
                putParcelableArrayListExtra("q_questions", questions)
                putExtra("isAuthorised", true)
                // The whole data object is also passed as JSON under "row", in addition to the
                // individual fields.
                putExtra("row", Gson().toJson(data))
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Any failure while building or starting the intent is only printed, so the user sees
            // nothing happen.
            e.printStackTrace()
        }
    }

    fun openDonationZakatInvoice(activity: Activity, invoiceId: String){
        // The invoice id goes straight into the path without encoding, and no theme or token
        // parameters are added, unlike the product and biodata pages.
        val url = "https://muslimbangla.com/invoice/$invoiceId"
        activity.goToWebView(title = "Invoice", url = url)
    }

    fun Activity.openMarriageBiodata(biodataId: String?){


        // The query string always carries type, app_id and theme, in that order. The token
        // parameter is appended last, and only when the bearer token is non-blank, so signed-out
        // users get the page without it. The product and invoice builders below use the same
        // layout.
        val link_to_open = buildString {

            // biodataId is nullable and is interpolated as written, so a null id would appear in
            // the path as the text "null"; the caller in this file always passes a non-null id.
            append("https://marriage.muslimbangla.com/biodata/$biodataId")
            append("?")
            append("type=muslimbangla_android")
            append("&")
            append("app_id=mb_android")
            append("&")
            append("theme=${this@openMarriageBiodata.getThemeName()}")

            val bearerToken = this@openMarriageBiodata.getUserBearerToken()

            if(!bearerToken.isNullOrBlank()){

                append("&")
                append("token=${bearerToken}")
            }

        }

        goToWebView(title = Constants.localizedString.mMarriage, url = link_to_open, noticeScreenId = 29)

    }

    fun Activity.openSpecificProductScreen(productId: String) {
        val link_to_open = buildString {

            append("https://muslimbangla.com/products/product/$productId")
            append("?")
            append("type=muslimbangla_android")
            append("&")
            append("app_id=mb_android")
            append("&")
            append("theme=${this@openSpecificProductScreen.getThemeName()}")

            val bearerToken = this@openSpecificProductScreen.getUserBearerToken()

            if(!bearerToken.isNullOrBlank()){

                append("&")
                append("token=${bearerToken}")
            }

        }

        // The product page and the product invoice page share the same title and noticeScreenId.
        goToWebView(title = Constants.localizedString.mProduct, url = link_to_open, noticeScreenId = 31)
    }

    fun Activity.openProductOrderInvoiceScreen(productInvoiceId: String) {
        val link_to_open = buildString {

            append("https://muslimbangla.com/products/invoice/$productInvoiceId")
            append("?")
            append("type=muslimbangla_android")
            append("&")
            append("app_id=mb_android")
            append("&")
            append("theme=${this@openProductOrderInvoiceScreen.getThemeName()}")

            val bearerToken = this@openProductOrderInvoiceScreen.getUserBearerToken()

            if(!bearerToken.isNullOrBlank()){

                append("&")
                append("token=${bearerToken}")
            }

        }
        goToWebView(title = Constants.localizedString.mProduct, url = link_to_open, noticeScreenId = 31)
    }

    /**
     * Opens this URL in the in-app WebView.
     */
    fun String.openLink(activity: Activity) {
        try {
            // No title is passed here, unlike the other WebView calls in this object. Exceptions
            // from starting the WebView are caught and printed, so an unusable link fails
            // silently.
            activity.goToWebView(url = this)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

}
