/*
 * Pairs a text-to-speech voice with a mutable selection flag for list rows.
 */
package com.utils.tts

import android.speech.tts.Voice

data class TTSConfirmationItem(var voice: Voice) {
    var isChecked: Boolean = false
}
