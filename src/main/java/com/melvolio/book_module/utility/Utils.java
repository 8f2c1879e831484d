/*
 * Static helpers for an Android book module: simple dialogs, font and size lookups, view and
 * string checks, and a list of offline books kept as one JSON array string in the "offline_book"
 * preferences under "kitab_json_data". The book methods share one pattern. readOfflineBookData
 * parses the stored array into Book objects, or returns null when nothing is stored; the caller
 * changes that list; and the whole list is serialized back and saved with apply().
 * writeOfflineBookData appends, editOrAddOfflineBookData refreshes a book's last-read time or
 * appends it, and deleteOfflineBook drops entries whose stored download name matches a deleted
 * file, then reports through a Handler. Download URLs are reduced to file names on save, which is
 * what lets deletion match them against a file name.
 */
package com.melvolio.book_module.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.melvolio.book_module.Book;
import com.melvolio.core_module.core.util.file.FileNameUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    public static int ITEM_CURRENT_POSITION = 0;

    /**
     * Shows a dialog with one Ok button that only dismisses it; nothing is reported back to the
     * caller.
     */
    public static void showAlert(Context context, String title, String message) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Only sets the text; no typeface or other styling is applied here.
     */
    public static void setMyToolbarBanglaText(TextView title, String title_text) {
        title.setText(title_text);
    }

    /**
     * Builds the dialog but does not show it, so the caller calls show() and dismiss(). Touches
     * outside are ignored, while setCancelable is left at its default.
     */
    public static ProgressDialog getProgressDialog(Context context){
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return progressDialog;
    }

    /**
     * Appends one book to the stored list without looking for an existing entry with the same id,
     * so calling it twice for one book stores two entries. The new entry's lastRead is 0. Any
     * failure, including one while reading the list, is logged and leaves the stored data as it
     * was.
     */
    public static void writeOfflineBookData(Context context, int bookID, String authorName,
                                            String bookName, String downloadUrl, String thumbnailUrl) throws JSONException {
        try {
            // When a file name can be taken from the URL, it is stored in place of the URL;
            // deleteOfflineBook and createBookFilePath use the same extraction.
            String fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(downloadUrl);
            if (fileName != null){
                downloadUrl = fileName;
            }
            ArrayList<Book> bookArrayList = new ArrayList<Book>();
            ArrayList<Book> globalArray = readOfflineBookData(context);
            // Null means nothing has been saved yet, so the list starts empty.
            if (globalArray != null) {
                bookArrayList = globalArray;
            }

            Log.e("BOOK", "Book List Size: " + bookArrayList.size());

            Book mBook = new Book();
            mBook.setId(bookID);
            mBook.setAuthor(authorName);
            mBook.setTitle(bookName);
            mBook.setDownloadUrl(downloadUrl);
            mBook.setThumbnail(thumbnailUrl);
            mBook.setLastReadTime(0L);

            bookArrayList.add(mBook);

            JSONArray mJsonArray = new JSONArray();

            for (Book book: bookArrayList){
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("id", book.getId());
                // A null or empty author is saved as a single space, and readOfflineBookData keeps
                // that space as the author.
                jsonObj.put("authorName", book.getAuthor() != null &&!book.getAuthor().isEmpty() ? book.getAuthor() : " ");
                jsonObj.put("bookName", book.getTitle());
                jsonObj.put("downloadURL", book.getDownloadUrl());
                jsonObj.put("thumbnail", book.getThumbnail());
                jsonObj.put("lastRead", book.getLastReadTime());

                mJsonArray.put(jsonObj);
            }

            // The whole array replaces the previous value. apply() writes to disk in the
            // background, but later reads from the same SharedPreferences already see the new
            // value.
            SharedPreferences sharedPref = context.getSharedPreferences("offline_book", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("kitab_json_data", mJsonArray.toString());
            editor.apply();
        } catch (Exception ex) {
            Log.e("devlog","Error -> "+ex.getMessage());
        }
    }

    /**
     * Matches on id only. For a stored book, the last-read time is set to now and the argument's
     * other fields are ignored. Otherwise the argument is appended with the current time, its
     * download URL reduced to a file name as in writeOfflineBookData. The list is then saved in
     * full, and errors are only logged.
     */
    public static void editOrAddOfflineBookData(Context context, Book updatableOrNewBook) throws JSONException {
        try {
            ArrayList<Book> bookArrayList = new ArrayList<Book>();
            ArrayList<Book> globalArray = readOfflineBookData(context);
            if (globalArray != null) {
                bookArrayList = globalArray;
            }

            Log.e("BOOK", "Book List Size: " + bookArrayList.size());
            /**
             * For Editing Old Book
             * */
            boolean isNewBook = true;
            for (Book book : bookArrayList) {
                // The break stops at the first match, so if the list holds duplicate ids only the
                // earliest one is touched.
                if (updatableOrNewBook.getId() == book.getId()) {
                    book.setLastReadTime(System.currentTimeMillis());
                    isNewBook = false;
                    break;
                }
            }

            /**
             * For Adding New Book
             * */
            if (isNewBook) {
                int bookID = updatableOrNewBook.getId();
                String authorName = updatableOrNewBook.getAuthor();
                String bookName = updatableOrNewBook.getTitle();
                String downloadUrl = updatableOrNewBook.getDownloadUrl();
                String thumbnailUrl = updatableOrNewBook.getThumbnail();

                String fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(downloadUrl);
                if (fileName != null){
                    downloadUrl = fileName;
                }
                Log.e("BOOK", "Book List Size: " + bookArrayList.size());

                Book mBook = new Book();
                mBook.setId(bookID);
                mBook.setAuthor(authorName);
                mBook.setTitle(bookName);
                mBook.setDownloadUrl(downloadUrl);
                mBook.setThumbnail(thumbnailUrl);
                mBook.setLastReadTime(System.currentTimeMillis());

                bookArrayList.add(mBook);
            }

            JSONArray mJsonArray = new JSONArray();

            for (Book book : bookArrayList) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("id", book.getId());
                jsonObj.put("authorName", book.getAuthor() != null && !book.getAuthor().isEmpty() ? book.getAuthor() : " ");
                jsonObj.put("bookName", book.getTitle());
                jsonObj.put("downloadURL", book.getDownloadUrl());
                jsonObj.put("thumbnail", book.getThumbnail());
                jsonObj.put("lastRead", book.getLastReadTime());

                mJsonArray.put(jsonObj);
            }

            SharedPreferences sharedPref = context.getSharedPreferences("offline_book", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("kitab_json_data", mJsonArray.toString());
            editor.apply();
        } catch (Exception ex) {
            Log.e("devlog", "Error -> " + ex.getMessage());
        }
    }

    /**
     * Returns null when no list has been saved, which callers use to start a new list. The array
     * text is parsed outside the inner try, so a malformed string throws JSONException to the
     * caller. A bad entry instead stops the loop, and the books read before it are returned.
     */
    public static ArrayList<Book> readOfflineBookData(Context context) throws JSONException {
        SharedPreferences sharedPreferences = context.getSharedPreferences("offline_book", Context.MODE_PRIVATE);

        String strJson = sharedPreferences.getString("kitab_json_data", null);
        if (strJson != null) {
            ArrayList<Book> mBookList = new ArrayList<Book>();

            JSONArray mJsonArray = new JSONArray(strJson);

            try {
                for (int i = 0; i < mJsonArray.length(); i++) {
                    Book mBook = new Book();
                    JSONObject jObject = mJsonArray.getJSONObject(i);
                    // put stored the id as a number; getString turns it back into text, e.g. 42
                    // becomes "42", before parsing.
                    mBook.setId(Integer.parseInt(jObject.getString("id")));

                    try {
                        // A missing authorName makes getString throw, which falls through to the
                        // single-space author below.
                        if (jObject.getString("authorName") != null)
                            mBook.setAuthor(jObject.getString("authorName"));
                        else
                            mBook.setAuthor("  ");
                    } catch (Exception ex) {
                        mBook.setAuthor(" ");
                    }

                    // A missing title gives null, a missing thumbnail gives the empty string, and
                    // a missing lastRead gives 0.
                    mBook.setTitle(jObject.optString("bookName", null));
                    // downloadURL is required: if it is absent, getString throws and reading stops
                    // at this entry.
                    mBook.setDownloadUrl(jObject.getString("downloadURL"));
                    mBook.setThumbnail(jObject.optString("thumbnail"));
                    mBook.setLastReadTime(jObject.optLong("lastRead", 0L));

                    Log.e("devlog Json", String.valueOf(mBook.getTitle()));

                    mBookList.add(mBook);
                }
            } catch (Exception ex) {
                Log.e("devlog", "eer "+ex.getMessage());
            }
            return mBookList;
        }
        return null;
    }

    /**
     * Serializes the given list with the same fields and key as the other writers; an empty list
     * is stored as "[]".
     */
    private static void writeOfflineBookDataAfterDelete(Context context, ArrayList<Book> books) throws JSONException {

        JSONArray mJsonArray = new JSONArray();

        for (Book book: books){
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("id", book.getId());
            jsonObj.put("authorName", book.getAuthor() != null &&!book.getAuthor().isEmpty() ? book.getAuthor() : " ");
            jsonObj.put("bookName", book.getTitle());
            jsonObj.put("downloadURL", book.getDownloadUrl());
            jsonObj.put("thumbnail", book.getThumbnail());
            jsonObj.put("lastRead", book.getLastReadTime());

            mJsonArray.put(jsonObj);
        }

        SharedPreferences sharedPref = context.getSharedPreferences("offline_book", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("kitab_json_data", mJsonArray.toString());
        editor.apply();
    }

    public static void deleteOfflineBook(Activity activity, String fileName, Handler deleteHandler) {
        // The path is built by plain concatenation, so fileName must be the bare file name that
        // the offline list stores, not a full URL.
        File fileBook = new File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName);
        if (fileBook.exists()) {
            ArrayList<Book> books = null;
            try {
                // If the stored text cannot be parsed, books stays null and the offline list is
                // left unchanged.
                books = readOfflineBookData(activity);
                if (books != null && !books.isEmpty()){
                    Log.e("devlog", "Array Size "+books.size());

                    // Matches are collected first and removed afterwards, because removing from
                    // books inside the for-each loop would throw ConcurrentModificationException.
                    ArrayList<Book> removableBooks =  new ArrayList<>();

                    for (Book book: books){
                        String downloadUrl = book.getDownloadUrl();
                        // Entries saved as full URLs are reduced the same way as on save, so both
                        // forms compare equal to fileName. Every matching entry is removed, not
                        // only the first.
                        String _fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(downloadUrl);
                        if (_fileName != null){
                            downloadUrl = _fileName;
                        }
                        if (downloadUrl.equals(fileName)){
                            removableBooks.add(book);
                            Log.e("devlog", "FileName Found");
                        }
                    }
                    for (Book removableBook: removableBooks){
                        books.remove(removableBook);
                    }
                }
            } catch (JSONException e) {
                Log.e("devlog Error", e.getMessage());
                e.printStackTrace();
            }

            try {
                // an empty list is written too, so the last deleted book does not stay listed
                if (books != null){
                    writeOfflineBookDataAfterDelete(activity, books);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This line runs whether or not the file existed, as do the preference removal, the
        // Handler message and the toast below.
        fileBook.delete();
        Message msg = new Message();
        Bundle args = new Bundle();
        // Clears a flag in the default preferences, which are separate from the "offline_book"
        // store; e.g. for "a.pdf" the key is "is_a.pdf_file_downloaded".
        deletePreferenceData(activity, String.format("is_%s_file_downloaded", fileName));
        // The Handler always receives has_delete_succeeded set to true; the return value of
        // delete() is not read.
        args.putBoolean("has_delete_succeeded", true);
        msg.setData(args);
        deleteHandler.sendMessage(msg);
        Toast.makeText(activity, "File Deleted", Toast.LENGTH_SHORT).show();

    }

    public static void deletePreferenceData(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }

    /**
     * Returns the view's top edge in window coordinates. getLocationInWindow fills {x, y}, so for
     * a view at (16, 240) the result is 240.
     */
    public static int getTop(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /**
     * Where the book at url is saved: the books folder plus the file name taken from the URL (the
     * whole URL when none can be taken), as the offline list looks it up.
     */
    public static String createBookFilePath(String url) {
        String fileName = FileNameUtilsKt.getFileNameFromDownloadUrl(url);
        return Files.Dirs.STORAGE_DIRECTORY_BOOKS + (fileName != null ? fileName : url);
    }

    /**
     * True when a class of that name is part of the app (a screen that a feature module may not
     * bring).
     */
    public static boolean isClassAvailable(String className) {
        try {
            // forName also initializes any class it finds, so a successful check runs that class's
            // static initializers.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * True for null, for "", for the text "null" in any case, or for text that is blank once
     * trimmed and stripped of spaces, newlines and tabs; e.g. " \t\n" and "NULL" are empty, while
     * " a " is not.
     */
    public static boolean isEmpty(String str) {
        if (str == null || TextUtils.isEmpty(str) || str.equalsIgnoreCase("null")) {
            return true;
        }

        return TextUtils.isEmpty(str.trim().replace(" ", "").replace("\n", "").replace("\t", ""));
    }

    public static boolean isEmpty(TextView textView) {
        return isEmpty(textView.getText().toString());
    }

    /**
     * Returns only the asset path; getBanglaFont loads the same path.
     */
    public static String getLocalizedFont() {
        return "fonts/bangla/Bangla.ttf";
    }

    /**
     * Returns null for any language code other than "bn" (compared ignoring case), so callers must
     * keep their current typeface in that case.
     */
    public static Typeface getLocalizedFont(Context context) {
        if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE.equalsIgnoreCase("bn")) {
            return Typeface.createFromAsset(context.getAssets(), Constants.FONT_LOCALIZED);
        } else {
            return null;
        }
    }

    /**
     * Never returns null: "bn" gets the localized font, and other languages fall back to Roboto
     * Light from the assets.
     */
    public static Typeface getBanglaEnglishFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE.equalsIgnoreCase("bn") ? Constants.FONT_LOCALIZED : "fonts/Roboto_Light.ttf"));
    }

    public static Typeface getBanglaFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/bangla/Bangla.ttf");
    }

    /**
     * E.g. 5,242,880 bytes gives 5.0, and 1,572,864 gives 1.5.
     */
    public static double convertSize(double sizeInByte) {
        //Convert ByteSize to MegaByteSize
        return sizeInByte / (1024.0 * 1024.0);
    }
}
