package com.dorrovia.tos

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.net.Uri
import android.os.Bundle
import android.os.Process
import com.melvolio.core_module.media_player.MusicServiceConnection
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/*
 * Robolectric's system has no media session service (its binder answers nothing): a controller's
 * transport controls never reach the session, and the session's metadata never reaches the
 * controllers. These shadows route both in-process, as the system does on a device.
 * Use: @Config(shadows = [RoutedSession::class, RoutedController::class, RoutedTransportControls::class]).
 */
/** As in a fresh app process: no connection to the audio service is left from an earlier test. */
fun freshAudioServiceConnection() =
    MusicServiceConnection::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

private val sessions = mutableListOf<MediaSession>()
private val controllers = mutableListOf<MediaController>()

private fun tokenOf(session: MediaSession) = ReflectionHelpers.getField<MediaSession.Token>(session, "mSessionToken")

@Implements(MediaSession::class)
class RoutedSession : ShadowMediaSession() {
    @RealObject private lateinit var session: MediaSession

    @Implementation
    protected fun getSessionToken(): MediaSession.Token =
        tokenOf(session).also { if (sessions.none { it === session }) sessions += session }

    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        controllers.filter { it.sessionToken === tokenOf(session) }
            .forEach { org.robolectric.shadow.api.Shadow.extract<ShadowMediaController>(it).executeOnMetadataChanged(metadata) }
    }
}

@Implements(MediaController::class)
class RoutedController : ShadowMediaController() {
    @RealObject private lateinit var controller: MediaController

    @Implementation
    override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        controllers += controller
    }
}

@Implements(MediaController.TransportControls::class)
class RoutedTransportControls {
    @RealObject private lateinit var controls: MediaController.TransportControls

    private fun send(dispatch: String, vararg args: ReflectionHelpers.ClassParameter<*>) {
        val token = ReflectionHelpers.getField<MediaController>(controls, "this$0").sessionToken
        val session = sessions.lastOrNull { tokenOf(it) === token } ?: return
        val caller = RemoteUserInfo("com.melvolio.namajtime", Process.myPid(), Process.myUid())
        ReflectionHelpers.callInstanceMethod<Any>(session, dispatch, from(RemoteUserInfo::class.java, caller), *args)
    }

    @Implementation protected fun prepareFromUri(uri: Uri, extras: Bundle?) =
        send("dispatchPrepareFromUri", from(Uri::class.java, uri), from(Bundle::class.java, extras))
    @Implementation protected fun play() = send("dispatchPlay")
    @Implementation protected fun pause() = send("dispatchPause")
    @Implementation protected fun stop() = send("dispatchStop")
    @Implementation protected fun seekTo(pos: Long) = send("dispatchSeekTo", from(Long::class.javaPrimitiveType, pos))
}
