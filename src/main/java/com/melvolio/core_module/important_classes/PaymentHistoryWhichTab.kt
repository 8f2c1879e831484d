/*
 * Two-value enum of history kinds; ordinals follow declaration order, 0 then 1.
 */
package com.melvolio.core_module.important_classes

enum class PaymentHistoryWhichTab {
    BINIYOG_HISTORY,
    ZAKAT_HISTORY
}
