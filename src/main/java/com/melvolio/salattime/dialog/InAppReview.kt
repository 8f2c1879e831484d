package com.melvolio.salattime.dialog

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReview(val activity: Activity) {

    /**
     * Asks Play for the review flow and launches it once the request succeeds; every failure is
     * swallowed so the caller's flow never breaks.
     */
    fun loadInAppReview() {
        try {

            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = request.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    // The result carries no outcome, so nothing is done on completion.
                    flow.addOnCompleteListener { task ->
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                    }
                } else {
                    // There was some problem, continue regardless of the result.
                }

            }
        } catch (e: Exception) {
            // Creation or request errors are only logged; the review is simply skipped.
            e.printStackTrace()
        }
    }
}
