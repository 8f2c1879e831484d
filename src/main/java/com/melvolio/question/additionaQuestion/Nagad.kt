/*
 * Payment method with the caller's title and the fixed code "nagad".
 */
package com.melvolio.question.additionaQuestion

class Nagad(override val title: String) : PaymentMethod(title, "nagad")
