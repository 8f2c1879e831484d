package com.melvolio.question.additional_question

/**
 * Payment option passing its title and "other" to PaymentMethod, third argument null.
 */
class Other(val title: String): PaymentMethod(title,"other", null)
