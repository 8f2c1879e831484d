/*
 * Pairs a read-only title with an image string that can be reassigned.
 */
package com.melvolio.core_module.important_classes

data class BiniyogNotification(
    val title: String, var image: String
)
