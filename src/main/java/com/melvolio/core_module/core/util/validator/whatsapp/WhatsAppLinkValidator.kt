package com.melvolio.core_module.core.util.validator.whatsapp

import android.net.Uri
import com.melvolio.core_module.domain.model.whatsapp.LinkClassification
import com.melvolio.core_module.domain.model.whatsapp.LinkType
import com.melvolio.core_module.domain.model.whatsapp.WhatsAppLinkType

object WhatsAppLinkValidator {

    private val WHATSAPP_PATTERNS = listOf(
        // wa.me direct chat links
        Regex("^https?://(www\\.)?wa\\.me/\\d+(\\?.*)?$"),
        Regex("^https?://(www\\.)?wa\\.me/\\?text=.+$"),

        // api.whatsapp.com links
        Regex("^https?://(www\\.)?api\\.whatsapp\\.com/send(\\?.*)?$"),

        // WhatsApp group invites
        Regex("^https?://(www\\.)?chat\\.whatsapp\\.com/[A-Za-z0-9]+$"),

        // WhatsApp web
        Regex("^https?://(www\\.)?web\\.whatsapp\\.com(/.*)?$"),

        // WhatsApp channels
        Regex("^https?://(www\\.)?whatsapp\\.com/channel/[A-Za-z0-9]+$"),

        // WhatsApp business links
        Regex("^https?://(www\\.)?business\\.whatsapp\\.com(/.*)?$")
    )

    private val WHATSAPP_HOSTS = setOf(
        "wa.me",
        "www.wa.me",
        "api.whatsapp.com",
        "www.api.whatsapp.com",
        "chat.whatsapp.com",
        "www.chat.whatsapp.com",
        "web.whatsapp.com",
        "www.web.whatsapp.com",
        "whatsapp.com",
        "www.whatsapp.com",
        "business.whatsapp.com",
        "www.business.whatsapp.com"
    )

    /**
     * Check if a given URL is a valid WhatsApp link
     * @param url The URL to validate
     * @return true if it's a WhatsApp link, false otherwise
     */
    fun isWhatsAppLink(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val cleanUrl = url.trim()

        // Quick host check before parsing
        if (!containsWhatsAppHost(cleanUrl)) return false

        // Try parsing with URI
        return try {
            val uri = Uri.parse(cleanUrl)
            // Only an exact host from the set passes; the substring check above is just a cheap
            // filter, so "notwhatsapp.com" still fails here.
            uri.host?.lowercase() in WHATSAPP_HOSTS
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Get the type of WhatsApp link
     * @param url The URL to analyze
     * @return WhatsAppLinkType enum indicating the type of link
     */
    fun getWhatsAppLinkType(url: String?): WhatsAppLinkType {
        if (url.isNullOrBlank()) return WhatsAppLinkType.NOT_WHATSAPP

        // Lowercasing here makes the host checks case-insensitive but also lowercases the path
        // used for the channel test.
        val cleanUrl = url.trim().lowercase()

        return try {
            val uri = Uri.parse(cleanUrl)
            val host = uri.host ?: return WhatsAppLinkType.NOT_WHATSAPP

            // Order matters: these are substring tests, so more specific hosts come before plain
            // "whatsapp.com", and "channel" is tested before the website fallback.
            when {
                host.contains("chat.whatsapp.com") -> WhatsAppLinkType.GROUP_INVITE
                // Any host containing "wa.me" matches, not just wa.me itself.
                host.contains("wa.me") -> WhatsAppLinkType.DIRECT_CHAT
                host.contains("api.whatsapp.com") -> WhatsAppLinkType.API_SEND
                host.contains("web.whatsapp.com") -> WhatsAppLinkType.WEB_WHATSAPP
                host.contains("business.whatsapp.com") -> WhatsAppLinkType.BUSINESS
                // Matches "channel" anywhere in the path, e.g. "/channel/abc" gives CHANNEL.
                host.contains("whatsapp.com") && uri.path?.contains("channel") == true -> WhatsAppLinkType.CHANNEL
                host.contains("whatsapp.com") -> WhatsAppLinkType.WEBSITE
                else -> WhatsAppLinkType.NOT_WHATSAPP
            }
        } catch (e: Exception) {
            WhatsAppLinkType.NOT_WHATSAPP
        }
    }

    /**
     * Extract phone number from WhatsApp link if available
     * @param url The WhatsApp URL
     * @return Phone number if extractable, null otherwise
     */
    fun extractPhoneNumber(url: String?): String? {
        if (url.isNullOrBlank()) return null

        return try {
            val uri = Uri.parse(url.trim())
            when {
                uri.host?.contains("wa.me") == true -> {
                    val path = uri.pathSegments.firstOrNull()
                    // Only an all-digit first segment counts, e.g. "wa.me/15551234" gives
                    // "15551234"; "wa.me/?text=hi" has no segment and gives null.
                    path?.takeIf { it.all { c -> c.isDigit() } }
                }
                uri.host?.contains("api.whatsapp.com") == true -> {
                    // Returned as given in the query, with no digit check, unlike the wa.me
                    // branch.
                    uri.getQueryParameter("phone")
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Extract text message from WhatsApp link if available
     * @param url The WhatsApp URL
     * @return Text message if extractable, null otherwise
     */
    fun extractMessage(url: String?): String? {
        if (url.isNullOrBlank()) return null

        return try {
            val uri = Uri.parse(url.trim())
            // Works for any URL with a "text" query, WhatsApp or not.
            uri.getQueryParameter("text")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Classify link type (WhatsApp, external, etc.)
     * @param url The URL to classify
     * @return LinkClassification with type information
     */
    fun classifyLink(url: String?): LinkClassification {
        if (url.isNullOrBlank()) {
            return LinkClassification(LinkType.INVALID, null)
        }

        val cleanUrl = url.trim()

        // Rejects anything without an http or https scheme and a host before WhatsApp matching.
        if (!isValidUrl(cleanUrl)) {
            return LinkClassification(LinkType.INVALID, null)
        }

        // Type detection is by host substring, so this can call a link WHATSAPP that
        // isWhatsAppLink would reject.
        val whatsAppType = getWhatsAppLinkType(cleanUrl)
        return if (whatsAppType != WhatsAppLinkType.NOT_WHATSAPP) {
            LinkClassification(LinkType.WHATSAPP, whatsAppType)
        } else {
            LinkClassification(LinkType.OTHER, null)
        }
    }

    private fun containsWhatsAppHost(url: String): Boolean {
        val lowerUrl = url.lowercase()
        // Substring match on the whole URL, so it can pass for non-WhatsApp hosts; the exact host
        // check does the real filtering.
        return lowerUrl.contains("whatsapp.com") || lowerUrl.contains("wa.me")
    }

    private fun isValidUrl(url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            uri.scheme in listOf("http", "https") && !uri.host.isNullOrBlank()
        } catch (e: Exception) {
            false
        }
    }
}
