/*
 * Builds two process-wide caches of drop-down entries, one for authors and one for categories,
 * from JSON fetched over Volley. Each set method starts a request only while its list is empty.
 * When the response arrives and the activity is still active, it parses the body into the matching
 * list and sends the optional handler an empty message 0, so the caller can then read the filled
 * list. Each parse first adds a fixed leading entry with an empty id, then one entry per row in
 * response order, so row entries start at index 1.
 */
package com.melvolio.books.dropdown;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.books.model.author.Author;
import com.melvolio.books.model.author.AuthorData;
import com.melvolio.books.model.author.AuthorRow;
import com.melvolio.books.model.category.Category;
import com.melvolio.books.model.category.CategoryData;
import com.melvolio.books.model.category.CategoryRow;
import com.melvolio.books.utility.UrlsParams;
import com.utils.volley.VolleyClass;

import java.util.ArrayList;
import java.util.List;

public class DropDownList {

    /**
     * Public and static, so every caller reads the same instance, and it stays filled across
     * activities once a response has been parsed.
     */
    public static ArrayList<DropDownAuthorItem> dropDownAuthorItems = new ArrayList<>();
    public static ArrayList<DropDownCategoryItem> dropDownCategoryItems = new ArrayList<>();

    public static void setDropDownAuthorItems(Activity activity, Handler handler) {

        // The null check only matters if some caller has set the public field to null.
        if (dropDownAuthorItems == null)
            dropDownAuthorItems = new ArrayList<>();

        // This is the cache check: a non-empty list means a response was already parsed, so no
        // request is made and the handler gets no message. For example, after a response with 3
        // rows the list holds 4 entries, and later calls return here.
        if (!dropDownAuthorItems.isEmpty())
            return;

        VolleyClass dropDownAuthor = new VolleyClass();
        dropDownAuthor.getVolleyResponse(activity, UrlsParams.URL.URL_FETCH_DROPDOWN_AUTHORS);
        // The error callback does nothing, so a failed request leaves the list empty and sends no
        // message, and the next call tries again.
        dropDownAuthor.Listener(response -> {
            // A response that arrives when Utils.isActivityActive reports the activity inactive is
            // dropped unparsed, which also leaves the list empty for a later retry.
            if (Utils.isActivityActive(activity)) {
                parseDropDownAuthors(response, activity);
                // Message 0 is sent even when parsing added nothing or only the leading entry, so
                // receivers cannot assume any rows were found.
                if (handler != null)
                    handler.sendEmptyMessage(0);
            }
        }, error -> {

        });
    }

    public static void setDropDownCategoryItems(Activity activity, Handler handler) {

        if (dropDownCategoryItems == null)
            dropDownCategoryItems = new ArrayList<>();

        if (!dropDownCategoryItems.isEmpty())
            return;

        VolleyClass dropDownCategory = new VolleyClass();
        dropDownCategory.getVolleyResponse(activity, UrlsParams.URL.URL_FETCH_DROPDOWN_CATEGORIES);
        dropDownCategory.Listener(response -> {
            if (Utils.isActivityActive(activity)) {
                parseDropDownCategories(response, activity);
                if (handler != null)
                    handler.sendEmptyMessage(0);
            }
        }, error -> {

        });
    }

    /**
     * Appends to dropDownAuthorItems rather than replacing it; a null body adds nothing and shows
     * a toast instead.
     */
    private static void parseDropDownAuthors(String authorsResponse, Context context) {
        if (authorsResponse != null) {
            Log.d("DREG_BOOK", "author_response: " + authorsResponse);

            // Fixed first entry with an empty id, added before parsing so it stays at index 0
            // whatever the body holds.
            dropDownAuthorItems.add(new DropDownAuthorItem("\u09b8\u0995\u09b2 \u09b2\u09c7\u0996\u0995", ""));

            // Gson throws on malformed JSON and returns null for an empty body; both leave only the
            // leading entry.
            Author author = null;
            try {
                author = new Gson().fromJson(authorsResponse, Author.class);
            } catch (JsonParseException ex) {
                ex.printStackTrace();
            }
            AuthorData authorData = author != null ? author.getAuthorData() : null;

            if (authorData != null) {
                // A missing rows array gives a null list here, which adds no entries.
                List<AuthorRow> rowList = authorData.getAuthorRows();
                for (int i = 0; rowList != null && i < rowList.size(); i++) {
                    AuthorRow row = rowList.get(i);
                    // Uses getNameBangla() as the label and turns the id into a string, e.g. an id
                    // of 42 becomes "42".
                    dropDownAuthorItems.add(new DropDownAuthorItem(row.getNameBangla(), String.valueOf(row.getId())));
                }
            }
            Log.i("DREG", "parseDropDownList: total Author: " + dropDownAuthorItems.size());
        } else {
            Toast.makeText(context, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4 ! \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f  \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u099a\u09c7\u0995 \u0995\u09b0\u09c1\u09a8 \u098f\u09ac\u0982 \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be  \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same shape as the author parse, but the whole body sits in one try block: any exception from
     * Gson or the steps after it is printed, and the entries already appended are kept, including
     * the leading entry once the body is non-null.
     */
    private static void parseDropDownCategories(String categoriesResponse, Context context) {
        try {
            if (categoriesResponse != null) {
                Log.d("DREG_BOOK", "category_response: " + categoriesResponse);

                // Leading category entry with an empty id, placed before parsing so it is at index
                // 0.
                dropDownCategoryItems.add(new DropDownCategoryItem("\u09b8\u0995\u09b2 \u09ac\u09bf\u09b7\u09df", ""));

                Category category = new Gson().fromJson(categoriesResponse, Category.class);
                CategoryData categoryData = category.getCategoryData();

                if (categoryData != null) {
                    List<CategoryRow> rowList = categoryData.getCategoryRows();
                    // Rows are appended in response order, with getTitle() as the label.
                    for (int i = 0; i < rowList.size(); i++) {
                        CategoryRow row = rowList.get(i);
                        dropDownCategoryItems.add(new DropDownCategoryItem(row.getTitle(), String.valueOf(row.getId())));
                    }
                }
                Log.i("DREG", "parseDropDownList: total Category: " + dropDownCategoryItems.size());
            } else {
                Toast.makeText(context, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4 ! \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f  \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u099a\u09c7\u0995 \u0995\u09b0\u09c1\u09a8 \u098f\u09ac\u0982 \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be  \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
