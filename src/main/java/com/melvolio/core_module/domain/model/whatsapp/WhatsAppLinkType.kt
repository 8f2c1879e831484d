/*
 * WhatsApp link kinds, plus NOT_WHATSAPP for links outside these kinds.
 */
package com.melvolio.core_module.domain.model.whatsapp

enum class WhatsAppLinkType {
    DIRECT_CHAT,
    GROUP_INVITE,
    API_SEND,
    WEB_WHATSAPP,
    CHANNEL,
    BUSINESS,
    WEBSITE,
    NOT_WHATSAPP
}
