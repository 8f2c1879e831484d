package com.melvolio.core_module.network

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Looks a host name up through Google Public DNS (DNS over HTTPS, dns.google/resolve), apart from
 * the device's resolver. Blocking: call it off the main thread. Returns the host's IPv4 addresses.
 */
object GoogleDns {
    fun resolve(host: String): List<String> {
        val url = URL("https://dns.google/resolve?type=A&name=" + URLEncoder.encode(host, "UTF-8"))
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val answers = JSONObject(body).optJSONArray("Answer") ?: return emptyList()
            return (0 until answers.length())
                .map { answers.getJSONObject(it) }
                .filter { it.optInt("type") == 1 }
                .map { it.getString("data") }
        } finally {
            connection.disconnect()
        }
    }
}
