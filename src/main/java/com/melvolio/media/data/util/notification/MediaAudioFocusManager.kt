package com.melvolio.media.data.util.notification

import android.content.Context
import androidx.media3.common.Player

/**
 * Hands audio focus to the player while registered: the player then requests focus when it
 * plays, pauses on loss, ducks on a transient loss and abandons focus when unregistered.
 */
class MediaAudioFocusManager(
    context: Context,
    private val player: Player,
) {
    fun register() {
        player.setAudioAttributes(player.audioAttributes, true)
    }

    fun unregister() {
        player.setAudioAttributes(player.audioAttributes, false)
    }
}
