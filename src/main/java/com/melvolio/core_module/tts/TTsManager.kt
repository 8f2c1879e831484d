/*
 * Reads long text aloud through Android's TextToSpeech by splitting it into 100-character chunks
 * and speaking them one after another, and can also record the synthesized audio and convert it to
 * a WAV file. The engine is created at construction, and onInit later picks the language and
 * voice. speak starts a session at chunk 0, and each onDone callback advances currentIndex and
 * speaks the next chunk until the last one finishes. textChunk, currentIndex and tmpFile are
 * shared between the public calls and the engine callbacks, and every currentState change is
 * forwarded to the listener.
 */
package com.melvolio.core_module.tts

import android.content.Context
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.util.Log
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.isAppInstalledAndAvailable
import com.melvolio.core_module.setPrefValue
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "TTsManager"

/**
 * Checks by package name whether the Google TTS engine is installed and available.
 */
fun Context.isTTsServiceInstalled(): Boolean {
    return this.isAppInstalledAndAvailable("com.google.android.tts")
}

class TTsManager(
    private val context: Context,
    private val locale: Locale,
    internal var listener: Listener? = null
) : UtteranceProgressListener(), TextToSpeech.OnInitListener {

    interface Listener {
        fun onStateChange(state: TtsState)
        fun onError(e: Exception)
        fun onFileSaved(file: File)
        fun onReading(start: Int, end: Int)
    }

    fun initTtsListener(listener: Listener? = null) {
        this.listener = listener
    }

    private val keyTTSVoice = "key_tts_voice"
    /**
     * Falls back to the external storage root when the app-specific directory is null; both the
     * temporary recording and the WAV output are written here.
     */
    private val appFolder: File = context.getExternalFilesDir(null)
        ?: Environment.getExternalStorageDirectory()

    companion object {
        // maximum length of a single chunk handed to the TTS engine
        private const val MAX_TEXT_LEN = 100
    }

    private var selectedVoice: Voice? = null

    fun getSelectedVoice(): Voice? {
        return selectedVoice
    }

    /**
     * The engine is built during construction with this object as its init listener, and onInit
     * arrives asynchronously, so voices stays empty until then.
     */
    private val tts: TextToSpeech = TextToSpeech(context, this)
    /**
     * The setter notifies the listener on every assignment, including when the same state is
     * assigned again.
     */
    private var currentState = TtsState.STOPPED
        set(value) {
            field = value
            this.listener?.onStateChange(value)
        }

    /**
     * A currentIndex of -1 means no session is running; reset restores both fields to this idle
     * state.
     */
    private var textChunk: List<String> = emptyList()
    private var currentIndex = -1

    /**
     * Filled by onBeginSynthesis; freq is what saveToFile hands to the WAV conversion.
     */
    private var channel = 0
    private var freq = 0
    private var audioFormat = -1

    var voices: List<Voice> = emptyList()
        private set

    private var saveAudio: Boolean = false

    private var tmpFile: File? = null

    /**
     * This runs right after tts is created, so only a listener passed to the constructor can
     * receive this error.
     */
    init {
        if (!context.isTTsServiceInstalled()) {
            listener?.onError(Exception("Google TTS service is not installed!"))
            Log.e(TAG, "failed to init: tts service not installed")
        } else tts.setOnUtteranceProgressListener(this)
    }

    /**
     * Has two roles. With currentIndex at -1 it starts a session: it chunks the text and calls
     * itself with chunk 0. Otherwise the text is taken as the current chunk and sent to the
     * engine. For example, 250 characters give chunks of 100, 100 and 50 characters at indices 0
     * to 2.
     */
    fun speak(text: String) {
        Log.d(TAG, "speak: $currentIndex/${textChunk.size}")
        if (currentIndex == -1) {
            if (text.isEmpty()) {
                currentState = TtsState.STOPPED
                listener?.onError(Exception("no text provided"))
                return
            }
            textChunk = text.chunked(MAX_TEXT_LEN)
            if (saveAudio) {
                // Names are only precise to the second, so a second session in the same second
                // reuses the name; deleting first makes sure the recording starts empty.
                val format = SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.ENGLISH)
                tmpFile = File(appFolder, "${format.format(Date())}.tmp")
                tmpFile?.delete()
                tmpFile?.createNewFile()
            }
            currentIndex = 0
            speak(textChunk[0])
        } else {
            if (text.isEmpty()) return
            currentState = TtsState.INITIALIZING
            // QUEUE_FLUSH discards anything already queued, and the chunk index becomes the
            // utterance id that the callbacks log.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "$currentIndex")
        }
    }

    fun isTTSVoiceAvailable(): Boolean {
        return voices.any()
    }

    fun isPlaying(): Boolean {
        return this.tts.isSpeaking
    }

    /**
     * Returns the engine's status code; an interrupted utterance then reaches onStop, which resets
     * the session.
     */
    fun stop(): Int {
        return this.tts.stop()
    }

    fun release() {
        this.tts.shutdown()
    }

    fun setPlaybackSpeed(playbackSpeed: Float): Int {
        return this.tts.setSpeechRate(playbackSpeed)
    }

    /**
     * The voice name is stored so that the next onInit can restore this voice.
     */
    fun setVoice(voice: Voice) {
        context.setPrefValue(keyTTSVoice, voice.name)
        tts.voice = voice
        selectedVoice = voice
        with(voice) {
            Log.d(
                TAG, "setVoice: \n" + """
            name:       $name
            internet:   $isNetworkConnectionRequired
            locale:     $locale
            latency:    $latency
            quality:    $quality
            features:   ${features.joinToString()}
        """.trimIndent()
            )
        }
    }

    fun setSaveAudio(save: Boolean) {
        this.saveAudio = save
    }

    /**
     * Converts the recording on an IO coroutine into a timestamped .wav file, deletes the
     * temporary file, clears tmpFile and notifies the listener on the main thread.
     */
    private fun saveToFile() {
        Log.d(TAG, "saveToFile: ${tmpFile?.path}")
        tmpFile?.let { tmp ->
            if (tmp.exists()) {
                CoroutineScope(Dispatchers.IO).launch {
                    val format = SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.ENGLISH)
                    val outFile = File(appFolder, "${format.format(Date())}.wav")
                    withContext(Dispatchers.IO) {
                        AudioUtilKt(tmpFile!!, freq).rawToWave(outFile)
                        tmpFile?.delete()
                        tmpFile = null
                        withContext(Dispatchers.Main) {
                            listener?.onFileSaved(outFile)
                        }
                    }
                }
            }
        }
    }

    /**
     * After this, the next speak call starts a new session instead of continuing chunks.
     */
    private fun reset() {
        Log.d(TAG, "reset: called")
        currentState = TtsState.STOPPED
        textChunk = emptyList()
        currentIndex = -1
    }

    override fun onInit(status: Int) {
        Log.d(TAG, "onInit: $status")
        if (status == TextToSpeech.SUCCESS) {
            val result = tts.setLanguage(locale)
            // Missing language data is reported separately; other results go on to keep only
            // offline voices whose names start with the language code.
            if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                listener?.onError(Exception("The Language (${locale.language}) specified is not supported!"))
            } else if (result != TextToSpeech.LANG_MISSING_DATA) {
                try {
                    voices = tts.voices
                        .filter { !it.isNetworkConnectionRequired }//filter: no internet based
                        .filter { it.name.startsWith(locale.language) }//filter: language
                    Log.d("TTS", "voices.size: ${voices.size}")

                    // With three matching voices the default is voices[1]; with fewer than two,
                    // the engine's current voice is used.
                    val defaultVoice = if (voices.size >= 2) voices[1] else tts.voice

                    // The saved name is used only if it still matches one of the filtered voices;
                    // otherwise the default applies.
                    val savedVoiceName = context.getStringPrefValue(keyTTSVoice, defaultVoice.name)
                    val voice: Voice = voices.firstOrNull {
                        it.name == savedVoiceName
                    }  ?: defaultVoice
                    setVoice(voice)
                } catch (e: Exception) {
                    listener?.onError(Exception("No voices are available for '${locale.language}'"))
                    e.printStackTrace()
                }
            } else
                listener?.onError(Exception("Missing data for language '${locale.language}'"))
        } else  {
            listener?.onError(Exception("TTS initialization failed!"))
            Log.e("TTS", "Initialization Failed!")
        }
    }

    override fun onStart(utteranceId: String?) {
        Log.d(TAG, "onStart: $utteranceId")
        currentState = TtsState.SPEAKING
    }

    override fun onDone(utteranceId: String?) {
        Log.d(TAG, "onDone: $utteranceId")
        // After reset, lastIndex of the empty list is -1 and equals currentIndex, so a late onDone
        // takes the save-and-reset branch instead of indexing into the list.
        if (currentIndex == textChunk.lastIndex) {
            //if no text left
            saveToFile()
            reset()
        } else speak(textChunk[++currentIndex])
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        Log.d(TAG, "onError: $utteranceId")
        listener?.onError(Exception("failed to play!"))
        reset()
    }

    /**
     * This variant only sets STOPPED and keeps the chunk list and index, unlike the deprecated
     * overload, which resets.
     */
    override fun onError(utteranceId: String?, errorCode: Int) {
        super.onError(utteranceId, errorCode)
        Log.d(TAG, "onError: $utteranceId $errorCode")
        listener?.onError(Exception("failed to play! ($errorCode)"))
        currentState = TtsState.STOPPED
    }

    override fun onStop(utteranceId: String?, interrupted: Boolean) {
        super.onStop(utteranceId, interrupted)
        Log.d(TAG, "onStop: $utteranceId $interrupted")
        // saveToFile depends only on tmpFile, so calling reset first does not affect the save.
        reset()
        saveToFile()
    }

    override fun onBeginSynthesis(
        utteranceId: String?,
        sampleRateInHz: Int,
        audioFormat: Int,
        channelCount: Int
    ) {
        super.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount)
        // Each utterance overwrites these values, so the last chunk's rate is used for conversion.
        freq = sampleRateInHz
        this.audioFormat = audioFormat
        channel = channelCount
        Log.d(
            TAG,
            "onBeginSynthesis: id:$utteranceId freq:$sampleRateInHz format:$audioFormat ch:$channelCount"
        )
    }

    override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
        super.onAudioAvailable(utteranceId, audio)
        // Appends each raw audio buffer to the temporary file, opening it in append mode for every
        // buffer, and only while saving is enabled and the file exists.
        if (saveAudio) {
            audio?.let { chunk ->
                tmpFile?.let { tmp ->
                    if (tmp.exists()) {
                        FileOutputStream(tmp, true).use { f -> f.write(chunk) }
                    }
                }
            }
        }
    }

    override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
        super.onRangeStart(utteranceId, start, end, frame)
        Log.d(TAG, "onRangeStart: $utteranceId $start $end $frame")
        // The engine reports offsets within the current chunk, so they are shifted to positions in
        // the whole text; for chunk 2, a range of 5 to 12 becomes 205 to 212.
        listener?.onReading(start + (currentIndex * MAX_TEXT_LEN), end + (currentIndex * MAX_TEXT_LEN))
    }
}
