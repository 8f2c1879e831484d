package com.melvolio.biniyog.bkash.activity

import com.utils.BottomSheetYesNo

/**
 * Confirm-before-leave prompt for the sadaqah bKash checkout screen (the same prompt as the
 * donation checkout's): only "yes" ends the payment flow; "no" just closes the sheet.
 */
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
        activity.bkashCancellationRemoveCallbacks()
        activity.finish()
    }
}
