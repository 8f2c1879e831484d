/*
 * Builds privacy policy notices for a TextView in which the phrase "Privacy Policy" is bold,
 * coloured, underlined and clickable. privacyPolicy and privacyPolicy2 format two wordings and
 * hand them to setPrivacyPolicy, where a tap opens the policy URL in a web view through
 * KotlinUtils.goToWebView. privacyPolicyIntro builds a three-line text and hands it to
 * setPrivacyPolicyIntro, where the span's own click does nothing and the view's click listener
 * shows showPrivacyPolicyDialog. Both setters find the phrase with indexOf, lay all spans over
 * that one range and set LinkMovementMethod so the clickable span gets touches.
 */
package com.melvolio.app_intro

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.melvolio.core_module.format
import com.melvolio.core_module.getMuslimBanglaPrivacyPolicyUrl
import com.melvolio.core_module.theme.ColorModel
import com.utils.KotlinUtils
import com.utils.getAppName
import com.utils.showPrivacyPolicyDialog

fun TextView.privacyPolicy(activity: Activity, colorModel: ColorModel) {
    val privacyPolicy = "Privacy Policy"
    // The phrase goes in as a format argument, so it is always present in the text for
    // setPrivacyPolicy to find.
    val privacyPolicyText = SpannableStringBuilder(
        String.format(
            "By tapping \"%s\",\nI accept %s of %s App.",
            "Sign in with Google", privacyPolicy, activity.getAppName()
        )
    )

    setPrivacyPolicy(activity, colorModel, privacyPolicy, privacyPolicyText)
}

fun TextView.privacyPolicy2(activity: Activity, colorModel: ColorModel) {
    val privacyPolicy = "Privacy Policy"
    val privacyPolicyText = SpannableStringBuilder(
        String.format(
            "I accept %s of %s App.",
            privacyPolicy, activity.getAppName()
        )
    )

    setPrivacyPolicy(activity, colorModel, privacyPolicy, privacyPolicyText)
}

private fun TextView.setPrivacyPolicy(
    activity: Activity,
    colorModel: ColorModel,
    privacyPolicy: String,
    privacyPolicyText: SpannableStringBuilder
) {
    setTextColor(colorModel.backgroundTitleColorLightInt)
    // Hides the selection highlight that LinkMovementMethod would draw behind the link when
    // tapped.
    highlightColor = Color.TRANSPARENT

    privacyPolicyText.run {
        val startIndex: Int = this.indexOf(privacyPolicy)
        val endIndex: Int = startIndex + privacyPolicy.length

        setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)
        setSpan(
            ForegroundColorSpan(colorModel.backgroundColorfulTitleColorBoldInt), startIndex, endIndex,
            0
        )
        setSpan(UnderlineSpan(), startIndex, endIndex, 0)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.privacyPolicyClicked()
            }

            // The colour follows whether the whole TextView is pressed, not only the span, and it
            // replaces the default link colour in ds.
            override fun updateDrawState(ds: TextPaint) {
                if (this@setPrivacyPolicy.isPressed) {
                    ds.color = colorModel.backgroundHighlightedTitleColorInt
                } else {
                    ds.color = colorModel.backgroundColorfulTitleColorBoldInt
                }
                this@setPrivacyPolicy.invalidate()
            }
        }
        setSpan(
            clickableSpan, startIndex, endIndex, 0
        )

        this@setPrivacyPolicy.setText(this, TextView.BufferType.SPANNABLE)
        // Without a movement method the ClickableSpan would not receive taps.
        movementMethod = LinkMovementMethod.getInstance()

        setOnClickListener {
            activity.privacyPolicyClicked()
        }
    }
}

/**
 * Opens a web view titled "Privacy Policy" at the URL from getMuslimBanglaPrivacyPolicyUrl, with
 * this activity as the receiver of goToWebView.
 */
private fun Activity.privacyPolicyClicked() {
    with(KotlinUtils) {
        goToWebView("Privacy Policy", getMuslimBanglaPrivacyPolicyUrl())
    }
}

fun TextView.privacyPolicyIntro(activity: Activity, colorModel: ColorModel) {
    val privacyPolicy = "Privacy Policy"
    // Gives "By using <app name> application, you agree with the\nPrivacy Policy\nof this
    // application.", where the app name and phrase are styled through format before they are
    // appended.
    val privacyPolicyText =
        SpannableStringBuilder("By using ")
            .append(
                SpannableStringBuilder(
                    activity.getAppName()
                ).format(
                    null, colorModel.backgroundColorfulTitleColorBoldInt
                )
            ).append(" application, you agree with the\n")
            .append(
                SpannableStringBuilder(
                    privacyPolicy
                ).format(
                    null,
                    colorModel.backgroundHighlightedTitleColorInt, isUnderline = true
                )
            )
            .append("\nof this application.")

    setPrivacyPolicyIntro(activity, colorModel, privacyPolicy, privacyPolicyText)
}

private fun TextView.setPrivacyPolicyIntro(
    activity: Activity,
    colorModel: ColorModel,
    privacyPolicy: String,
    privacyPolicyText: SpannableStringBuilder
) {
    setTextColor(colorModel.backgroundTitleColorInt)
    highlightColor = Color.TRANSPARENT

    privacyPolicyText.run {
        // The phrase starts after "By using " (9 characters), the app name and " application, you
        // agree with the\n" (33 characters), so with a 10-character name startIndex is 52 and
        // endIndex 66.
        val startIndex: Int = this.indexOf(privacyPolicy)
        val endIndex: Int = startIndex + privacyPolicy.length

        // These spans are added on top of the styling that format already put on the phrase, over
        // the same range.
        setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)
        setSpan(
            ForegroundColorSpan(colorModel.backgroundColorfulTitleColorBoldInt), startIndex, endIndex,
            0
        )
        setSpan(UnderlineSpan(), startIndex, endIndex, 0)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // No-op
            }

            override fun updateDrawState(ds: TextPaint) {
                if (this@setPrivacyPolicyIntro.isPressed) {
                    ds.color = colorModel.backgroundHighlightedTitleColorInt
                } else {
                    ds.color = colorModel.backgroundColorfulTitleColorBoldInt
                }
                this@setPrivacyPolicyIntro.invalidate()
            }
        }

        setSpan(
            clickableSpan, startIndex, endIndex, 0
        )

        this@setPrivacyPolicyIntro.setText(this, TextView.BufferType.SPANNABLE)
        movementMethod = LinkMovementMethod.getInstance()

        // Here a tap on the view shows the policy dialog instead of a web view.
        setOnClickListener {
            activity.showPrivacyPolicyDialog()
        }
    }
}
