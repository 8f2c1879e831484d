package com.utils

import android.app.Activity
import android.content.Intent
import com.melvolio.common.PaymentHistoryActivity
import com.melvolio.core_module.important_classes.PaymentHistoryWhichTab

/**
 * Opens the payment history (its sadaqah and zakat tabs) on the given tab, from the
 * sadaqah (biniyog) and zakat screens' history buttons.
 */
fun goToPaymentHistoryScreen(activity: Activity, whichTab: PaymentHistoryWhichTab) {
    activity.startActivity(
        Intent(activity, PaymentHistoryActivity::class.java)
            .putExtra(PaymentHistoryActivity.KEY_PAYMENT_HISTORY_TAB, whichTab)
    )
}
