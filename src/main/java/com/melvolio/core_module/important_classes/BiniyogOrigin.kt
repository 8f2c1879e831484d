/*
 * Two-way choice between LOCAL and FOREIGN, with no string value attached.
 */
package com.melvolio.core_module.important_classes

enum class BiniyogOrigin {
    LOCAL,
    FOREIGN
}
