/*
 * Payment method with the caller's title and the fixed code "rocket".
 */
package com.melvolio.question.additionaQuestion

class Rocket(override val title: String) : PaymentMethod(title, "rocket")
