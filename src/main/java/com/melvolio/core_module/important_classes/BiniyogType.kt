/*
 * Lists two transaction kinds, each mapped to a fixed snake_case string value.
 */
package com.melvolio.core_module.important_classes

enum class BiniyogType(val value: String) {
    PAYMENT("payment"),
    SEND_MONEY("send_money")
}
