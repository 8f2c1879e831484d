/*
 * JSON wrapper whose data field holds a Subscription.
 */
package com.melvolio.core_module.sign_in_helper

data class SubscriptionData(
        var data:Subscription? = null
) {

}
