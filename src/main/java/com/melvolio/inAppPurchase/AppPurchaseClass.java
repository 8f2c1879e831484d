/*
 * Checks the user's completed in-app purchases against the product listings and saves a record for
 * each listed product already bought. It has no screen of its own. The constructor loads the
 * listings and creates a PurchaseHelper whose listener does the work. Once connected, the listener
 * asks for purchased items. The history response, run through KotlinHelperKt.afterCompleteProcess,
 * clears the stored purchase prefs, intersects premium and purchased product ids, saves each
 * bought product and requests details for the premium ids not yet bought. The listener reads the
 * purchaseHelper and productListings fields rather than captured values.
 */
package com.melvolio.inAppPurchase;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.melvolio.inAppPurchase.model.ListingResponse;
import com.melvolio.inAppPurchase.util.InAppHelperKt;
import com.melvolio.inAppPurchase.util.JSONHelper;
import com.melvolio.inAppPurchase.util.PurchaseHelper;
import com.melvolio.inAppPurchase.util.SearchHelper;
import com.utils.KotlinHelperKt;

import java.util.ArrayList;
import java.util.List;

public class AppPurchaseClass {
    private static final String TAG = "AppPurchaseClass";
    Context context;
    Activity activity;


    ArrayList<ListingResponse.ProductListing> productListings;
    PurchaseHelper purchaseHelper;

    public AppPurchaseClass(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // The context argument is cast to Activity, so the constructor needs a Context that is an
        // Activity; any other Context throws ClassCastException here.
        productListings = JSONHelper.getProductListings((Activity) context);
        // The listener is built before purchaseHelper is assigned, so its callbacks reach the
        // helper through the field, which is only set once the PurchaseHelper constructor returns.
        purchaseHelper = new PurchaseHelper(context, activity, getPurchaseHelperListener());
    }


    /**
     * Keeps only non-null purchases in the PURCHASED state and drops pending ones; for example
     * [PURCHASED a, PENDING b, null] gives [a]. An empty input gives a new empty list.
     */
    private static List<Purchase> getCompletedPurchases(List<Purchase> purchases) {
        List<Purchase> completed = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                completed.add(purchase);
            }
        }
        return completed;
    }

    private PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                Log.e(TAG, "onServiceConnected: ");
                // Every connection result triggers a fresh purchased-items query, whatever
                // resultCode holds.
                purchaseHelper.getPurchasedItems();
            }

            @Override
            public void onSkuQueryResponse(List<ProductDetails> productDetails) {
                // The product details are only logged here and are not used further.
                Log.d("DREG", "null != skuDetails: " + (null != productDetails));
                if (productDetails != null) {
                    Log.d("DREG", "size: " + productDetails.size());
                }
            }

            @Override
            public void onPurchaseHistoryResponse(List<Purchase> purchasedItems) {
                KotlinHelperKt.afterCompleteProcess(activity, () -> {

                    // The stored purchase prefs are wiped before the null check, so a null
                    // purchasedItems leaves nothing saved.
                    InAppHelperKt.clearInAppPurchasePrefs(context);

                    Log.d("PURCHASE", purchasedItems == null ? "PurchasedItems is null" : "PurchasedItems is not null");
                    if (purchasedItems != null) {
                        Log.d("PURCHASE", "purchasedItemsSize: " + purchasedItems.size());
                        List<String> premiumCityProductIdListing = SearchHelper.getPremiumCityProductIdListing(productListings);
                        // A copy is needed because premiumCityProductIdListing is trimmed later
                        // with removeAll. For example, premium [p1, p2, p3] and purchased [p2]
                        // leave the copy as [p2] after retainAll, and later leave the original as
                        // [p1, p3].
                        List<String> productIdListing = new ArrayList<>(premiumCityProductIdListing);
                        List<String> purchasedProductIdListing = SearchHelper.getPurchasedProductIdListing(getCompletedPurchases(purchasedItems));

                        productIdListing.retainAll(purchasedProductIdListing);
                        ArrayList<ListingResponse.ProductListing> productItemList = SearchHelper.getAlreadyPurchasedCities(productListings, productIdListing);
                        for (int i = 0; i < productItemList.size(); i++) {
                            Log.e(TAG, "--> " + productItemList.get(i).getProduct_id() + "\n" + productItemList.get(i).getId());
                            // Each listing matched to a bought id is saved by its product id.
                            InAppHelperKt.inAppPurchaseDataSave(activity, productItemList.get(i).getProduct_id());
                        }

                        // After this step the list holds only premium ids with no completed
                        // purchase.
                        premiumCityProductIdListing.removeAll(purchasedProductIdListing);

                        //premiumCityProductIdListing now has items which are not purchased
                        System.out.println("Yet to purchase " + premiumCityProductIdListing);
                        if (premiumCityProductIdListing.size() > 0) {
                            // Details are requested only when at least one premium id is still
                            // unbought.
                            purchaseHelper.getSkuDetails(premiumCityProductIdListing);
                        }
                    }
                });
            }

            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                // The response code is only logged here; this listener does not acknowledge or
                // save the purchase.
                KotlinHelperKt.afterCompleteProcess(activity, () -> {
                    Log.d(TAG, "onPurchasesUpdated: " + responseCode);

                });
            }
        };
    }


}
