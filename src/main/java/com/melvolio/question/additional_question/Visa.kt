/*
 * Passes the caller's title and the fixed string "visa_mastercard" to PaymentMethod.
 */
package com.melvolio.question.additional_question

class Visa(val title: String) : PaymentMethod(title, "visa_mastercard")
