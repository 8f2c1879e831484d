/*
 * Plays audio through one shared static MediaPlayer, built either from a raw resource ID or from a
 * file path or URL, and each play call first stops and releases the previous player. Errors are
 * printed and swallowed, so callers get no failure signal; isPlaying falls back to false.
 */
package com.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class PlayerUtils {

    public static MediaPlayer mPlayer;


    public static void play(Context context, int resourceID) {

        try {

            stopPlaying();

            // MediaPlayer.create returns an already prepared player; if it returns null, start
            // throws and the catch leaves mPlayer null.
            mPlayer = MediaPlayer.create(context, resourceID);
            mPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void play(Context context, String fileURL) {

        try {

            stopPlaying();

            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(fileURL);
            mPlayer.prepare();
            mPlayer.start();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void stopPlaying() {

        try {

            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean isPlaying() {

        try {
            return mPlayer != null && mPlayer.isPlaying();


        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
