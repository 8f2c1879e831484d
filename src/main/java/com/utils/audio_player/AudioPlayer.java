/*
 * Plays one audio file at a time through a single static MediaPlayer and keeps the pressed
 * play/pause image and an optional label in step with it. play toggles between pausing the shared
 * player and replacing it with a new one, stopPlaying tears it down and resets the image, and
 * isPlaying reports its state. The image helpers pick an asset image or a drawable resource
 * depending on whether the activity uses colourful images. Failures inside the playback calls are
 * printed and swallowed rather than thrown.
 */
package com.utils.audio_player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.muslim_bangla.presentation.components.prayer.PrayerTimeHelperKt;
import com.utils.KotlinHelperKt;

public class AudioPlayer {

    /**
     * Shared by every caller, so starting audio from any screen replaces what is held here. Null
     * before the first play and after stopPlaying.
     */
    public static MediaPlayer mPlayer;

    /**
     * Works as a toggle: if audio is playing it pauses, otherwise it builds a new player and
     * starts it. A paused player is never resumed; the next call releases and replaces it.
     */
    public static void play(final Activity activity, final String fileURL, final ImageView pressedImage, final TextView title, final int color) {
        // The tint is set before the toggle, so it applies both when pausing and when starting.
        final boolean isColorful = PrayerTimeHelperKt.isColorfulImage(activity);
        setDuaImageTintColor(pressedImage, color, isColorful);
        try {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();
                playDuaImg(activity, pressedImage, isColorful);
                if (title != null) {
                    title.setText(Constants.localizedString.getPlayAudio());
                }
            } else {
                // Releases the previous player, whether it was paused or had finished, before
                // replacing it, so at most one player is held.
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                mPlayer.setDataSource(fileURL);
                // prepare() is synchronous, so this call blocks until the source is ready, and for
                // a remote URL that means waiting on the network. If any step here throws, the
                // catch below leaves mPlayer set to the new, unstarted player with the image not
                // switched to pause.
                mPlayer.prepare();
                mPlayer.start();

                pauseDuaImg(activity, pressedImage, isColorful);
                if (title != null) {
                    title.setText(Constants.localizedString.getPause());
                }
                // On completion only the image and the label are reset. The player is kept until
                // the next play or stopPlaying releases it.
                mPlayer.setOnCompletionListener(mediaPlayer -> {
                    playDuaImg(activity, pressedImage, isColorful);
                    if (title != null) {
                        title.setText(Constants.localizedString.getPlayAudio());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The same toggle for a caller without a label (a finished download): the image's screen plays it. */
    public static void play(final String fileURL, final ImageView pressedImage, final int color) {
        // Walks down the wrapper chain to the Activity. If the chain ends at some other context,
        // the cast below throws ClassCastException outside any catch.
        Context context = pressedImage.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        play((Activity) context, fileURL, pressedImage, null, color);
    }

    /**
     * Colourful mode clears the tint by passing null so the image keeps its own colours; otherwise
     * the given colour is applied.
     */
    public static void setDuaImageTintColor(final ImageView iv, final int color, final boolean isColorful) {
        if (isColorful) {
            KotlinHelperKt.setImageTintColor(iv, null);
        } else {
            KotlinHelperKt.setImageTintColor(iv, color);
        }
    }

    /**
     * This helper and the next two ignore a null image. Colourful mode loads a PNG from assets;
     * otherwise a bundled drawable is set.
     */
    public static void downloadDuaImg(final Activity activity, final ImageView iv, final boolean isColorful) {
        if (iv != null) {
            if (isColorful) {
                com.melvolio.core_module.KotlinHelperKt.setImageFromAsset(iv, activity, "images/dua/download.png");
            } else {
                iv.setImageResource(R.drawable.download);
            }
        }
    }

    public static void playDuaImg(final Activity activity, final ImageView iv, final boolean isColorful) {
        if (iv != null) {
            if (isColorful) {
                com.melvolio.core_module.KotlinHelperKt.setImageFromAsset(iv, activity, "images/dua/play.png");
            } else {
                iv.setImageResource(R.drawable.play);
            }
        }
    }

    public static void pauseDuaImg(final Activity activity, final ImageView iv, final boolean isColorful) {
        if (iv != null) {
            if (isColorful) {
                com.melvolio.core_module.KotlinHelperKt.setImageFromAsset(iv, activity, "images/dua/pause.png");
            } else {
                iv.setImageResource(R.drawable.pause);
            }
        }
    }

    /**
     * Does nothing if no player exists. The player is released and cleared before the UI is
     * touched, so a null pressedImage throws at getContext and is caught after the audio has
     * already stopped.
     */
    public static void stopPlaying(final ImageView pressedImage, final TextView title, final int color, final boolean isColorful) {
        try {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
                setDuaImageTintColor(pressedImage, color, isColorful);
                Context context = pressedImage.getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // When no Activity is found, falls back to the plain drawable and ignores
                // isColorful, because playDuaImg needs an Activity.
                if (context instanceof Activity) {
                    playDuaImg((Activity) context, pressedImage, isColorful);
                } else {
                    pressedImage.setImageResource(R.drawable.play);
                }
                if (title != null) {
                    title.setText(Constants.localizedString.getPlayAudio());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPlaying() {
        try {
            // MediaPlayer.isPlaying can throw IllegalStateException in some player states; that
            // case is reported as not playing.
            return mPlayer != null && mPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
