/*
 * Shows two yes/no bottom sheets for the bKash donation flow: one asks the donor to log in before
 * paying, and the other confirms leaving the checkout screen. Each function builds its dialog,
 * shows it, then wires its two buttons.
 */
package com.melvolio.donation.bkash.activity

import android.app.Activity
import android.content.Intent
import com.melvolio.authentication.AuthenticationActivity
import com.utils.BottomSheetYesNo
import com.dorrovia.utils.ItemClickSupport
import com.utils.alertdialog.YesNoDialogVerticalBottom

fun bkashAuthenticationRequest(
    activity: Activity,
    willFinishActivity: Boolean,
    reqCode: Int,
    onCancelListener: ItemClickSupport.OnCancelListener
) {

    val bottomSheetYesNo = YesNoDialogVerticalBottom(
        activity,
        "",
        "আপনার ডোনেশনটি আমাদের কাছে অত্যন্ত মূল্যবান। কাজের স্বচ্ছতা রাখতে আমরা আপনাকে এই টাকার রিসিট পাঠাতে চাই। তাই দয়া করে ২ ক্লিকে 'জিমেইল লগইন' করুন। আপনার জিমেইলে রিসিট পেয়ে যাবেন ইনশা-আল্লাহ‌।",
        "জিমেইল লগইন ছাড়া পে",
        "জিমেইল লগইন সহ পে"
    )
    bottomSheetYesNo.dialog.show()

    // This button's label offers paying without login, so the caller learns of that choice only
    // through onCanceled.
    bottomSheetYesNo.cancelButton?.setOnClickListener {
        bottomSheetYesNo.cancelDialog()
        onCancelListener.onCanceled()
    }

    bottomSheetYesNo.okButton?.setOnClickListener {
        // This path does not call onCancelListener; the outcome returns to the activity's
        // onActivityResult under reqCode.
        bottomSheetYesNo.dismissDialog()

        val intent = Intent(activity, AuthenticationActivity::class.java)
        intent.putExtra("will_finish_activity", willFinishActivity)
        activity.startActivityForResult(intent, reqCode)
    }
}

fun backWebPressDialog(activity: BkashWebViewCheckoutActivity) {
    val bottomSheetYesNo = BottomSheetYesNo(
        activity,
        "বিকাশ পেমেন্ট বাতিল করুন",
        "আপনি কি বিকাশের পেমেন্টের প্রক্রিয়াটি বাতিল করতে চান?",
        "না",
        "হ্যাঁ"
    )
    bottomSheetYesNo.dialog.show()

    bottomSheetYesNo.cancelButton?.setOnClickListener {
        bottomSheetYesNo.cancelDialog()
    }
    bottomSheetYesNo.okButton?.setOnClickListener {
        // The "No" button only closes the sheet and leaves checkout running; "Yes" clears the
        // activity's callbacks before finishing it.
        activity.bkashCancellationRemoveCallbacks()
        activity.finish()
    }
}
