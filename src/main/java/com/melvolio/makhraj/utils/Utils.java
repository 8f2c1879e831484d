package com.melvolio.makhraj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Helpers of the Learn-Quran lessons: the downloaded letter sounds and pictures, and the marking of
 * the part of a verse that is being recited. The preference and text helpers come from com.utils.Utils.
 */
public class Utils extends com.utils.Utils {

    /** Colour of the words already recited. */
    private static final int RECITED_COLOR = Color.parseColor("#607D8B");
    /** Colour of the words being recited now. */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#2E7D32");

    /** Marks start..end of the text as already recited. */
    public static void spannableString(SpannableString spannableString, int start, int end) {
        spannableString.setSpan(new ForegroundColorSpan(RECITED_COLOR), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Marks start..end of the text as the part being recited now. */
    public static void spannableStringHighlight(SpannableString spannableString, int start, int end) {
        spannableString.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Bangla text in the Bangla font at the given size step (1 = the normal lesson size). */
    public static void setMyBanglaTextNBM(Context context, TextView textView, String value, int size) {
        textView.setText(value);
        textView.setTypeface(getBanglaFont(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 + 2 * (size - 1));
    }

    /** A prepared player for the downloaded sound name.mp3. */
    public static MediaPlayer initMakhrajAudio(String name) throws IOException {
        return initMakhrajAudio(Constants.DIRECTORY_MAKHRAJ_AUDIO + name, ".mp3");
    }

    /** A prepared player for the file path + extension. */
    public static MediaPlayer initMakhrajAudio(String path, String extension) throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(path + extension);
        mediaPlayer.prepare();
        return mediaPlayer;
    }

    /** A prepared player for the downloaded sound name.mp3, or null when it cannot be read. */
    public static MediaPlayer initAndPrepareMakhrajAudio(String name) {
        try {
            return initMakhrajAudio(name);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The downloaded picture name.png, or null when it is missing. */
    public static Bitmap getBitmapFromFile(String name) {
        return BitmapFactory.decodeFile(Constants.DIRECTORY_MAKHRAJ_IMAGE + name + ".png");
    }

    /** The downloaded picture name.png as a drawable, or null when it is missing. */
    public static Drawable getDrawableFromFile(String name) {
        Bitmap bitmap = getBitmapFromFile(name);
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }

    /** Bytes taken by the folder and everything under it. */
    public static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files == null) return 0;
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }
}
