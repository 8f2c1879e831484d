/*
 * Drives text-to-speech through an Arabic-locale TTsManager and mirrors playback on an optional
 * TextView. playTTS toggles between stopping and starting, and selectTTS first lets the user
 * choose through TTSSelectionDialog. Both reach forcePlayTTS, which installs a listener bound to
 * the given TextView before speaking. That listener forwards state changes to the callback
 * registered with ttsStateCallbacks, highlights the word being read, and restores the plain text
 * when speech stops.
 */
package com.melvolio.core_module.tts

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.Log
import android.widget.Toast
import com.melvolio.core_module.Utils
import com.melvolio.core_module.search.SearchUtils
import com.melvolio.core_module.theme.ColorModel
import java.io.File
import java.util.Locale

class TTSHelper(
    private val context: Context,
    private val colorModel: ColorModel
) {
    private var ttsManager: TTsManager
    private var ttsSelectionDialog: TTSSelectionDialog
    private var onTTSStateChanged: ((state: TtsState)->Unit)? = null

    init {
        // The listener set here has no TextView, so only state callbacks work until forcePlayTTS
        // replaces it.
        ttsManager = TTsManager(context, Locale("ar"), ttsListener())
        ttsSelectionDialog = TTSSelectionDialog(context, colorModel, ttsManager)
    }

    fun ttsStateCallbacks(onTTSStateChanged: ((state: TtsState)->Unit)? = null) {
        this.onTTSStateChanged = onTTSStateChanged
    }

    @JvmOverloads
    fun selectTTS(text: String?, textViewParams: TextViewParams? = null) {
        ttsSelectionDialog.showTTSDialog {
            forcePlayTTS(text, textViewParams)
        }
    }

    fun playTTS(text: String?, textViewParams: TextViewParams? = null) {
        // Acts as a toggle: while speaking, a second call stops and resets the text instead of
        // restarting.
        if (ttsManager.isPlaying()) {
            stopTTS()
            initTextViewText(textViewParams)
        } else {
            forcePlayTTS(text, textViewParams)
        }
    }

    private fun forcePlayTTS(text: String?, textViewParams: TextViewParams?) {
        stopTTS()
        initTextViewText(textViewParams)
        if (text.isNullOrBlank()) {
            Utils.showToast(context, "text is empty", Toast.LENGTH_LONG)
        } else {
            // Installing the listener and speaking are posted to the main looper 50 ms after the
            // stop. They therefore run after stop() has returned, and on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                ttsManager.initTtsListener(ttsListener(textViewParams))
                ttsManager.speak(text)
            },50)
        }
    }

    private fun ttsListener(textViewParams: TextViewParams? = null): TTsManager.Listener {
        return object : TTsManager.Listener {
            override fun onStateChange(state: TtsState) {
                onTTSStateChanged?.invoke(state)
                if (state==TtsState.STOPPED) {
                    initTextViewText(textViewParams)
                }
            }

            override fun onFileSaved(file: File) {

            }

            override fun onReading(start: Int, end: Int) {
                Log.d("READING", "start: $start, end: $end")
                textViewParams?.apply {
                    // The span is rebuilt from the original text each time, so only the current
                    // range is highlighted and the previous one is cleared.
                    val spannable = SpannableStringBuilder(this.text)
                    SearchUtils.setWordSpan(spannable, start, end, colorModel.backgroundColorSelectedInt)
                    textView.text = spannable
                }
            }

            override fun onError(e: Exception) {
            }

        }
    }

    private fun initTextViewText(textViewParams: TextViewParams?) {
        textViewParams?.apply {
            textView.text = this.text
        }
    }

    fun onDestroy() {
        ttsManager.release()
    }

    fun isTTSVoiceAvailable(): Boolean {
        return ttsManager.isTTSVoiceAvailable()
    }

    fun isPlaying(): Boolean {
        return ttsManager.isPlaying()
    }

    fun stopTTS(): Int {
        return ttsManager.stop()
    }

    fun setPlaybackSpeed(playbackSpeed: Float): Int {
        return ttsManager.setPlaybackSpeed(playbackSpeed)
    }
}
