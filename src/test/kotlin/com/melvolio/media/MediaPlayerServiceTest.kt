/*
 * Plays a generated two-second WAV through the media module under Robolectric and checks two
 * things: the track reaches the Ended state, and it is written once, marked completed, to the
 * "dua" play history. The module is initialised with a download handler that reports failure at
 * once. The service component is registered with a null binder, and the service is then built from
 * the intent the controller started. The main looper is pumped until the state changes or 20 s
 * pass, and the history is then polled because it is written off the test thread.
 */
package com.melvolio.media

import android.content.ComponentName
import android.os.Looper
import com.melvolio.media.application.MediaModuleInitializer
import com.melvolio.media.application.di.MediaModule
import com.melvolio.media.core.di.MediaModuleConfig
import com.melvolio.media.core.di.MediaServiceLocator
import com.melvolio.media.data.util.service.MediaPlayerService
import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.util.MediaDownloadCallbacks
import com.melvolio.media.domain.util.MediaDownloadHandler
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPlayerServiceTest {

    @Test
    fun playingLocalFileRecordsItInPlayHistory() {
        val app = RuntimeEnvironment.getApplication()
        // init must run before MediaModule.play and MediaServiceLocator are used. NoDownloads
        // makes any download request fail immediately with "offline".
        MediaModuleInitializer.init(app, MediaModuleConfig(), NoDownloads)
        // Two seconds at 8000 Hz is 16000 samples, so the file is 44 + 32000 = 32044 bytes.
        val wav = writeWav(File(app.cacheDir, "tone.wav"), seconds = 2)
        val track = MediaTrack(trackId = "dua_1", title = "Morning dua", moduleName = "dua", filePath = wav.path)

        // Robolectric has no system to bind the session service; the controller then waits for the
        // service it starts to attach its session.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), null)
        MediaModule.play(track)
        // Runs main-looper work posted by play so that the start request shows up in
        // nextStartedService.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        val started = shadowOf(app).nextStartedService
        assertEquals(MediaPlayerService::class.java.name, started.component?.className)
        // The service is built from the very intent that was started, and create() runs its
        // onCreate. The instance is kept so that onDestroy can end its life cycle at the end of
        // the test.
        val service = Robolectric.buildService(MediaPlayerService::class.java, started).create().get()
        // The controller connects and the player runs on their own threads: up to 20 s of real time on a busy machine.
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass gives 20 ms of looper time and 2 ms of real sleep. If the deadline passes
        // before Ended(track), the assertion below reports the state that was reached instead.
        while (MediaModule.playerState.value != MediaPlayerState.Ended(track) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
        assertEquals(MediaPlayerState.Ended(track), MediaModule.playerState.value)

        // The finished track is written to the play history on Dispatchers.IO.
        val played = runBlocking {
            // first() reads only the current emission of the history flow, so the read is repeated
            // below.
            var items = MediaServiceLocator.getHistoryUseCase("dua").first().filter { it.trackId == "dua_1" }
            // The history is re-read only while it is empty, up to 100 times at 20 ms apart, which
            // is about 2 s.
            repeat(100) { if (items.isEmpty()) { Thread.sleep(20); items = MediaServiceLocator.getHistoryUseCase("dua").first().filter { it.trackId == "dua_1" } } }
            items
        }
        // Exactly one entry is expected, so a duplicate write would fail here.
        assertEquals(1, played.size)
        assertTrue(played.single().isCompleted)
        service.onDestroy()
    }

    /**
     * A handler that never downloads: isDownloading is always false, and download answers onFailed
     * straight away.
     */
    private object NoDownloads : MediaDownloadHandler {
        override fun isDownloading(track: MediaTrack) = false
        override fun download(track: MediaTrack, callbacks: MediaDownloadCallbacks) = callbacks.onFailed("offline")
        override fun cancelDownload(track: MediaTrack) {}
    }

    /** A mono 16-bit 8 kHz PCM WAV holding a 440 Hz tone. */
    private fun writeWav(file: File, seconds: Int): File {
        val rate = 8000
        val samples = rate * seconds
        // The buffer holds a 44-byte header plus 2 bytes per sample.
        val buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size field is the file length minus 8: 36 + 32000 = 32036 for two seconds.
        buf.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        // fmt chunk of 16 bytes: format 1 (PCM), 1 channel, 8000 Hz, byte rate 16000, block align
        // 2, 16 bits per sample.
        buf.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        buf.put("data".toByteArray()).putInt(samples * 2)
        // Sample i is sin(2π·440·i/8000)·8000. For example, i = 2 gives sin(0.691)·8000 ≈ 5099. An
        // amplitude of 8000 stays well inside the Short range.
        for (i in 0 until samples) buf.putShort((Math.sin(2 * Math.PI * 440 * i / rate) * 8000).toInt().toShort())
        file.writeBytes(buf.array())
        return file
    }
}
