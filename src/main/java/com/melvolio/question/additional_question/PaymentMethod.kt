package com.melvolio.question.additional_question

/**
 * One payment option of AdditionalPaymentActivity: the name shown in PaymentAdapter's row and the
 * key that picks its icon (bankingAssetIcon) and its account entry. The icon, when given, is a
 * drawable resource that stands in for the asset icon.
 */
open class PaymentMethod(
    val name: String,
    val key: String,
    val icon: Int? = null,
)
