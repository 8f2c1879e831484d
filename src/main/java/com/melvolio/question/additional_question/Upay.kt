/*
 * Passes the caller's title and the fixed string "upay" to PaymentMethod.
 */
package com.melvolio.question.additional_question

class Upay(val title: String) : PaymentMethod(title, "upay")
