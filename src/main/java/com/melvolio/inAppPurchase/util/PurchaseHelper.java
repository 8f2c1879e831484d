/*
 * Wraps one BillingClient and turns its asynchronous callbacks into calls on
 * PurchaseHelperListener. The constructor builds the client with a purchases-updated listener and
 * pending one-time purchases, then starts connecting. serviceConnected follows the setup and
 * disconnect callbacks. The query and purchase methods need a finished connection, so callers
 * should wait for onServiceConnected with an OK code before calling them. endConnection releases
 * the client.
 */
package com.melvolio.inAppPurchase.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase screen's link to Google Play Billing (one-time in-app products): it connects on
 * creation, asks for the user's purchases and for the details of products not bought yet, starts
 * the purchase flow and acknowledges completed purchases. Every answer goes to the listener; where
 * the store cannot be reached nothing is reported as bought.
 */
public class PurchaseHelper {
    private static final String TAG = "PurchaseHelper";

    public interface PurchaseHelperListener {
        /**
         * Receives the raw BillingResponseCode from setup, whether OK or an error.
         */
        void onServiceConnected(int resultCode);

        /**
         * Receives whatever list the store returns, regardless of the result code.
         */
        void onSkuQueryResponse(List<ProductDetails> productDetails);

        void onPurchaseHistoryResponse(List<Purchase> purchasesList);

        /**
         * Receives every purchase update, including cancellations and errors, and the purchases
         * list may be null in those cases.
         */
        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    private final Activity activity;
    private final PurchaseHelperListener listener;
    private final BillingClient billingClient;
    /**
     * Written from the billing callbacks; it stays false until setup reports OK.
     */
    private boolean serviceConnected;

    public PurchaseHelper(Context context, Activity activity, PurchaseHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, purchases) ->
                        listener.onPurchasesUpdated(billingResult.getResponseCode(), purchases))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // Connecting is asynchronous, so the constructor returns before onBillingSetupFinished
        // runs.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                serviceConnected = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                listener.onServiceConnected(billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                // After a disconnect the flag stays false, since no other code here starts the
                // connection again.
                serviceConnected = false;
            }
        });
    }

    public boolean isServiceConnected() {
        return serviceConnected;
    }

    /** The user's owned in-app products; reported as none when the store does not answer OK. */
    public void getPurchasedItems() {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (billingResult, purchases) -> listener.onPurchaseHistoryResponse(
                        billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ? purchases : new ArrayList<>()));
    }

    public void getSkuDetails(List<String> productIds) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Every id is queried as a one-time INAPP product.
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, productDetailsList) -> listener.onSkuQueryResponse(productDetailsList));
    }

    public void launchBillingFLow(ProductDetails productDetails) {
        // Without details there is nothing to buy, so the call only logs.
        if (productDetails == null) {
            Log.d(TAG, "launchBillingFLow: no product details");
            return;
        }
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build();
        // The params list comes from AppPurchaseHelperKotlin and is built from this single
        // product's params.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(AppPurchaseHelperKotlin.INSTANCE.getProductDetailsParamsList(params))
                .build();
        // The outcome arrives later through the client's purchases-updated listener, that is,
        // onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, flowParams);
    }

    public void acknowledgePurchase(String purchaseToken) {
        // Play refunds one-time purchases that are not acknowledged within three days; here only
        // the response code is logged.
        billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                billingResult -> Log.d(TAG, "acknowledgePurchase: " + billingResult.getResponseCode()));
    }

    public void endConnection() {
        // A BillingClient cannot be reused after endConnection, so paying again needs a new
        // PurchaseHelper.
        billingClient.endConnection();
        serviceConnected = false;
    }

    /** The product id of a purchase (one product per in-app purchase). */
    public static String getSku(Purchase purchase) {
        List<String> products = purchase.getProducts();
        // Only the first product id is returned; for example, products ["x", "y"] give "x".
        return products.isEmpty() ? "" : products.get(0);
    }
}
