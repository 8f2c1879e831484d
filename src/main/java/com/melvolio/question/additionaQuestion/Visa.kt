/*
 * Payment method with the caller's title and the code "visa_mastercard".
 */
package com.melvolio.question.additionaQuestion

class Visa(override val title: String) : PaymentMethod(title, "visa_mastercard")
