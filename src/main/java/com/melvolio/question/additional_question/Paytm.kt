package com.melvolio.question.additional_question

/**
 * Payment option passing its title and "paytm" to PaymentMethod, third argument null.
 */
class Paytm(val title: String): PaymentMethod(title,"paytm", null)
