/*
 * Payment option passing its title and the string "googlepay" to PaymentMethod, with null last.
 */
package com.melvolio.question.additional_question

class GooglePay(val title: String): PaymentMethod(title, "googlepay", null)
