/*
 * Bundles one method, one type and one origin into a single immutable value.
 */
package com.melvolio.core_module.important_classes

data class BiniyogData(
    val method: BiniyogMethod,
    val type: BiniyogType,
    val origin: BiniyogOrigin
)
