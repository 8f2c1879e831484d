/*
 * A payment method with the given title and the fixed string "bkash".
 */
package com.melvolio.question.additional_question

class Bkash(
    val title: String
) : PaymentMethod(title, "bkash")
