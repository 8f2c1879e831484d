package com.melvolio.inAppPurchase.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The in-app products the purchase screen offers, as json_files/in_app_products.json lists them:
 * each with its store product id, the title shown and whether this user has bought it (set from
 * the store's purchase history, not from the file).
 */
public class ListingResponse {

    @SerializedName("product_listing")
    private ArrayList<ProductListing> productListing;

    public ArrayList<ProductListing> getProductListing() {
        return productListing == null ? new ArrayList<>() : productListing;
    }

    public static class ProductListing {
        @SerializedName("id")
        private int id;
        @SerializedName("product_id")
        private String product_id;
        @SerializedName("title")
        private String title;
        private boolean is_purchase;

        public int getId() {
            return id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIs_purchase() {
            return is_purchase;
        }

        public void setIs_purchase(boolean is_purchase) {
            this.is_purchase = is_purchase;
        }
    }
}
