/*
 * Immutable pairing of a title with a reference id string.
 */
package com.melvolio.core_module.domain.model.whatsapp

data class WhatsAppExtra(
    val title: String,
    val refId:String
)
