/*
 * Holds a minimum amount and the message shown with it; by default the minimum is 10.
 */
package com.melvolio.biniyog.utils

data class MinimumAmountModel(
    val minimumAmount: Int = 10,
    val minimumAmountMessage: String = "দানের ন্যূনতম পরিমাণ ১০ টাকা।",
)
