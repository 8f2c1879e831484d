package com.melvolio.tafsirmodule.util.mediaPlayer

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController

/**
 * Hooks UiPlayerMediator calls on item changes, progress ticks and next/previous presses.
 */
interface UiMediatorCallback {

    fun onItemChange(mediaItem: MediaItem)

    fun onDurationChange(
        mediaItem: MediaItem,
        currentDuration: Long,
        totalDuration: Long
    )


    /**
     * call back to do custom forward seek
     *
     * return true for consuming the callback
     * return false for forwarding the call
     * */
    fun seekForward(controller: MediaController): Boolean

    /**
     * Same contract as seekForward: true consumes the press, false falls back to the controller's
     * seekBack.
     */
    fun seekBackward(controller: MediaController): Boolean
}
