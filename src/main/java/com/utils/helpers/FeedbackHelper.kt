/*
 * Wires the feedback sheet's options to their actions and opens it. showFeedback copies the
 * caller's model and swaps in a listener whose handlers dismiss the sheet and then open the
 * Facebook group, start in-app feedback or contact WhatsApp support. In-app feedback is gated
 * first by a KotlinUtils.willShow check and then by login, and only a logged-in user reaches
 * startFeedbackActivity.
 */
package com.utils.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.feedback.FeedbackActivity
import com.melvolio.notice.NoticeView
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.listeners.FeedBackCallbackListener

class FeedbackHelper(private val feedbackDataModel: FeedbackDataModel) {
    private var feedbackDialog : FeedbackDialog? = null
    /**
     * Language is read once when the helper is created and decides the login prompt text.
     */
    private val isBangla = isBanglaLanguage()

    fun showFeedback() {

        // Any listener in the caller's model is replaced; only the activity, colors and utilities
        // are carried over.
        val newFeedbackDataModel = FeedbackDataModel(
            activity = feedbackDataModel.activity,
            colorModel = feedbackDataModel.colorModel,
            colorUtils = feedbackDataModel.colorUtils,
            drawableUtils = feedbackDataModel.drawableUtils,

            feedBackCallbackListener = object : FeedBackCallbackListener {
                override fun onFacebookFeedback(fragment: BottomSheetDialogFragment) {
                    fragment.dismiss()

                    goToFbGroupDirectly()
                }

                override fun onServerFeedback(fragment: BottomSheetDialogFragment) {
                    // When this check fails, the sheet stays open and a long toast shows the
                    // warning text instead.
                    if (fragment.activity!!.willShowFeedback()) {
                        fragment.dismiss()

                        startFeedback()
                    } else {
                        Utils.showToast(fragment.activity, localizedString.feedbackSendPersonallyWarning, Toast.LENGTH_LONG)
                    }
                }

                override fun onWhatsAppFeedback(fragment: BottomSheetDialogFragment, pkg: String) {
                    fragment.dismiss()

                    val context = fragment.requireContext()
                    // The package found by the dialog's WhatsApp check is passed on together with
                    // a fixed number.
                    context.whatsAppSupport(pkg, "8801000000000")
                }
            }
        )

        feedbackDialog = FeedbackDialog(newFeedbackDataModel).also {
            it.initFeedbackDialog()
        }
    }

    /**
     * Delegates to KotlinUtils.willShow with the feedback button's time constant and a count of 1.
     */
    private fun Context.willShowFeedback(): Boolean = KotlinUtils.willShow(this, Constants.FEEDBACK_BUTTON_LOAD_TIME, 1)

    private fun startFeedback() {
        // A user who is not logged in gets a login request with a Bangla or English prompt and
        // request code 2319, and the early return keeps the feedback screen from opening.
        if (!feedbackDataModel.activity.isLoggedInUser()) {
            val text = when(isBangla) {
                true -> "ফিডব্যাক পাঠানোর জন্য অ্যাপে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?"
                else -> "App login is required to send feedback. Do you want to login?"
            }

            Utils.authenticationRequest(feedbackDataModel.activity, text, true, 2319)
            return
        }

        startFeedbackActivity()
    }

    private fun goToFbGroupDirectly() {
        Utils.loadFacebookPackageDirectly(
            feedbackDataModel.activity,
            NoticeView.FB_PKGS,
            "https://www.facebook.com/groups/100000000000001",
            feedbackDataModel.colorModel
        )
    }

    /**
     * Public, so callers can open the feedback screen directly without the login check; it sets
     * the will_show_frequently_ask_questions extra to true and starts for a result with request
     * code 2314, which the activity receives in onActivityResult.
     */
    fun startFeedbackActivity() {
        val intent = Intent(feedbackDataModel.activity, FeedbackActivity::class.java)
        intent.putExtras(Bundle().apply {
            putBoolean("will_show_frequently_ask_questions", true)
        })

        feedbackDataModel.activity.startActivityForResult(intent, 2314)
    }
}
