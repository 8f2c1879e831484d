/*
 * Passes the caller's title and the fixed string "rocket" to PaymentMethod.
 */
package com.melvolio.question.additional_question

class Rocket(val title: String) : PaymentMethod(title, "rocket")
