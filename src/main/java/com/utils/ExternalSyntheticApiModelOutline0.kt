/*
 * Static forwarders that build platform objects (notification channel, audio-focus builder,
 * typeface span), cast untyped values to listener or callback types, or register a broadcast
 * receiver with flags. Most are overloads named m, told apart only by their parameters. Two take
 * no arguments and do nothing.
 */
package com.utils

import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.location.Geocoder
import android.media.AudioFocusRequest
import android.telephony.TelephonyCallback
import android.text.style.TypefaceSpan
import com.melvolio.core_module.data.service.download.DownloadForegroundService

object `KotlinHelperKt$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(str: String?, charSequence: CharSequence?, i: Int): NotificationChannel {
        return NotificationChannel(str, charSequence, i)
    }

    @JvmStatic
    fun m(downloadForegroundService: DownloadForegroundService, broadcastReceiver: BroadcastReceiver?, intentFilter: IntentFilter, i: Int): Intent? {
        return downloadForegroundService.registerReceiver(broadcastReceiver, intentFilter, i)
    }

    @JvmStatic
    fun m(obj: Any?): Geocoder.GeocodeListener? {
        // Returns null for null input. Any other non-matching type throws ClassCastException.
        return obj as Geocoder.GeocodeListener?
    }

    @JvmStatic
    fun m(i: Int): AudioFocusRequest.Builder {
        return AudioFocusRequest.Builder(i)
    }

    @JvmStatic
    fun m_2(obj: Any?): TelephonyCallback? {
        // Named m_2 because an m(Any?) overload already exists with the same signature.
        return obj as TelephonyCallback?
    }

    @JvmStatic
    fun m(typeface: Typeface): TypefaceSpan {
        return TypefaceSpan(typeface)
    }

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun `m$1`() {
    }
}
