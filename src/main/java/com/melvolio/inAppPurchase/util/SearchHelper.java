package com.melvolio.inAppPurchase.util;

import com.android.billingclient.api.Purchase;
import com.melvolio.inAppPurchase.model.ListingResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Product-id lookups of the purchase screen: the ids offered, the ids bought, and the offered
 * products among the bought ids (the list lookups are AppPurchaseHelperKotlin's).
 */
public class SearchHelper {

    /** The store ids of every offered product, in listing order. */
    public static List<String> getPremiumCityProductIdListing(ArrayList<ListingResponse.ProductListing> productListings) {
        List<String> ids = new ArrayList<>();
        if (productListings != null) {
            for (ListingResponse.ProductListing listing : productListings) {
                ids.add(listing.getProduct_id());
            }
        }
        return ids;
    }

    /** The store ids of the given purchases. */
    public static List<String> getPurchasedProductIdListing(List<Purchase> purchases) {
        List<String> ids = new ArrayList<>();
        for (Purchase purchase : purchases) {
            ids.addAll(purchase.getProducts());
        }
        return ids;
    }

    public static ArrayList<ListingResponse.ProductListing> getAlreadyPurchasedCities(ArrayList<ListingResponse.ProductListing> productListings, List<String> purchasedIds) {
        ArrayList<ListingResponse.ProductListing> bought = AppPurchaseHelperKotlin.INSTANCE.getAlreadyPurchasedCities(productListings, purchasedIds);
        return bought == null ? new ArrayList<>() : bought;
    }

    public static int getCityItemPosition(String productId, ArrayList<ListingResponse.ProductListing> productListings) {
        return AppPurchaseHelperKotlin.INSTANCE.getCityItemPosition(productId, productListings);
    }
}
