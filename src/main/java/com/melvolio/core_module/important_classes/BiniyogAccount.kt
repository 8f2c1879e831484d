/*
 * Mutable account record: key is required, while title, details and message are optional and
 * default to null.
 */
package com.melvolio.core_module.important_classes

data class BiniyogAccount(
    var key: String,
    var title: String? = null,
    var details: String? = null,
    var message: String? = null
)
