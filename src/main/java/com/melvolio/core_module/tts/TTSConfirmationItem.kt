/*
 * A Voice plus a selection flag that equality and copy ignore.
 */
package com.melvolio.core_module.tts

import android.speech.tts.Voice

data class TTSConfirmationItem(var voice: Voice) {
    var isChecked: Boolean = false
}
