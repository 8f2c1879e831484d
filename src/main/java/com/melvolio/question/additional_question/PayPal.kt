/*
 * Payment option passing its title and "paypal" to PaymentMethod, third argument null.
 */
package com.melvolio.question.additional_question

class PayPal(val title: String) : PaymentMethod(title, "paypal", null)
