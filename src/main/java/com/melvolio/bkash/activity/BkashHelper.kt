/*
 * Two bottom-sheet helpers for the bKash flow. One offers a sign-in step before paying and
 * launches AuthenticationActivity for a result. The other asks the user to confirm leaving
 * BkashWebViewCheckoutActivity and stops its payment timeout before closing it.
 */
package com.melvolio.bkash.activity

import android.app.Activity
import android.content.Intent
import com.melvolio.authentication.AuthenticationActivity
import com.utils.BottomSheetYesNo
import com.dorrovia.utils.ItemClickSupport
import com.utils.alertdialog.YesNoDialogVerticalBottom

fun bkashAuthenticationRequest(activity: Activity, willFinishActivity: Boolean, reqCode: Int, onCancelListener: ItemClickSupport.OnCancelListener) {

    val noticeBottomSheet =
        YesNoDialogVerticalBottom(
            activity, "", "আপনার ডোনেশনটি আমাদের কাছে অত্যন্ত মূল্যবান। কাজের স্বচ্ছতা রাখতে আমরা আপনাকে এই টাকার রিসিট পাঠাতে চাই। তাই দয়া করে ২ ক্লিকে 'জিমেইল লগইন' করুন। আপনার জিমেইলে রিসিট পেয়ে যাবেন ইনশা-আল্লাহ্\u200C।",
            "জিমেইল লগইন ছাড়া পে",
            "জিমেইল লগইন সহ পে"
        )

    noticeBottomSheet.getDialog().show()
    // If getCancelButton returns null, no handler is attached. The cancel path only closes the
    // dialog and notifies onCancelListener.
    noticeBottomSheet.getCancelButton()?.setOnClickListener {
        noticeBottomSheet.cancelDialog()
        onCancelListener.onCanceled()
    } //listener


    noticeBottomSheet.getOkButton()?.setOnClickListener {
        noticeBottomSheet.dismissDialog()

        val intent = Intent(activity, AuthenticationActivity::class.java)
        intent.putExtra("will_finish_activity", willFinishActivity)
        // The result comes back to the caller's onActivityResult under reqCode, and
        // will_finish_activity is passed through to AuthenticationActivity.
        activity.startActivityForResult(intent, reqCode)
    } //listener
}

fun backWebPressDialog(activity: BkashWebViewCheckoutActivity) {
    val noticeBottomSheet =
        BottomSheetYesNo(
            activity, "বিকাশ পেমেন্ট বাতিল করুন",
            "আপনি কি বিকাশের পেমেন্টের প্রক্রিয়াটি বাতিল করতে চান?",
            "না", "হ্যাঁ"
        )

    noticeBottomSheet.getDialog().show()
    noticeBottomSheet.getCancelButton()?.setOnClickListener {
        noticeBottomSheet.cancelDialog()
    } //listener


    noticeBottomSheet.getOkButton()?.setOnClickListener {
        // The timeout runnable is removed first so it cannot later call finishActivity. No result
        // is set here, so unless one was set earlier the caller receives RESULT_CANCELED.
        activity.bkashCancellationRemoveCallbacks()
        activity.finish()
    } //listener
}
