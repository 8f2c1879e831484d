/*
 * Loads the bundled product file through Utils, parses it with Gson into a ListingResponse and
 * returns its listings, with an empty list when loading or parsing yields null.
 */
package com.melvolio.inAppPurchase.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.melvolio.inAppPurchase.model.ListingResponse;
import com.utils.Utils;

import java.util.ArrayList;

/**
 * Reads the offered in-app products from the bundled json_files/in_app_products.json.
 */
public class JSONHelper {
    private static final String PRODUCTS_FILE = "json_files/in_app_products.json";

    public static ArrayList<ListingResponse.ProductListing> getProductListings(Activity activity) {
        String json = Utils.loadFromAsset(activity, PRODUCTS_FILE);
        ListingResponse response = json == null ? null : new Gson().fromJson(json, ListingResponse.class);
        // getProductListing also substitutes an empty list when the JSON lacks product_listing, so
        // the result is never null.
        return response == null ? new ArrayList<>() : response.getProductListing();
    }
}
