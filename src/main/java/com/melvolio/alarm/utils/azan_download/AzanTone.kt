/*
 * Describes one azan tone; ringToneName is the url's last path segment, such as "fajr.mp3".
 */
package com.melvolio.alarm.utils.azan_download

data class AzanTone(val title: String, val titleBn: String, val author: String, val authorBn: String, val url: String, var available: Boolean) {
    val ringToneName: String get() = url.substringAfterLast("/")
}
