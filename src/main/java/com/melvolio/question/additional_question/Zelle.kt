/*
 * Passes the caller's title and the fixed string "zelle" to PaymentMethod.
 */
package com.melvolio.question.additional_question

class Zelle(val title: String) : PaymentMethod(title, "zelle")
