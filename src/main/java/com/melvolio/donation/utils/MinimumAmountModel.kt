/*
 * Carries a minimum donation amount, default 10, with its display message.
 */
package com.melvolio.donation.utils

data class MinimumAmountModel(val minimumAmount: Int = 10, val minimumAmountMessage: String = "দানের ন্যূনতম পরিমাণ ১০ টাকা।")
