/*
 * Picks the instruction page address for each of three mobile payment services. The first two
 * check isBanglaLanguage and return a Bangla-language page when it is true.
 */
package com.melvolio.donation.utils

import com.melvolio.core_module.isBanglaLanguage

fun getBkashInstructionUrl(): String {
    return if (isBanglaLanguage()) {
        "https://www.bkash.com/products-services/money-transfer-service"
    } else {
        "https://www.bkash.com/en/products-services/money-transfer-service"
    }
}

fun getNagadInstructionUrl(): String {
    return if (isBanglaLanguage()) {
        "https://www.nagad.com.bd/bn/services/service/?service=remittance"
    } else {
        "https://www.nagad.com.bd/services/service/?service=remittance"
    }
}

/**
 * Returns the same address whatever the language setting.
 */
fun getRocketInstructionUrl(): String {
    return "https://www.dutchbanglabank.com/rocket/foreign-remittance.html"
}
