/*
 * Keeps a single app-wide MediaPlayer in a static field, and every method is synchronized on the
 * class so calls from different threads take turns. Each playFile stops and releases the current
 * player before creating the next, so at most one file plays at a time, and applies the stored
 * volume. pause, play and setVolume act on the current player and do nothing when there is none;
 * errors are printed and swallowed.
 */
package com.dorrovia.tos.quran.necessary;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

public class MediaPlayerUtils {
    private static MediaPlayer mediaPlayerRec;

    /**
     * Kept even with no player, so the next playFile starts at this level; 1.0 is full volume.
     */
    private static float volume = 1.0f;

    static public synchronized void setVolume(float vol) {
        try {
            volume = vol;
            if(mediaPlayerRec != null) {
                mediaPlayerRec.setVolume(volume, volume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public synchronized void stopPlaying() {
        try {
            if (mediaPlayerRec != null) {
                try {
                    // Stop has its own try so release still runs when stop throws for a player in
                    // the wrong state.
                    mediaPlayerRec.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayerRec.release();
                // Clearing the field makes later play, pause and stop calls no-ops.
                mediaPlayerRec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public synchronized void pause() {
        try {
            if (mediaPlayerRec != null) {
                mediaPlayerRec.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public synchronized void play() {
        try {
            if (mediaPlayerRec != null) {
                mediaPlayerRec.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * prepare is synchronous, so this blocks until the file is ready. On failure the listener is
     * called with a null player, so it must accept null, and the method returns null.
     */
    static public synchronized MediaPlayer playFile(Context mContext, File file, MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            stopPlaying();
            MediaPlayer mediaPlayerRec = new MediaPlayer();
            if(onCompletionListener != null) {
                mediaPlayerRec.setOnCompletionListener(onCompletionListener);
            }
            mediaPlayerRec.setDataSource(file.getAbsolutePath());
            mediaPlayerRec.prepare();
            mediaPlayerRec.setVolume(volume, volume);
            mediaPlayerRec.start();
            // The field is set only after start succeeds, so a failed file leaves no player
            // stored.
            MediaPlayerUtils.mediaPlayerRec = mediaPlayerRec;
            return mediaPlayerRec;
        } catch (Exception e) {
            if(onCompletionListener != null) {
                onCompletionListener.onCompletion(null);
            }
            e.printStackTrace();
        }
        return null;
    }

    static public synchronized MediaPlayer playFile(Context mContext, File file) {
        try {
            stopPlaying();
            MediaPlayer mediaPlayerRec = new MediaPlayer();

            mediaPlayerRec.setDataSource(file.getAbsolutePath());
            mediaPlayerRec.prepare();
            mediaPlayerRec.setVolume(volume, volume);
            mediaPlayerRec.start();
            // As in the other overload, the shared field changes only after a successful start.
            MediaPlayerUtils.mediaPlayerRec = mediaPlayerRec;
            return mediaPlayerRec;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
