/*
 * Toggles audio playback through a single static MediaPlayer and keeps a play/pause icon and an
 * optional label in step with it. play pauses the player if it is playing. Otherwise it releases
 * any old player and builds, prepares and starts a new one for fileURL. A completion listener puts
 * the icon back when the clip ends. stopPlaying tears the player down, and isPlaying reports its
 * state. In the colorful theme the icons come from assets with no tint, and otherwise they come
 * from drawables tinted with the given color.
 */
package com.utils.AudioPlayer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.salattime.PrayerTimeHelperKt;
import com.utils.KotlinHelperKt;

public class AudioPlayer {
    /**
     * Shared by every caller, so only one clip exists at a time. It is null before the first play
     * and after stopPlaying.
     */
    public static MediaPlayer mPlayer;

    public static void play(Activity activity, String fileURL, ImageView imageView, TextView textView, int color) {
        boolean isColorFulTheme = PrayerTimeHelperKt.isColorfulImage(activity);
        setDuaImageTintColor(imageView, color, isColorFulTheme);
        try {
            // A paused player reports not playing. A call after a pause therefore takes the else
            // branch and restarts the clip with a new player instead of resuming it.
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();
                playDuaImg(activity, imageView, isColorFulTheme);
                if (textView != null) {
                    textView.setText(Constants.localizedString.getPlayAudio());
                }
            } else {
                if (mPlayer != null) {
                    // The previous player is released before the field is replaced, so its native
                    // resources are freed and not leaked.
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                mPlayer.setDataSource(fileURL);
                // prepare is synchronous and blocks the calling thread until the source is ready.
                mPlayer.prepare();
                mPlayer.start();
                pauseDuaImg(activity, imageView, isColorFulTheme);
                if (textView != null) {
                    textView.setText(Constants.localizedString.getPause());
                }
                // The listener is attached after start. It only restores the play icon and label,
                // and it leaves the player in place.
                mPlayer.setOnCompletionListener(mp -> {
                    playDuaImg(activity, imageView, isColorFulTheme);
                    if (textView != null) {
                        textView.setText(Constants.localizedString.getPlayAudio());
                    }
                });
            }
        } catch (Exception e) {
            // Failures from setDataSource or prepare are only printed. The tint has already
            // changed, but the icon and label keep their earlier state.
            e.printStackTrace();
        }
    }

    public static void setDuaImageTintColor(ImageView iv, int color, boolean isColorFulTheme) {
        if (isColorFulTheme) {
            // A null tint lets the colorful asset images show their own colors.
            KotlinHelperKt.setImageTintColor(iv, null);
        } else {
            KotlinHelperKt.setImageTintColor(iv, color);
        }
    }

    public static void downloadDuaImg(Activity activity, ImageView iv, boolean isColorFulTheme) {
        if (iv != null) {
            if (isColorFulTheme) {
                com.melvolio.core_module.KotlinHelperKt.setImageFromAsset(iv, activity, "images/dua/download.png");
            } else {
                iv.setImageResource(R.drawable.download);
            }
        }
    }

    public static void playDuaImg(Activity activity, ImageView iv, boolean isColorFulTheme) {
        if (iv != null) {
            if (isColorFulTheme) {
                com.melvolio.core_module.KotlinHelperKt.setImageFromAsset(iv, activity, "images/dua/play.png");
            } else {
                iv.setImageResource(R.drawable.play);
            }
        }
    }

    public static void pauseDuaImg(Activity activity, ImageView iv, boolean isColorFulTheme) {
        if (iv != null) {
            if (isColorFulTheme) {
                com.melvolio.core_module.KotlinHelperKt.setImageFromAsset(iv, activity, "images/dua/pause.png");
            } else {
                iv.setImageResource(R.drawable.pause);
            }
        }
    }

    public static void stopPlaying(ImageView imageView, TextView textView, int color, boolean isColorFulTheme) {
        try {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                // Clearing the field makes isPlaying return false and makes the next play build a
                // fresh player.
                mPlayer = null;
                setDuaImageTintColor(imageView, color, isColorFulTheme);
                // imageView is not null-checked here.
                if (isColorFulTheme) {
                    com.melvolio.core_module.KotlinHelperKt.setImageFromAsset(imageView,
                            imageView.getContext(), "images/dua/play.png");
                } else {
                    imageView.setImageResource(R.drawable.play);
                }
                if (textView != null) {
                    textView.setText(Constants.localizedString.getPlayAudio());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no player exists or when the state query throws.
     */
    public static boolean isPlaying() {
        try {
            if (mPlayer != null && mPlayer.isPlaying()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
