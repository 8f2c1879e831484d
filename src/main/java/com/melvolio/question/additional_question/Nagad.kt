package com.melvolio.question.additional_question

/**
 * Payment option passing its title and "nagad" to PaymentMethod, third argument null.
 */
class Nagad(val title: String): PaymentMethod(title,"nagad", null)
