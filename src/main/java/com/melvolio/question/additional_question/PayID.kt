/*
 * Passes title and "payid"; PaymentAdapter tints the icon of any item whose key equals "payid".
 */
package com.melvolio.question.additional_question

class PayID(val title: String) : PaymentMethod(title, "payid", null)
