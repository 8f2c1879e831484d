/*
 * Passes the caller's title and the fixed string "phonepe" to PaymentMethod.
 */
package com.melvolio.question.additional_question

class PhonePe(val title: String) : PaymentMethod(title, "phonepe")
