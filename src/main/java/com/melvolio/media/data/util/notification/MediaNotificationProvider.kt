/*
 * Builds the player notification through Media3's default provider and can swap its button row.
 * Construction first creates the channel at low importance under the configured name, then sets
 * the small icon. After that, each call to getMediaButtons either returns the default row or, when
 * seek buttons are on, builds its own row. That row puts seek back, the default play/pause button
 * and seek forward first, then the custom layout. Each seek button carries a session command,
 * which the session callback turns into an action.
 */
package com.melvolio.media.data.util.notification

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import com.melvolio.media.core.utils.constant.MediaConstants

/**
 * Media3's notification with the module's channel and small icon. With
 * [MediaNotificationConfig.showSeekButtons], previous / next become seek back / forward by
 * [MediaNotificationConfig.seekIncrementMs] (handled by [MediaSessionCallback]).
 */
class MediaNotificationProvider(
    context: Context,
    private val config: MediaNotificationConfig,
) : DefaultMediaNotificationProvider(
    context,
    { MediaConstants.NOTIFICATION_ID },
    config.channelId,
    DEFAULT_CHANNEL_NAME_RESOURCE_ID,
) {

    // Runs after the superclass constructor has taken the channel id, so the channel created here
    // has that same id; low importance shows the notification without sound.
    init {
        // The channel is made here under the configured name; Media3 only creates it when absent.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(config.channelId, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(config.channelName)
                .build()
        )
        // The value must be a drawable resource id; it is passed to the provider as is.
        setSmallIcon(config.smallIconRes)
    }

    override fun getMediaButtons(
        session: MediaSession,
        playerCommands: Player.Commands,
        customLayout: ImmutableList<CommandButton>,
        showPauseButton: Boolean,
    ): ImmutableList<CommandButton> {
        // With seek buttons off, the whole row, including any previous and next buttons the
        // player's commands allow, comes from the default provider.
        if (!config.showSeekButtons) {
            return super.getMediaButtons(session, playerCommands, customLayout, showPauseButton)
        }
        // Integer division: 10000 ms gives 10 and "Back 10s", 15500 gives 15, and anything under
        // 1000 gives 0.
        val seconds = config.seekIncrementMs / 1000
        // The superclass gets only COMMAND_PLAY_PAUSE and an empty custom layout, so it returns
        // just the play/pause button, with pause or play chosen by showPauseButton.
        val playPause = super.getMediaButtons(
            session,
            Player.Commands.Builder().add(Player.COMMAND_PLAY_PAUSE).build(),
            ImmutableList.of(),
            showPauseButton,
        )
        // Resulting order: seek back, play/pause, seek forward, then the session's custom layout
        // buttons.
        return ImmutableList.builder<CommandButton>()
            .add(
                CommandButton.Builder(CommandButton.ICON_SKIP_BACK)
                    .setSessionCommand(MediaSessionCallback.SEEK_BACK_COMMAND)
                    .setDisplayName("Back ${seconds}s")
                    .build()
            )
            .addAll(playPause)
            .add(
                CommandButton.Builder(CommandButton.ICON_SKIP_FORWARD)
                    .setSessionCommand(MediaSessionCallback.SEEK_FORWARD_COMMAND)
                    .setDisplayName("Forward ${seconds}s")
                    .build()
            )
            .addAll(customLayout)
            .build()
    }
}
