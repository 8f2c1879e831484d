package com.melvolio.inAppPurchase.clickListener;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

/**
 * Taps on a row of the purchase list: the buy button (with the store's details of that product)
 * and the row itself.
 */
public interface AppPurchaseClickListener {
    void onItemPurchaseClick(View view, int position, ProductDetails skuDetails);

    void onItemClick(View view, int position);
}
