/*
 * Collects static helpers for an Android Quran reader: status-bar tinting, hashing, bitmap
 * thumbnails, dialogs and toasts, store and link intents, and digit conversion between ASCII,
 * Arabic-Indic, Bengali and a localized digit table. It also covers font and text-scale selection,
 * day counting between dates, splitting text at newlines, and a background loader that fills the
 * shared notification-verse list. The preference helpers all use the app's default
 * SharedPreferences, so every key lives in one namespace and the typed getters differ only in
 * their default values. getArabicFont and increaseQuranAraTxtSize share one lazily created static
 * QuranDbAccessor. The showToast variants and showToastLong share the instance field toast, so a
 * new toast from the same Utils instance cancels the previous one.
 */
package com.dorrovia.tos.quran.necessary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.dorrovia.QuranApp;
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor;
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor;
import com.dorrovia.utils.NetworkUtilsKotlin;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.quranproject.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class Utils {

    /**
     * Digit tables are index-aligned with englishDigits: the character at index i stands for the
     * digit i, which the replace loops below rely on.
     */
    private static final String arabicDigits = "٠١٢٣٤٥٦٧٨٩";
    private static final String banglaDigits = "০১২৩৪৫৬৭৮৯";
    private static final String englishDigits = "0123456789";

    /**
     * Created on first use by getQuranDbAccessor and kept for the life of the process; it holds
     * the context passed on that first call.
     */
    private static QuranDbAccessor quranDbAccessor;
    /**
     * Last toast shown by this instance, so the next showToast can cancel it before showing a new
     * one.
     */
    private Toast toast;
    /**
     * Created lazily by getHafiziQuranDbAccessor, once per Utils instance rather than once per
     * process.
     */
    private HafiziQuranDbAccessor hafiziQuranDbAccessor=null;

    /**
     * Resolves the color resource, darkens it through darkenColor and applies it to the activity
     * window's status bar.
     */
    public static void darkenStatusBar(Activity activity, @ColorRes int color) {
        Window window = activity.getWindow();
        int currentColor = ContextCompat.getColor(activity, color);
        int darkerColor= darkenColor(currentColor);
        window.setStatusBarColor(darkerColor);
    }
    private static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales only the HSV value (brightness) by 0.8 and leaves hue and saturation alone, e.g.
        // a value of 1.0 becomes 0.8 and 0.5 becomes 0.4.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }

    /**
     * Hashes the platform ANDROID_ID with getMD5 and upper-cases it, giving 32 uppercase hex
     * characters for a given device id.
     */
    public static String getDeviceId(Context context){
        return getMD5(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID)).toUpperCase();
    }

    /**
     * Returns the MD5 of the string's bytes in the platform default charset as lowercase hex, or
     * an empty string if MD5 is unavailable.
     */
    public static final String getMD5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Integer.toHexString drops leading zeros, so a byte 0x0A yields "a" and is padded
                // to "0a"; this keeps every byte at two characters and the result at 32.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps the error codes 0 to 3 to short English reasons; any other code gives "unknown error".
     */
    public static String getAdMobErrorReason(int errorCode) {
        String errorReason = "";

        switch (errorCode) {
            case 0:
                errorReason = "internal error";
                break;
            case 1:
                errorReason = "invalid request";
                break;
            case 2:
                errorReason = "network Error";
                break;
            case 3:
                errorReason = "no fill";
                break;
            default:
                errorReason = "unknown error";
                break;
        }
        return errorReason;
    }

    /**
     * True only when the Play services check returns SUCCESS; any other status code counts as
     * unavailable.
     */
    public static boolean isGooglePlayServiceAvailable(Context ctx) {
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(ctx) == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDeviceOnline(Context ctx) {
        return NetworkUtilsKotlin.isNetworkAvailable(ctx);
    }

    public static boolean isNumberInList(int no, List<Integer> list) {
        return list.contains(no);
    }

    /**
     * Starts an ACTION_VIEW intent without checking for a handler, so startActivity throws
     * ActivityNotFoundException when nothing can open the URL; isIntentAvailable can be used to
     * check first.
     */
    public static void loadSiteURL(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    public static boolean isNetworkAvailable(Context activity) {
        return NetworkUtilsKotlin.isNetworkAvailable(activity);
    }

    /**
     * Reads only the image bounds first, then decodes with a power-of-two-style sample size so the
     * width lands near 400 pixels; returns null if decoding fails.
     */
    public static Bitmap getPreviewImage(String fileName) {
        Bitmap newBitmap = null;
        try {

            final int THUMBSIZE = 400;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fileName,options);
            // Example: a 1600x1200 image gives ratio 1.333, reqHeight 300 and sampleSize
            // min(1600/400, 1200/300) = 4, so the decoded bitmap is about 400x300.
            float ratio = (float) options.outWidth / (float) options.outHeight;
            int reqHeight = (int) (THUMBSIZE / ratio);
            System.out.println(THUMBSIZE+" "+reqHeight);
            int sampleSize = Math.min(options.outWidth / THUMBSIZE, options.outHeight / reqHeight);
            System.out.println(options.outWidth);

            // Images no wider than 400 pixels are decoded at full size, so the computed sample
            // size is used only for wider ones.
            if (options.outWidth > THUMBSIZE) {
                System.out.println(sampleSize);
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize=sampleSize;
                newBitmap = BitmapFactory.decodeFile(fileName,options2);
            } else
                newBitmap = BitmapFactory.decodeFile(fileName);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBitmap;
    }

    /**
     * Picks about ten evenly spaced indices as strings: with total 25 the step is 2, giving 0, 2,
     * ... 24; below ten the step is 1 and every index is returned; with total 0 the list is empty.
     */
    public static ArrayList<String> getSelections(int total) {
        ArrayList<String> selectIds = new ArrayList<String>();
        int n=total;
        int by=n/10;
        if(total < 10)
            by =1;
        for (int i = 0; i < total; i+=by) {
            selectIds.add(Integer.toString(i));
        }
        return selectIds;
    }

    /**
     * Same bounds-then-sample decoding as getPreviewImage but aiming at 160 pixels wide, then
     * writes the bitmap as PNG next to the source as path + "_thumb" and returns that path.
     */
    public static String getThumbBitmapPath(String path) {
        Bitmap newBitmap = null;
        try {

            final int THUMBSIZE = 160;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            float ratio = (float) options.outWidth / (float) options.outHeight;
            int reqHeight = (int) (THUMBSIZE / ratio);
            System.out.println(THUMBSIZE + " " + reqHeight);
            int sampleSize = Math.min(options.outWidth / THUMBSIZE, options.outHeight / reqHeight);
            System.out.println(options.outWidth);

            // Example: a 640x480 source gives reqHeight 120 and sampleSize min(4, 4) = 4, so the
            // thumbnail is about 160x120; sources 160 pixels wide or less are copied at full size.
            if (options.outWidth > THUMBSIZE) {
                System.out.println(sampleSize);
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = sampleSize;
                newBitmap = BitmapFactory.decodeFile(path, options2);
            } else
                newBitmap = BitmapFactory.decodeFile(path);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The returned name is built whether or not the write succeeded, so callers get the path
        // even when an exception was only logged.
        String fileName = path + "_thumb";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileName);
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(fos!=null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }

    /**
     * Shows a non-cancelable dialog whose only button is the localized OK text; the listener runs
     * on that button, and the back key cannot dismiss it.
     */
    public static void showAlertDialog(Context context, String message,
                                       DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);
        alertDialogBuilder.setMessage(message).setCancelable(false)
                .setPositiveButton(Constants.localizedString.getOk(), clickListener);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Convenience form whose OK button does nothing beyond the dialog's default dismissal.
     */
    public static void showAlertDialog(Context context, String message) {
        showAlertDialog(context, message, (dialog, which) -> {
        });
    }

    /**
     * Builds, but does not show, a horizontal progress dialog on a 0 to 100 scale that cannot be
     * cancelled by back or outside taps.
     */
    public static ProgressDialog getProgressDialog(Context ctx, String message,
                                                   String title,
                                                   String cancelButtonText,
                                                   DialogInterface.OnClickListener clickListener) {
        ProgressDialog dialog = new ProgressDialog(ctx);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setProgress(0);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setMax(100);
        // The button is added only when both its text and listener are given; otherwise the dialog
        // has no way for the user to close it.
        if (cancelButtonText != null && clickListener != null) {
            dialog.setButton(cancelButtonText, clickListener);
        }
        return dialog;
    }


    /**
     * Reads the whole asset into memory in 2 KB chunks; returns null if the asset cannot be opened
     * or read.
     */
    public static byte[] getAssetsFileData(Context context, String filename) {
        byte[] buffer = null;
        try {
            InputStream is;
            is = context.getAssets().open(filename);
            byte[] bufferArray = new byte[2048];
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            int c;
            while ((c = is.read(bufferArray)) != -1) {
                byteStream.write(bufferArray, 0, c);
            }
            is.close();
            buffer = byteStream.toByteArray();
            byteStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * Spinner dialog without progress values that the user can cancel; it is returned unshown.
     */
    public static final ProgressDialog getProgressDialog(Context ctx) {
        ProgressDialog dialog = new ProgressDialog(ctx);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * Returns true at the first character in the Arabic, Arabic Supplement, first part of Arabic
     * Presentation Forms-A or Arabic Presentation Forms-B ranges; an empty string returns false.
     */
    public static boolean containsArabicLetters(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            if (ch >= 0x0600 && ch <= 0x06FF)
                return true;
            if (ch >= 0x0750 && ch <= 0x077F)
                return true;
            if (ch >= 0xFB50 && ch <= 0xFC3F)
                return true;
            if (ch >= 0xFE70 && ch <= 0xFEFC)
                return true;
        }
        return false;
    }


    /**
     * Captures the exception's full stack trace as a string, or null if writing it fails.
     */
    public static final String getException(Exception ex) {

        String returnValue = null;

        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            PrintWriter pw = new PrintWriter(baos);

            ex.printStackTrace(pw);

            // Closing the writer flushes its buffered text into baos; reading the bytes before
            // this would miss part or all of the trace.
            pw.close();

            byte[] ba = baos.toByteArray();

            baos.close();

            returnValue = new String(ba);
        } catch (Exception e) {

            return null;

        }
        return returnValue;

    }

    /**
     * Only checks that the database file exists at the app's database path; it does not open it or
     * check its contents.
     */
    public static boolean doesDatabaseExist(ContextWrapper context, String dbName) {
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }



    /**
     * Wraps each occurrence of search in an orange background span; search must already be
     * lower-cased and stripped of accents, because it is matched against the normalized text.
     */
    public static CharSequence highlight(Context context,String search, String originalText) {
        // ignore case and accents
        // the same thing should have been done for the search text
        String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.getDefault());

        // An empty search returns the text unchanged; without this check indexOf would match at
        // every position.
        int start = normalizedText.indexOf(search);
        if (start < 0 || search.isEmpty()) {
            // not found, nothing to do
            return originalText;
        } else {
            // highlight each appearance in the original text
            // while searching in normalized text
            Spannable highlighted = new SpannableString(originalText);
            while (start >= 0) {
                // Offsets come from the normalized text but are applied to the original, so both
                // ends are clamped to the original's length to keep setSpan in range.
                int spanStart = Math.min(start, originalText.length());
                int spanEnd = Math.min(start + search.length(), originalText.length());

                highlighted.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.holo_orange_dark)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Searching from spanEnd prevents overlapping spans: "aa" in "aaaa" marks two
                // spans, at 0 and 2.
                start = normalizedText.indexOf(search, spanEnd);
            }

            return highlighted;
        }

    }

    /**
     * Case-insensitive: "ar" gives 1, "bn" gives 2, and null or any other code gives 3.
     */
    public static int getVerseListSelectedLang(String lang) {


        lang = lang == null ? "" : lang;
        if(lang.equalsIgnoreCase("ar"))
            return 1;
        if(lang.equalsIgnoreCase("bn"))
            return 2;
        return 3;

    }
    /**
     * Concatenates sura and verse strings directly, e.g. "002" and "255" give RECITER_URL +
     * "002255.mp3", so both parts are expected to be three-digit padded as getThreeDigits
     * produces.
     */
    public static final String getVerseUrl(String suraNumber,String verseNumber){
        return com.dorrovia.tos.common.Constants.RECITER_URL + "" + suraNumber + verseNumber
                + ".mp3";
    }

    public static final String getVerseFileName(String suraNumber,String verseNumber){
        return suraNumber + verseNumber + ".mp3";
    }

    /**
     * Pads to at least three digits, e.g. 7 gives "007" and 45 gives "045"; numbers above 999 keep
     * all their digits, e.g. 1234 stays "1234".
     */
    public static final String getThreeDigits(int number) {
      String myString =""+ new DecimalFormat("000").format(number);
         // DecimalFormat follows the default locale and may emit Arabic-Indic or Bengali digits,
         // so they are mapped back to ASCII for use in file names.
         myString=convertNumbersToEnglish(""+myString);
        Log.e("TAGGGGGG", "getThreeDigits:" + myString);
        return myString;
    }

    /**
     * Inverse of the file naming: "007.mp3" gives 7; a name that is not digits after removing
     * ".mp3" throws NumberFormatException.
     */
    public static final int getReverseThreeDigits(String mp3) {
        return Integer.parseInt(mp3.replace(".mp3",""));
    }


    /**
     * Logs and returns the Base64 SHA-1 digest of the app's signing certificate; with several
     * signatures the last one is returned, and on any failure the result is null.
     */
    public static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();

            //Retrieving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which wraps lines and ends the text with a newline, so
                // the key string carries a trailing line break.
                key = new String(Base64.encode(md.digest(), 0));

                Log.i("DREG", "Hash Key = " + key);
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return key;
    }


    /**
     * Uses commit, which writes synchronously and returns whether the write succeeded, unlike the
     * apply-based helpers, which return at once.
     */
    public static boolean putValue(Context activity, String key,String value) {
        return PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key,value).commit();
    }

    /**
     * Stores with apply, so the write happens asynchronously and no success value is available.
     */
    public static void putLongValue(Context activity,String key,long value){
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong(key, value)
                .apply();
    }

    public static boolean putInt(Context activity, String key,int value) {
        return PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(key,value).commit();
    }

    /**
     * Echoes the stored value back so callers can save and use it in one expression; the write
     * itself is asynchronous.
     */
    public static int putAndGetInt(Context activity, String key,int value) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(key,value).apply();
        return value;
    }
    /**
     * Returns -1 for a missing key, so callers can tell "never set" apart from a stored 0, which
     * getInt cannot do.
     */
    public static int getMyInt(Context activity, String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt(key,-1);
    }

    public static int getInt(Context activity, String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt(key,0);
    }

    public static boolean putString(Context activity, String key,String value) {
        return PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key,value).commit();
    }

    /**
     * Returns an empty string for a missing key; the three-argument overload lets the caller
     * choose the default.
     */
    public static String getString(Context activity, String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(key,"");
    }
    public static boolean containPrefs(Context activity, String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).contains(key);
    }
    public static String getString(Context activity, String key,String default_value) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(key,default_value);
    }

    /**
     * Stores a plain string under the key; the value is written and read back unchanged by
     * getPercellable.
     */
    public static boolean putPercellable(Context activity, String key,String val) {
        return PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key,val).commit();
    }
    public static String getPercellable(Context activity, String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(key,"");
    }
    //Ara Font
    public static int getFontsize(Context activity, String key,int defautsize) {
        // Returns the caller's default size when the key is missing; putFontSize writes the same
        // integer key.
        return	  PreferenceManager.getDefaultSharedPreferences(activity).getInt(key,defautsize);
    }



    public static boolean putFontSize(Context activity, String key,int val) {
        return PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(key, val).commit();
    }


    /**
     * Missing keys return the literal "avro" rather than an empty string.
     */
    public static String getValue(Context activity, String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(key, "avro");
    }

    public static void putBoolValue(Context activity,String key,boolean showHide){

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(key, showHide )
                .apply();
    }

    /**
     * Default false for missing keys; getheckBoolValue and the two-argument getBoolean read with
     * the same default, so any of them reads keys written by putBoolValue, putCheckBoolValue or
     * putBoolean.
     */
    public static boolean getBoolValue(Context activity,String key){

        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(key,false);
    }


    public static void putReciterValue(Context activity,String key,String value){

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(key, value)
                .apply();
    }


    public static String getReciterValue(Context activity,String key){

        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(key,"");
    }
    /**
     * Removes the key synchronously; afterwards the getters return their own default for it.
     */
    public static boolean removePrefs(Context activity,String key){

        return PreferenceManager.getDefaultSharedPreferences(activity)
                .edit().
                        remove(key).commit();
    }


    public static String getArabicNumber(int number){
        return getArabicNumber(Integer.toString(number));
    }
    /**
     * Replaces each ASCII digit with the Arabic-Indic digit at the same index, e.g. "123" becomes
     * "١٢٣"; other characters pass through.
     */
    public static String getArabicNumber(String number){
        // arabicDigits = "٠١٢٣٤٥٦٧٨٩";
        final char[] numbers = englishDigits.toCharArray();
        final char[] persianNumbersChars = arabicDigits.toCharArray();
        for (int i = 0; i < numbers.length; i++) {
            number = number.replace(numbers[i], persianNumbersChars[i]);
        }
        return number;
    }

    public static String getBanglaNumber(int number){
        return getBanglaNumber(Integer.toString(number));
    }
    /**
     * Same index-aligned replacement into Bengali digits, e.g. 2024 becomes "২০২৪".
     */
    public static String getBanglaNumber(String number){
        // banglaDigits = "০১২৩৪৫৬৭৮৯";
        final char[] numbers = englishDigits.toCharArray();
        final char[] locals = banglaDigits.toCharArray();
        for (int i = 0; i < numbers.length; i++) {
            number = number.replace(numbers[i], locals[i]);
        }

        return number;
    }

    /**
     * Maps localized digits back to ASCII using the localized digit table when present, else the
     * Bengali table; the table is expected to hold exactly ten characters in 0 to 9 order.
     */
    public static String getEnglishNumber(String number){
        // banglaDigits = "০১২৩৪৫৬৭৮৯";
        try {
            String enDigit = banglaDigits;
            if (Constants.localizedString != null && !com.dorrovia.utils.Utils.isEmpty(Constants.localizedString.getDigits()))
                enDigit = Constants.localizedString.getDigits();
            final char[] locals = enDigit.toCharArray();
            final char[] numbers = englishDigits.toCharArray();
            String result = number;
            // Any exception, including a table longer than ten characters overrunning numbers,
            // drops the partial result and returns the input unchanged.
            for (int i = 0; i < locals.length; i++) {
                result = result.replace(locals[i], numbers[i]);
            }

            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return number;
    }


    public static String getLocalizedNumber(int number){
        return getLocalizedNumber(Integer.toString(number));
    }

    /**
     * Converts ASCII digits into the current global localized digit table; on any exception the
     * input is returned as given.
     */
    public static String getLocalizedNumber(String number){
        try {

            return getLocalizedDigit(number, Constants.localizedString);
        }catch (Exception e){
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Same as the one-argument form but with the caller's LocalizedString instead of the global
     * one.
     */
    public static String getLocalizedNumber(String number, LocalizedString localizedString){
        try {

            return getLocalizedDigit(number, localizedString);
        }catch (Exception e){
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Falls back to Bengali digits when lts is null or its digit string is empty, e.g. "12"
     * becomes "১২" in that case.
     */
    private static String getLocalizedDigit(String number, LocalizedString lts) {
        Log.d("LOCALIZED", "getLocalizedDigit: " + (lts != null));
        String enDigit = lts!=null ? lts.getDigits() : null;
        enDigit = com.dorrovia.utils.Utils.isEmpty(enDigit) ? banglaDigits : enDigit;
        final char[] numbers = englishDigits.toCharArray();
        final char[] locals = enDigit.toCharArray();
        for (int i = 0; i < numbers.length; i++) {
            // Reads locals[i] for i 0 to 9, so a digit table shorter than ten characters throws,
            // and the public callers then return the input unchanged.
            number = number.replace(numbers[i], locals[i]);
        }
        return number;
    }



    /**
     * Decodes a raw resource at full size (sample size 1).
     */
    public static Bitmap getBitmapFromResource(Context ctx, int resId) {
        InputStream is = null;
        try {
            is = ctx.getResources().openRawResource(resId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        int scale = 1;

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        return BitmapFactory.decodeStream(is, null, o2);
    }


    public static Bitmap getBitmapFromResourceHafezi(Context ctx, int resId) {
        InputStream is = null;
        try {
            is = ctx.getResources().openRawResource(resId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        int scale = 1;

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        return BitmapFactory.decodeStream(is, null, o2);
    }



    /**
     * Cancels this instance's previous toast first, so repeated calls replace the message instead
     * of queuing long toasts.
     */
    public  void showToast(String msg,Context context){
        if(toast !=null){
            toast.cancel();
        }
        toast =Toast.makeText(context, msg, Toast.LENGTH_LONG);
        if(toast!=null){
            toast.show();
        }
    }

    /**
     * Empty or null messages are ignored, and the previous toast then stays visible.
     */
    public void showToast(Context ctx, String msg,int T_LENGTH) {
        if(TextUtils.isEmpty(msg)) return;
        if(toast !=null){
            toast.cancel();
        }
        toast =Toast.makeText(ctx, msg, T_LENGTH);
        if(toast!=null){
            toast.show();
        }
    }

    /**
     * Keeps a long toast on screen for about the given seconds by re-showing it every second until
     * the timer ends and cancels it.
     */
    public void showToastLong(Context ctx, String msg,int seconds) {
        if(TextUtils.isEmpty(msg)) return;
        if(toast !=null){
            toast.cancel();
        }
        // Example: seconds 5 gives a 5000 ms timer with a tick each second; 0 or negative values
        // give a timer that finishes at once and cancels the toast.
        int cntTime = seconds*1000;
        toast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);

        if(toast!=null){
            toast.show();
        }

        // re-show the toast every second until the requested duration has passed
        new CountDownTimer(cntTime, 1000)
        {
            // The ticks and finish use the field toast rather than a local, so if another
            // showToast on this instance replaces it, the timer re-shows and then cancels that
            // newer toast.
            @Override
            public void onTick(long ls){
                toast.show();
            }

            @Override
            public void onFinish(){
                toast.cancel();
            }

        }.start();
    }


    /**
     * Opens the store app page through the market: scheme and, if no activity handles that scheme,
     * falls back to the web store URL; offline it only shows a toast.
     */
    public static void gotoLink(Activity act, String packageName) {
        if (isNetworkAvailable(act)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                act.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://play.google.com/store/apps/details?id=" + packageName));
                act.startActivity(intent);
            }
        } else {
            Toast.makeText(act, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the int-length variant, this one cancels the current toast before the empty check, so
     * an empty message still clears what is showing.
     */
    public void showToast(Context ctx, String msg,boolean durationShort) {
        if(toast !=null){
            toast.cancel();
        }
        if(TextUtils.isEmpty(msg)) return;
        toast =Toast.makeText(ctx, msg, !durationShort ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if(toast!=null){
            toast.show();
        }
    }

    /**
     * Plays the default notification sound on the alarm stream once, only when the alarm volume is
     * not zero; setDataSource and prepare can throw the declared exceptions.
     */
    public static void playSound(Context ctx)
            throws IllegalArgumentException, SecurityException,
            IllegalStateException, IOException {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MediaPlayer mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setDataSource(ctx, soundUri);
        final AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);

        // With alarm volume at zero nothing is prepared or started and the method returns
        // silently.
        if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        }
    }


    /**
     * Cancelable spinner with fixed English title and message, returned unshown.
     */
    public static final ProgressDialog getProgressDialogBar(Context ctx) {
        ProgressDialog dialog = new ProgressDialog(ctx);
        dialog.setTitle("Processing …");
        dialog.setMessage("Please wait …");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * False if the file is missing or cannot be deleted; a directory is deleted only when empty.
     */
    public static boolean deleteFile(String path){
        File file = new File(path);
        return file.delete();
    }



    public static boolean getheckBoolValue(Context activity,String key){

        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(key,false);
    }

    public static void putCheckBoolValue(Context activity,String key,boolean showHide) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(key, showHide)
                .apply();
    }

    /**
     * Uses apply, so the write is asynchronous; getTranslatorValue returns an empty string for a
     * missing key.
     */
    public static void putTranslatorValue(Context activity,String key,String value){

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(key, value)
                .apply();
    }


    public static String getTranslatorValue(Context activity,String key){

        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(key,"");
    }


    public static void putBoolean(Context activity,String key,boolean showHide){

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(key, showHide )
                .apply();
    }


    public static boolean getBoolean(Context activity,String key){

        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(key,false);
    }

    /**
     * Unlike the two-argument form, the caller chooses the value returned for a missing key.
     */
    public static boolean getBoolean(Context activity,String key,boolean default_value){

        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(key,default_value);
    }


    /**
     * MATCH_DEFAULT_ONLY limits the query to activities with the default category, which matches
     * what startActivity with an implicit intent can reach.
     */
    public static boolean isIntentAvailable(Context ctx, Intent intent) {
        final PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }


    /**
     * ayat is zero-based: ayat 0 of sura 2 checks sura folder "002" and file "001.mp3"; the result
     * is true only for an existing regular file, not a directory.
     */
    public static boolean does_ayat_exists(int ayat, boolean isTransltion, int sura) {
        Log.d("DREGDREG", "position: " + ayat + ", isTransltion: " + isTransltion + ", suraId: " + sura);
        String suraDir = getThreeDigits(sura);
        String ayatFile = getThreeDigits(ayat + 1) + ".mp3";
        String RECITER_URL = com.dorrovia.tos.common.Constants.RECITER_URL;
        File file = Downloader.getFile(suraDir, ayatFile, isTransltion);
        Log.d("null", "does_ayat_exists: "+file);
        return file.exists() && file.isFile();
    }

    /**
     * Like gotoLink but without the web fallback: if the market: scheme cannot be handled, only a
     * toast is shown; offline it shows the localized no-internet string.
     */
    public static void goForUpdate(Activity context_urdu, String packageName) {
        if (isNetworkAvailable(context_urdu)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                context_urdu.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(context_urdu, "playstore not installed on your device.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context_urdu, context_urdu.getResources().getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Any installed package resolves; only NameNotFoundException maps to false.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Does nothing when the package has no launch intent, so callers get no signal that it failed.
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // We found the activity now start the activity
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
        }
    }


    /**
     * Same flow as goForUpdate with a different toast wording when the store app is missing.
     */
    public static void gotoPlaystoreLink(Activity context_urdu, String packageName) {
        if (isNetworkAvailable(context_urdu)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                context_urdu.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(context_urdu, "Playstore is not installed on your device.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context_urdu, context_urdu.getResources().getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * boldOrNot is a Typeface style constant such as Typeface.BOLD; passing a null typeface
     * applies that style to the default family.
     */
    public static void setMyBanglaTextNBM(Context c, TextView tv, String value, int boldOrNot) {
        tv.setTypeface(null, boldOrNot);
        tv.setText(value);
        return;
    }


    /**
     * Counts whole days from the later of createdDateString and today up to expireDateString, all
     * parsed with sdf; a past expiry gives a negative count.
     */
    public static int getCountOfDays(String createdDateString, String expireDateString, SimpleDateFormat sdf) {
        Date endTime = null, startTime = null, tempStartTime = null;
        try {
            startTime = sdf.parse(createdDateString);
            endTime = sdf.parse(expireDateString);
            // Today is formatted and re-parsed through sdf so it carries only the fields the
            // pattern holds, making the comparison with startTime fair.
            tempStartTime = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int year = 0, month = 0, day = 0;
        // Example: created 1 March, today 5 March and expiry 10 March start from today and return
        // 5; if created were 7 March the count starts there and returns 3.
        if (startTime.after(tempStartTime)) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(startTime);
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DATE);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(tempStartTime);
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DATE);
        }
        int year2 = 0, month2 = 0, day2 = 0;
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(endTime);
        year2 = cal2.get(Calendar.YEAR);
        month2 = cal2.get(Calendar.MONTH);
        day2 = cal2.get(Calendar.DATE);
        Calendar sDate = getDatePart(year, month, day);
        Calendar eDate = getDatePart(year2, month2, day2);

        // Both calendars are at midnight, so the difference is a whole number of days, e.g.
        // 432000000 ms divided by 86400000 gives 5.
        long diff = eDate.getTimeInMillis() - sDate.getTimeInMillis();
        float dayCount = (float) diff / (24 * 60 * 60 * 1000);
        return (int) dayCount;
    }


    private static Calendar getDatePart(int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();      // get calendar instance
        // clear() zeroes the hour, minute, second and millisecond fields, so the calendar holds
        // only the date part.
        cal.clear();
        cal.set(year, monthOfYear, dayOfMonth);            // set year, month, date

        return cal;                                 // return the date part
    }


    /**
     * Picks the Arabic font from three cases in order: the Indo-Pak display setting stored in the
     * Quran database, then Indo-Pak support, else the default mushaf font.
     */
    public static Typeface getArabicFont(Context context) {
        String fontName;
        // Goes through the shared static accessor, so the first context passed here or to
        // increaseQuranAraTxtSize is the one it keeps.
        if (getQuranDbAccessor(context).willShowIndopak()) {
            fontName = "noorehuda.ttf";
        } else if (com.dorrovia.utils.Utils.isIndoPakSupported()){
            fontName = "PDMS_Saleem_ACQuranFont_shipped.ttf";
        } else {
            fontName = "Al_Mushaf.ttf";
        }

        // A new Typeface is created from assets on each call; callers that set many views may want
        // to keep the result.
        return Typeface.createFromAsset(context.getAssets(), "fonts/arabic/"+fontName);
    }

    private static QuranDbAccessor getQuranDbAccessor(Context context) {
        if(quranDbAccessor==null){
            quranDbAccessor = new QuranDbAccessor(context);
        }
        return quranDbAccessor;
    }

    private HafiziQuranDbAccessor getHafiziQuranDbAccessor(Context context) {
        if(hafiziQuranDbAccessor==null){
            hafiziQuranDbAccessor = new HafiziQuranDbAccessor(context);
        }
        return hafiziQuranDbAccessor;
    }

    /**
     * Same choice as getArabicFont without the database-backed Indo-Pak setting, so search results
     * depend only on Indo-Pak support.
     */
    public static Typeface getArabicFontForArabicSearch(Activity activity) {
        String fontName;
        if (com.dorrovia.utils.Utils.isIndoPakSupported()){
            fontName = "PDMS_Saleem_ACQuranFont_shipped.ttf";
        } else {
            fontName = "Al_Mushaf.ttf";
        }

        return Typeface.createFromAsset(activity.getAssets(), "fonts/arabic/"+fontName);
    }


    /**
     * Maps ASCII digits to the Extended Arabic-Indic digits U+06F0 to U+06F9, a different range
     * from arabicDigits used by getArabicNumber.
     */
    public static String getArabic_Mushaf_QalamMajeed_Number(String text){

        text=text.replace('1','\u06f1');
        text=text.replace('2','\u06f2');
        text=text.replace('3','\u06f3');
        text=text.replace('4','\u06f4');
        text=text.replace('5','\u06f5');
        text=text.replace('6','\u06f6');
        text=text.replace('7','\u06f7');
        text=text.replace('8','\u06f8');
        text=text.replace('9','\u06f9');
        text=text.replace('0','\u06f0');

        return text;
    }


    /**
     * Dismisses only a dialog that is showing and only while the activity is not destroyed.
     */
    public static void dismissDialog(Activity context,Dialog dialog){
        if(!context.isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Null or empty input yields an empty Spanned instead of being passed to Html.fromHtml.
     */
    public static Spanned fromHtml(String val){
        SpannableString t;
        t = new SpannableString("");
        if (!com.dorrovia.utils.Utils.isEmpty(val)) {
            return Html.fromHtml(val, Html.FROM_HTML_MODE_LEGACY);
        }
        return t;
    }

    public static boolean isActivityActive(Activity activity){
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Converts with the context's display metrics and truncates: 10 dp at density 2.75 gives 27.
     */
    public static int ConvertDptoPx(Context context, float dp) {
        Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * Uses system metrics and rounds: 10 dp at density 2.75 gives 27.5, rounded to 28, one more
     * than ConvertDptoPx.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }


    /**
     * Rounds back: 28 px at density 2.75 gives 10.18, returned as 10.
     */
    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Replaces every "1" with the single code point U+FBF9; other digits are left as they are.
     */
    public String numberToHizb(String parah) {
        if (parah.contains("1"))
            parah = parah.replace("1", "\ufbf9");
        return parah;
    }


    /**
     * Scale factor for Arabic verse text following the same three cases as getArabicFont; the
     * float literals widen to double, so 1.4f is returned as about 1.3999999761.
     */
    public static double increaseQuranAraTxtSize() {
        if (getQuranDbAccessor(QuranApp.quranApp).willShowIndopak()) {
            return 1.4f;
        } else if (com.dorrovia.utils.Utils.isIndoPakSupported()){
            return 1.7f;
        } else {
            return 1.5d;
        }
    }

    /**
     * Search variant without the database-backed Indo-Pak case, matching
     * getArabicFontForArabicSearch.
     */
    public static double increaseQuranAraTxtSizeForArabicSearch() {
        if (com.dorrovia.utils.Utils.isIndoPakSupported()){
            return 1.7f;
        } else {
            return 1.5d;
        }
    }

    /**
     * Text scale keyed on the global language code: 1.25 for "bn", 0.9 otherwise.
     */
    public static double increaseBn() {

        if(Constants.LANGUAGE_CODE.equals("bn"))
            return 1.25d;
        else
            return 0.9d;

    }

    /**
     * Returns 1 for "bn" and about 0.8 otherwise, so non-Bengali text is reduced.
     */
    public static double increaseDecrease() {


        if(Constants.LANGUAGE_CODE.equals("bn"))
            return 1;
        else
            return 0.8f;

    }

    /**
     * Opposite of increaseDecrease: about 0.82 for "bn" and 1 otherwise.
     */
    public static double increaseDecreaseEnglish() {

        if(Constants.LANGUAGE_CODE.equals("bn"))
            return 0.82f;
        else
            return 1;
    }

    /**
     * Scale factor chosen by the script of the text's first character: 1.3 when it is Bengali, 1.0
     * otherwise.
     */
    public static float increase(String text) {

        if(com.dorrovia.utils.Utils.isFirstCharacterBangla(text))
            return 1.3f;
        else
            return 1.0f;

    }


    /**
     * Maps Arabic-Indic (U+0660 range) and Bengali digits to ASCII; the Extended Arabic-Indic
     * digits written by getArabic_Mushaf_QalamMajeed_Number are not mapped back.
     */
    public static String convertNumbersToEnglish(String value){
        value=value.replace('١','1');
        value=value.replace('٢','2');
        value=value.replace('٣','3');
        value=value.replace('٤','4');
        value=value.replace('٥','5');
        value=value.replace('٦','6');
        value=value.replace('٧','7');
        value=value.replace('٨','8');
        value=value.replace('٩','9');
        value=value.replace('٠','0');
//bangla number conversion
        value=value.replace('১','1');
        value=value.replace('২','2');
        value=value.replace('৩','3');
        value=value.replace('৪','4');
        value=value.replace('৫','5');
        value=value.replace('৬','6');
        value=value.replace('৭','7');
        value=value.replace('৮','8');
        value=value.replace('৯','9');
        value=value.replace('০','0');


        return value;
    }



    /**
     * Lower-cases with the default locale; a null input returns null because the exception is
     * swallowed.
     */
    public static String toLowerCase(String txt){
        try{
            txt=txt.toLowerCase();
        }catch (Exception e){
        }
        return txt;

    }

    /**
     * Splits text into segments at newline positions while keeping spans; each segment after the
     * first starts with its newline, e.g. "ab\ncd\nef" gives "ab", "\ncd", "\nef".
     */
    public static List<SpannableStringBuilder> parse(final SpannableStringBuilder unsegmented) {

        final List<SpannableStringBuilder> segmented = new ArrayList<SpannableStringBuilder>();

        final Stack<Integer> locations = getNewLineLocations(unsegmented);
        // The text length is pushed as the last boundary so the final segment runs to the end.
        locations.push(unsegmented.length());

        while(!locations.isEmpty()) {
            final Integer head = locations.pop();
            // Boundaries are popped from the end, so each segment runs from the previous boundary
            // to this one and the first starts at 0.
            final int begin = locations.isEmpty() ? 0 : locations.peek();

            // Inserting at index 0 restores reading order, since segments are produced last to
            // first.
            segmented.add(0, (SpannableStringBuilder) unsegmented.subSequence(begin, head));
        }

        return segmented;
    }

    /**
     * Collects newline indices for parse; a newline right after another newline is skipped, so
     * "a\n\nb" gives one boundary and the segment "\n\nb".
     */
    private static Stack<Integer> getNewLineLocations(final SpannableStringBuilder unsegmented) {
        final Stack<Integer> locations = new Stack<Integer>();
        String str = unsegmented.toString();
        int location = str.indexOf('\n');

        // The loop stops on an index of 0, so text starting with a newline returns no boundaries
        // and parse returns it as one segment.
        while (location > 0) {
            if (str.charAt(location - 1) == '\n'){

                location = str.indexOf('\n', location+1);
                continue;
            }
            locations.push(location);
            location = str.indexOf('\n', locations.peek() + 1);
            if(location >= str.length()) location = -1;
        }
        return locations;
    }

    /**
     * 1.4 when Arabic Unicode rendering is supported, 1.3 otherwise, both widened from float.
     */
    public static double increaseAr(boolean isArUniSupported) {
        if (isArUniSupported){
            return 1.4f;

        }else {
            return 1.3f;
        }
    }
    public static double increaseNoFont() {
        return 1.25d;
    }

    /**
     * Loads, off the main thread, the verses listed in the asset (a JSON list of verse ids) with
     * their translation in the app's language and their sura name into
     * Constants.quranNotificationVals, then runs onLoaded (on that thread).
     */
    public void loadQuranNotifTask(Context context, String assetPath, Runnable onLoaded) {
        // The results are gathered in a local list and copied into the shared list only after the
        // loop, so it is not changed while verses are still being read.
        new Thread(() -> {
            java.util.ArrayList<com.dorrovia.utils.notification.quran_dua.model.QuranNotificationVals> list = new java.util.ArrayList<>();
            try {
                List<com.dorrovia.utils.notification.quran_dua.model.QuranNotification> ids = new com.google.gson.Gson().fromJson(
                        com.melvolio.core_module.Utils.loadFromAsset(context, assetPath),
                        new com.google.gson.reflect.TypeToken<List<com.dorrovia.utils.notification.quran_dua.model.QuranNotification>>() {}.getType());
                String langCode = com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;
                // "bn" reads the Bengali meaning table; every other language code falls back to
                // the English table.
                String table = "bn".equals(langCode) ? com.dorrovia.tos.common.Constants.DEFAULT_QURAN_MENAING_BN
                        : com.dorrovia.tos.common.Constants.DEFAULT_QURAN_MENAING_EN;
                com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations translations =
                        new com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations(context);
                HafiziQuranDbAccessor suras = new HafiziQuranDbAccessor(context);
                for (com.dorrovia.utils.notification.quran_dua.model.QuranNotification item : ids) {
                    com.dorrovia.tos.quran.databases.EntitySingleTranslation verse = translations.getTranslationById(table, item.getId());
                    // Ids without a translation in the chosen table are skipped, so the list can
                    // be shorter than the asset's id list.
                    if (verse == null) continue;
                    String suraName = suras.getSuraNameById(verse.getSuraId());
                    // Title example: a sura name "Al-Baqarah" and verse 2:255 give "Al-Baqarah "
                    // plus 2:255 in localized digits; a missing name leaves only the number.
                    String title = (suraName == null ? "" : suraName.trim() + " ") + getLocalizedNumber(verse.getSuraId() + ":" + verse.getVerseId());
                    String text = translations.replaceContent(verse.getContent().trim()).toString();
                    list.add(new com.dorrovia.utils.notification.quran_dua.model.QuranNotificationVals(
                            new com.dorrovia.utils.notification.quran_dua.model.QuranNotification(item.getId(), verse.getSuraId(), verse.getVerseId(), title + "\n" + text),
                            title, text, langCode));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even after an exception, so whatever was collected before the failure replaces
            // the old contents, and an early failure leaves the shared list empty.
            com.dorrovia.tos.common.Constants.quranNotificationVals.clear();
            com.dorrovia.tos.common.Constants.quranNotificationVals.addAll(list);
            if (onLoaded != null) onLoaded.run();
        }).start();
    }
}
