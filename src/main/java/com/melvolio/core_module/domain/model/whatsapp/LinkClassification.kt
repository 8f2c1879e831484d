/*
 * Pairs a broad link category with an optional WhatsApp subtype.
 */
package com.melvolio.core_module.domain.model.whatsapp

data class LinkClassification(
    val type: LinkType,
    val whatsAppType: WhatsAppLinkType?
)
