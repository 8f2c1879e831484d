package com.melvolio.makhraj.utils;

/**
 * Folders of the downloaded Learn-Quran (makhraj) material and the lesson players' shared state.
 */
public class Constants {
    /** Root of the makhraj downloads; the "audio-image" archive unpacks here. */
    public static final String ROOT_DIRECTORY_MAKHRAJ = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "makhraj/";
    /** The letters' and lessons' sounds, e.g. alif.mp3, ch_14.mp3. */
    public static final String DIRECTORY_MAKHRAJ_AUDIO = ROOT_DIRECTORY_MAKHRAJ + "audio/";
    /** The letters' pictures, e.g. alif.png. */
    public static final String DIRECTORY_MAKHRAJ_IMAGE = ROOT_DIRECTORY_MAKHRAJ + "image/";
    /** The qaida pages. */
    public static final String DIRECTORY_MAKHRAJ_KAIDA = ROOT_DIRECTORY_MAKHRAJ + "kaida/";
    /** Other lesson files (course PDFs). */
    public static final String DIRECTORY_MAKHRAJ_OTHERS = ROOT_DIRECTORY_MAKHRAJ + "others/";

    /** Grid item currently playing; -1 when none is highlighted. */
    public static int SELECTED_POSITION = -1;
    /** 1 while a chapter starts playing from its first item. */
    public static int IS_FIRST = 0;
    /** 1 right after a forward/backward jump. */
    public static int FROM_FORWARD_BACKWARD = 0;
    /** Index (0..28) of the letter shown on the drawing board. */
    public static int DRAWING_ID = 0;
}
