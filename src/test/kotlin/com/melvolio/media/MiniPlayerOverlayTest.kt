/*
 * Plays a 30-second silent WAV from a minimal BaseMediaActivity host and checks that both the
 * session's notification and the Compose mini player show the track. The service is built first,
 * and its onBind result is registered for binding, so the controller connects to that same
 * instance. After play and pause, the main looper is pumped until the view model reports Paused,
 * then given 500 ms more before the notification is read. composeTexts walks the window's view
 * tree and collects text from Compose semantics.
 */
package com.melvolio.media

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.media3.session.MediaLibraryService
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.melvolio.media.application.MediaModuleInitializer
import com.melvolio.media.application.activity.BaseMediaActivity
import com.melvolio.media.core.di.MediaModuleConfig
import com.melvolio.media.data.util.service.MediaPlayerService
import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.util.MediaDownloadCallbacks
import com.melvolio.media.domain.util.MediaDownloadHandler
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MiniPlayerOverlayTest {

    /** A screen of the app that hosts the media overlay, as DuaActivity does. */
    class HostActivity : BaseMediaActivity() {
        /**
         * The FrameLayout holds no text, so the titles asserted later must come from other views
         * in the window.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }
        /**
         * Left empty because the test never taps the mini player.
         */
        override fun onMiniPlayerClicked() {}
    }

    @Test
    fun miniPlayerShowsTheTrackThatPlays() {
        val app = RuntimeEnvironment.getApplication()
        MediaModuleInitializer.init(app, MediaModuleConfig(), NoDownloads)
        // create() runs onCreate before onBind is asked for a binder below.
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // Any bind to this component now returns this service's binder, so the activity's
        // controller talks to the instance the test later destroys.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlayerService::class.java),
            service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)),
        )
        // setup() drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // 8000 samples × 2 bytes × 30 s = 480000 zero bytes after the 44-byte header.
        val wav = File(app.cacheDir, "recitation.wav").apply { writeBytes(silentWav(seconds = 30)) }

        activity.mediaViewModel.play(MediaTrack(trackId = "t2", title = "Ayatul Kursi", subtitle = "Recitation", moduleName = "dua", filePath = wav.path))
        // Robolectric's audio sink plays a file at once, so the user pauses as it starts.
        activity.mediaViewModel.pause()
        var steps = 0
        // At most 100 rounds of 20 ms looper time plus 2 ms of sleep. The loop itself asserts
        // nothing, so a missed Paused state only shows in the checks below.
        while (activity.mediaViewModel.playerState.value !is MediaPlayerState.Paused && steps++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
        // Extra looper time for the session to post its notification.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

        // The session's notification carries the track and the seek buttons.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Ayatul Kursi", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Action titles are compared in order, with the middle one reading Play to match the
        // paused state.
        assertEquals(listOf("Back 30s", "Play", "Forward 30s"), notification.actions.map { it.title.toString() })
        val texts = composeTexts(activity.window.decorView)
        // The failure message is the full list of collected texts.
        assertTrue(texts.toString(), "Ayatul Kursi" in texts && "Recitation" in texts)
        service.onDestroy()
    }

    /**
     * ViewRootForTest is checked before ViewGroup: a Compose root is also a ViewGroup, and walking
     * it as plain children would miss its semantics text. Unmerged nodes are read, and each node's
     * Text list is flattened into plain strings.
     */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Same failing download handler as in the service test, so no track is fetched.
     */
    private object NoDownloads : MediaDownloadHandler {
        override fun isDownloading(track: MediaTrack) = false
        override fun download(track: MediaTrack, callbacks: MediaDownloadCallbacks) = callbacks.onFailed("offline")
        override fun cancelDownload(track: MediaTrack) {}
    }

    /** Mono 16-bit 8 kHz PCM silence. */
    private fun silentWav(seconds: Int): ByteArray {
        // Data bytes are 8000 samples/s × 2 bytes × seconds.
        val data = 8000 * 2 * seconds
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
            .putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        // All-zero 16-bit signed PCM samples are silence.
        return header.array() + ByteArray(data)
    }
}
