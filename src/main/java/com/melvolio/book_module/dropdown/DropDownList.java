/*
 * Fetches author and category lists for dropdowns over the network and caches them in two public
 * static lists shared by all callers. Each setter returns at once if its list already holds
 * entries; otherwise it starts a request. The response listener parses the JSON with Gson into the
 * list and then sends message 0 to the given Handler so the caller can refresh. On a successful
 * parse each list starts with a fixed first entry whose ID is empty, followed by one entry per
 * row.
 */
package com.melvolio.book_module.dropdown;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.book_module.model.author.Author;
import com.melvolio.book_module.model.author.AuthorData;
import com.melvolio.book_module.model.author.AuthorRow;
import com.melvolio.book_module.model.category.Category;
import com.melvolio.book_module.model.category.CategoryData;
import com.melvolio.book_module.model.category.CategoryRow;
import com.melvolio.book_module.utility.UrlsParams;
import com.melvolio.book_module.volley.VolleyClass;

import java.util.ArrayList;
import java.util.List;

public class DropDownList {

    /**
     * These static caches live for the whole process, and a non-empty list is what stops any
     * further fetch.
     */
    public static ArrayList<DropDownAuthorItem> dropDownAuthorItems = new ArrayList<>();
    public static ArrayList<DropDownCategoryItem> dropDownCategoryItems = new ArrayList<>();

    public static void setDropDownAuthorItems(Activity context, Handler dropdownListHandler) {
        if (dropDownAuthorItems==null) {
            dropDownAuthorItems = new ArrayList<>();
        }
        // An empty list means nothing is loaded yet or an earlier load failed, so the request goes
        // out again.
        if (!dropDownAuthorItems.isEmpty()) return;

        VolleyClass volleyClass = new VolleyClass();
        volleyClass.getVolleyResponse(context, UrlsParams.URL.getDropdownAuthorsUrl());
        // Errors are ignored here: nothing is parsed, no Handler message is sent, and the list
        // stays empty.
        volleyClass.Listener((response) -> {
            // When the activity check fails, the response is dropped and nothing is parsed. The
            // list then stays empty, so the next call fetches again.
            if (Utils.isActivityActive(context)) {
                parseDropDownAuthors(response, context);
                if (dropdownListHandler != null) {
                    dropdownListHandler.sendEmptyMessage(0);
                }
            }
        }, (error) -> {
        });
    }

    public static void setDropDownCategoryItems(Activity context, Handler dropdownListHandler) {
        if (dropDownCategoryItems==null) {
            dropDownCategoryItems = new ArrayList<>();
        }
        if (!dropDownCategoryItems.isEmpty()) return;

        VolleyClass volleyClass = new VolleyClass();
        volleyClass.getVolleyResponse(context, UrlsParams.URL.getDropdownCategoriesUrl());
        volleyClass.Listener((response) -> {
            if (Utils.isActivityActive(context)) {
                // The Handler gets message 0 only after parsing, so a receiver that reads
                // dropDownCategoryItems on that message sees the filled list.
                parseDropDownCategories(response, context);
                if (dropdownListHandler != null) {
                    dropdownListHandler.sendEmptyMessage(0);
                }
            }
        }, (error) -> {
        });
    }

    private static void parseDropDownAuthors(String response, Context context) {
        if (response != null) {
            Log.d("DREG_BOOK", "author_response: " + response);

            // This entry is added before parsing, so it is element 0 of every successful load.
            dropDownAuthorItems.add(new DropDownAuthorItem("সকল লেখক", ""));

            // A null Author from Gson, or a null row list, throws here; the list is then emptied
            // so that the next call retries.
            try {
                Author author = new Gson().fromJson(response, Author.class);
                AuthorData authorData = author.getAuthorData();
                // A missing data object is not treated as an error. The list keeps only the first
                // entry and, being non-empty, is not fetched again.
                if (authorData != null) {
                    List<AuthorRow> authorRows = authorData.getAuthorRows();
                    for (int i = 0; i < authorRows.size(); i++) {
                        AuthorRow row = authorRows.get(i);
                        // The row ID is turned into its string form, so 12 becomes "12".
                        dropDownAuthorItems.add(new DropDownAuthorItem(row.getNameBangla(), String.valueOf(row.getId())));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                dropDownAuthorItems.clear();
            }

            Log.i("DREG", "parseDropDownList: total Author: " + dropDownAuthorItems.size());
        } else {
            // A null response shows a toast and leaves the list empty, so a later call retries.
            Toast.makeText(context, "দুঃখিত ! আপনার ইন্টারনেট  কানেকশন চেক করুন এবং কিছুক্ষণ পর আবার চেষ্টা  করুন", Toast.LENGTH_SHORT).show();
        }
    }

    private static void parseDropDownCategories(String response, Context context) {

        try {
            if (response != null) {
                Log.d("DREG_BOOK", "category_response: " + response);

                dropDownCategoryItems.add(new DropDownCategoryItem("সকল বিষয়", ""));

                Category category = new Gson().fromJson(response, Category.class);
                CategoryData categoryData = category.getCategoryData();
                if (categoryData != null) {
                    List<CategoryRow> categoryRows = categoryData.getCategoryRows();
                    for (int i = 0; i < categoryRows.size(); i++) {
                        CategoryRow row = categoryRows.get(i);
                        dropDownCategoryItems.add(new DropDownCategoryItem(row.getTitle(), String.valueOf(row.getId())));
                    }
                }

                Log.i("DREG", "parseDropDownList: total Category: " + dropDownCategoryItems.size());
            } else {
                Toast.makeText(context, "দুঃখিত ! আপনার ইন্টারনেট  কানেকশন চেক করুন এবং কিছুক্ষণ পর আবার চেষ্টা  করুন", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Unlike the author parser, nothing is cleared here. Whatever was added before the
            // failure stays, including at least the first entry, so later calls return early
            // without fetching again.
            e.printStackTrace();
        }

    }
}
