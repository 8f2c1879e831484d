/*
 * Mutable holder of six optional string fields, each null until assigned.
 */
package com.melvolio.biniyog.nagad.model

data class NagadData(
    var callBackUrl: String? = null,
    var status: String? = null,
    var paymentRef: String? = null,
    var amount: String? = null,
    var orderId: String? = null,
    var challenge: String? = null,
)
