/*
 * Lists three payment methods, each carrying a fixed lowercase string value.
 */
package com.melvolio.core_module.important_classes

enum class BiniyogMethod(val value: String) {
    BKASH("bkash"),
    NAGAD("nagad"),
    ROCKET("rocket")
}
