/*
 * Decides which screen opens for asking a question, and reads and writes the per-user boolean
 * preference behind that choice. The preference key includes the signed-in user's email, so each
 * account keeps its own flag. The Context-parameter wrappers forward to the extension functions.
 */
package com.melvolio.question.helper

import android.content.Context
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.sign_in_helper.getUserEmail
import com.melvolio.number_verification.AccountVerificationActivity
import com.melvolio.question.AskQuestionActivity

object VerificationHelper {
    /**
     * A verified account goes straight to AskQuestionActivity. Any other state, including a flag
     * never set, goes to AccountVerificationActivity.
     */
    fun Context.getAskQuestionClass(): Class<out BaseActivity> =
        if (this.isAccountVerified()) {
            AskQuestionActivity::class.java
        } else {
            AccountVerificationActivity::class.java
        }

    fun Context.setAccountVerified(isVerified: Boolean) {
        setPrefValue(this, getAccountVerificationKey(), isVerified)
    }

    fun Context.isAccountVerified(): Boolean =
        getBooleanPrefValue(this, getAccountVerificationKey())

    // The same three, called as VerificationHelper.x(context) from the screens outside this object.
    @JvmName("askQuestionClassOf")
    fun getAskQuestionClass(context: Context): Class<out BaseActivity> = context.getAskQuestionClass()

    @JvmName("setAccountVerifiedOf")
    fun setAccountVerified(context: Context, isVerified: Boolean) = context.setAccountVerified(isVerified)

    @JvmName("isAccountVerifiedOf")
    fun isAccountVerified(context: Context): Boolean = context.isAccountVerified()

    /**
     * The key ends with getUserEmail(), so a different signed-in email reads and writes a separate
     * flag.
     */
    private fun Context.getAccountVerificationKey(): String {
        return "key_account_verification_${this.getUserEmail()}"
    }
}
