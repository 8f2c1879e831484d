/*
 * Handles connection and the two custom seek commands for a media session. onConnect accepts each
 * controller and widens Media3's default session and library commands with seek back and seek
 * forward, so controllers, the notification's buttons among them, are allowed to send them.
 * onCustomCommand then maps the command's action string to the matching lambda and answers with an
 * already completed future.
 */
package com.melvolio.media.data.util.notification

import android.os.Bundle
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Session callback logic shared by the service's session: offers the two custom commands behind
 * the notification's seek buttons to every controller and runs them through [onSkipToPrevious]
 * and [onSkipToNext].
 */
class MediaSessionCallback(
    private val onSkipToPrevious: () -> Unit,
    private val onSkipToNext: () -> Unit,
) {

    /**
     * No controller is refused or filtered; every one gets the same command set.
     */
    fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): MediaSession.ConnectionResult {
        // A custom command that is not in the controller's available commands is not passed on to
        // onCustomCommand, so these two must be added here.
        val sessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS
            .buildUpon()
            .add(SEEK_BACK_COMMAND)
            .add(SEEK_FORWARD_COMMAND)
            .build()
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(sessionCommands)
            .build()
    }

    fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // Matching uses only the action string; args and the command's extras are ignored.
        when (customCommand.customAction) {
            ACTION_SEEK_BACK -> onSkipToPrevious()
            ACTION_SEEK_FORWARD -> onSkipToNext()
            else -> return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
        }
        // Success is reported as soon as the lambda returns, since the lambda runs synchronously
        // on this call.
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    companion object {
        /**
         * The commands below are built from these strings, so an action received here equals one
         * of them exactly.
         */
        const val ACTION_SEEK_BACK = "com.melvolio.media.SEEK_BACK"
        const val ACTION_SEEK_FORWARD = "com.melvolio.media.SEEK_FORWARD"
        val SEEK_BACK_COMMAND = SessionCommand(ACTION_SEEK_BACK, Bundle.EMPTY)
        val SEEK_FORWARD_COMMAND = SessionCommand(ACTION_SEEK_FORWARD, Bundle.EMPTY)
    }
}
