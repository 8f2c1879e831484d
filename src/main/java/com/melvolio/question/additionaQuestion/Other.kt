/*
 * Payment method with the caller's title and the fixed code "other".
 */
package com.melvolio.question.additionaQuestion

class Other(override val title: String) : PaymentMethod(title, "other")
