/*
 * Shows a themed star-rating dialog and routes the user by the chosen rating: 1 to 4 stars lead to
 * a feedback screen, with a login request first if the user is signed out, and 5 stars open the
 * store link. showRatingDialogWithSleep counts its own calls in preferences and opens the dialog
 * on every fifth call after a delay. It stops once the previously-rated button writes the opt-out
 * key. The current dialog is kept in a field so that a new one dismisses the old one. The host
 * must forward onActivityResult so that a successful login continues to feedback.
 */
package com.utils.rating

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.R
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.getIntPrefValue
import com.melvolio.core_module.gotoPlayStoreLink
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutDialogRatingBinding
import com.melvolio.feedback.FeedbackActivity

class RatingDialog(
    val activity: AppCompatActivity,
    val colorModel: ColorModel?,
    val drawableUtils: DrawableUtils?
) {

    /**
     * Holds the most recently created dialog so that the next showRatingDialog call can dismiss
     * it, and it stays set after dismissal.
     */
    var dialog: Dialog? = null

    /**
     * This is the request code for the login request, and onActivityResult matches on it to resume
     * the feedback flow.
     */
    private val FEEDBACK_REQUEST_CODE = 2391

    /**
     * This is the request code for the feedback screen, and nothing in this class reads its
     * result.
     */
    private val AFTER_FEEDBACK_REQUEST_CODE = 2314

    fun showRatingDialogWithSleep() {
        // A missing preference counts as true, so prompts continue until the user opts out.
        if (!getBooleanPrefValue(activity, "KEY_WILL_SHOW_RATING_DIALOG", true)) {
            return
        }
        // The counter persists across calls: a stored 9 becomes 10, and 10 % 5 == 0 schedules the
        // dialog, while a stored 10 becomes 11 and nothing is shown.
        var count = getIntPrefValue(activity, "KEY_RATING_COUNT") + 1
        setPrefValue(activity, "KEY_RATING_COUNT", count)
        if (count % 5 == 0) {
            // Posts to the main looper with a 3000 ms delay and passes true so that the opt-out
            // button appears. The catch stops an exception thrown while showing from crashing the
            // app.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    showRatingDialog(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 3000)
        }
    }

    fun showRatingDialog(willShowPreviouslyRatedButton: Boolean = false) {
        // Dismisses any earlier dialog before the field is replaced, so rating dialogs do not
        // stack.
        dialog?.let { dismissDialog(it) }

        val dialog = Dialog(activity)
        this.dialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        val view = LayoutDialogRatingBinding.inflate(activity.layoutInflater)
        dialog.setContentView(view.root)

        val localization = Constants.localizedString.rating
        if (colorModel == null || drawableUtils == null) return

        val backgroundColorInt = colorModel.backgroundColorInt
        val backgroundColorfulTitleColorBoldInt = colorModel.backgroundColorfulTitleColorBoldInt
        val backgroundColorfulTitleColorInt = colorModel.backgroundColorfulTitleColorInt
        val backgroundHighlightedTitleColorInt = colorModel.backgroundHighlightedTitleColorInt
        val backgroundTitleColorInt = colorModel.backgroundTitleColorInt
        val backgroundTitleColorLightInt = colorModel.backgroundTitleColorLightInt
        val prayerMakruhTimeColorInt = colorModel.prayerMakruhTimeColorInt

        view.layoutRating.setBackgroundColor(backgroundColorInt)
        view.tvTitle.setTextColor(backgroundColorfulTitleColorBoldInt)
        view.tvTitle.text = localization.ratingTitle
        ImageViewCompat.setImageTintList(
            view.ivRating,
            ColorStateList.valueOf(backgroundColorfulTitleColorBoldInt)
        )
        view.tvDetails.setTextColor(backgroundTitleColorInt)
        view.tvDetails.text = Utils.fromHtml(localization.ratingMsg)

        //set drawables for empty and filled parts
        var drawable = drawableUtils.drawable(activity, R.drawable.ic_rating_empty,backgroundColorfulTitleColorInt)!!
        view.ratingBar.emptyDrawable = drawable
        drawable = drawableUtils.drawable(activity, R.drawable.ic_rating_filled,backgroundHighlightedTitleColorInt)!!
        view.ratingBar.filledDrawable = drawable

        view.ratingBar.setOnRatingChangeListener { _, _, _ ->
            val rating = view.ratingBar.rating.toInt()
            if (rating in 1..5) {
                view.ivRate.visibility = View.VISIBLE
                view.tvRatingAction.visibility = View.VISIBLE

                // Rating 4 loads a png and the others load gifs. The name is joined into the asset
                // path, so rating 2 loads images/rating/rate_2.gif.
                val image = when (rating) {
                    1 -> "1.gif"
                    2 -> "2.gif"
                    3 -> "3.gif"
                    4 -> "4.png"
                    else -> "5.gif"
                }
                // Only rating 1 gets padding of -20 on each side, and every other rating resets it
                // to 0.
                val padding = if (rating == 1) -20 else 0
                view.ivRate.setPadding(padding, padding, padding, padding)
                Glide.with(activity)
                    .load(Uri.parse("file:///android_asset/images/rating/rate_$image"))
                    .into(view.ivRate)

                val ratingActionText = when (rating) {
                    1 -> localization.rate1
                    2 -> localization.rate2
                    3 -> localization.rate3
                    4 -> localization.rate4
                    else -> localization.rate5
                }
                view.tvRatingAction.text = ratingActionText

                // Text color bands: 1–2 use the makruh-time color, 3 the light title color, 4 the
                // title color and 5 the colorful title color.
                if (rating in 1 until 3) {
                    view.tvRatingAction.setTextColor(prayerMakruhTimeColorInt)
                } else if (rating == 3) {
                    view.tvRatingAction.setTextColor(backgroundTitleColorLightInt)
                } else if (rating == 4) {
                    view.tvRatingAction.setTextColor(backgroundTitleColorInt)
                } else if (rating == 5) {
                    view.tvRatingAction.setTextColor(backgroundColorfulTitleColorInt)
                }

                view.tvRate.isEnabled = true
                // Ratings 1–4 label the button for feedback and 5 labels it for the store, which
                // matches the 1..4 check in the click handler.
                if (rating in 1 until 5) {
                    view.tvRate.text = localization.sendFeedback
                    view.tvRate.setTextColor(backgroundColorfulTitleColorInt)
                } else {
                    view.tvRate.text = localization.rateOnGooglePlay
                    view.tvRate.setTextColor(backgroundColorfulTitleColorBoldInt)
                }

                var drawable: Drawable? = null
                // Filled stars are recolored by band: 1–2 use the makruh-time color, 3–4 a fixed
                // hex color and 5 the highlighted color.
                if (rating in 1 until 3) {
                    drawable = drawableUtils.drawable(activity, R.drawable.ic_rating_filled,prayerMakruhTimeColorInt)
                    view.ratingBar.filledDrawable = drawable!!
                } else if (rating in 3 until 5) {
                    drawable = drawableUtils.drawable(activity, R.drawable.ic_rating_filled,Color.parseColor("#DA931A"))
                    view.ratingBar.filledDrawable = drawable!!
                } else if (rating == 5) {
                    drawable = drawableUtils.drawable(activity, R.drawable.ic_rating_filled,backgroundHighlightedTitleColorInt)
                    view.ratingBar.filledDrawable = drawable!!
                }
                view.tvRate.visibility = View.VISIBLE
                view.tvPreviouslyRated.visibility = View.GONE
            } else {
                // A rating of 0, from a cleared bar, hides the result views and the action button.
                // The previously-rated button reappears only when the dialog was opened with that
                // flag.
                view.ivRate.visibility = View.GONE
                view.tvRatingAction.visibility = View.GONE
                view.tvRate.isEnabled = false
                view.tvRate.text = localization.rate
                view.tvRate.setTextColor(backgroundTitleColorLightInt)
                view.tvRate.visibility = View.GONE
                view.tvPreviouslyRated.visibility = if (willShowPreviouslyRatedButton) View.VISIBLE else View.GONE
            }
        }

        var highlightColor = colorModel.backgroundColorSelectedInt
        view.tvRate.background = drawableUtils.getAdaptiveRippleDrawable(highlightColor,backgroundColorInt)
        // Dismisses first, then routes by rating: 1..4 goes to feedback and anything else opens
        // the store link. A signed-out user gets a login request under FEEDBACK_REQUEST_CODE, and
        // feedback then resumes through onActivityResult.
        view.tvRate.setOnClickListener {
            dismissDialog(dialog)
            val rating = view.ratingBar.rating.toInt()
            if (rating in 1..4) {
                if (!activity.isLoggedInUser()) {
                    com.utils.Utils.authenticationRequest(
                        activity,
                        "ফিডব্যাক পাঠানোর জন্য অ্যাপে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?",
                        true,
                        FEEDBACK_REQUEST_CODE
                    )
                } else {
                    startFeedbackActivity()
                }
            } else activity.gotoPlayStoreLink()
        }
        view.tvPreviouslyRated.visibility = if (willShowPreviouslyRatedButton) View.VISIBLE else View.GONE
        view.tvPreviouslyRated.background = drawableUtils.getAdaptiveRippleDrawable(backgroundColorInt,highlightColor)
        view.tvPreviouslyRated.text = localization.previouslyRated
        view.tvPreviouslyRated.setTextColor(backgroundColorfulTitleColorBoldInt)
        view.tvPreviouslyRated.setOnClickListener {
            dismissDialog(dialog)
            // Writing false to the key checked in showRatingDialogWithSleep ends the automatic
            // prompts, but direct showRatingDialog calls ignore that key.
            Utils.putBoolean(activity, "KEY_WILL_SHOW_RATING_DIALOG", false)
        }

        dialog.show()
    }

    private fun dismissDialog(dialog: Dialog) {
        // Dismisses only while the activity is active and the dialog is showing, so a dialog on a
        // finished activity is left alone.
        if (Utils.isActivityActive(activity) && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only RESULT_OK for the login request code starts feedback, and every other result is
        // ignored.
        if (
            requestCode == FEEDBACK_REQUEST_CODE && resultCode == Activity.RESULT_OK
        ) {
            startFeedbackActivity()
        }
    }

    private fun startFeedbackActivity() {
        var intent = Intent(activity, FeedbackActivity::class.java)
        val bundle2 = Bundle()
        bundle2.putBoolean("will_show_frequently_ask_questions", true)
        intent.putExtras(bundle2)
        // Passes will_show_frequently_ask_questions as true and launches the feedback screen for a
        // result under AFTER_FEEDBACK_REQUEST_CODE.
        activity.startActivityForResult(intent, AFTER_FEEDBACK_REQUEST_CODE)
    }

}
