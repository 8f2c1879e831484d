/*
 * Runs the payment call in "BDT" with a loading dialog that is shown when the request starts and
 * dismissed when it ends.
 */
package com.melvolio.biniyog.ssl_commerce_biniyog

import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.LoadingDialog
import com.melvolio.model.biniyog.MembershipId

fun BaseActivity.callSslCommercePaymentWithProgress(
    membershipId: MembershipId,
    amount: Double,
    onSuccess: (() -> Unit)? = null
) {
    // One dialog per call; a retry reuses it through the same callbacks.
    val loader = LoadingDialog(this@callSslCommercePaymentWithProgress)
    callSslCommercePaymentApi(membershipId, "BDT", amount, onApiStart = {
        loader.show()
    }, onApiEnd = {
        loader.dismiss()
    }, onSuccess = {
        onSuccess?.invoke()
    })
}
