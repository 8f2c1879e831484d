/*
 * Looks up where a product id sits in billing, purchase and listing lists, picks out listings the
 * user already bought, and wraps billing params into a list. Each lookup filters for entries with
 * the given id, then returns the position of the first match via indexOf, or -1 when none match.
 */
package com.melvolio.inAppPurchase.util

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.melvolio.inAppPurchase.model.ListingResponse

object AppPurchaseHelperKotlin {
    fun getSkuDetailsPosition(
        productID: String,
        skuListings: List<ProductDetails>
    ): Int {
        // The return inside also exits the function. For example, ids [a, b, c] with productID b
        // give 1, and d gives -1.
        skuListings.filter { it.productId == productID }
            .also {
                return if (it.isNotEmpty()) skuListings.indexOf(it[0]) else -1
            }
    }

    fun getPurchaseDetailsPosition(
        productID: String,
        purchaseListing: List<Purchase>
    ): Int {
        // Matching relies on PurchaseHelper.getSku for each purchase.
        purchaseListing.filter { PurchaseHelper.getSku(it) == productID }
            .also {
                return if (it.isNotEmpty()) purchaseListing.indexOf(it[0]) else -1
            }
    }

    fun getCityItemPosition(productID: String, cityListing: java.util.ArrayList<ListingResponse.ProductListing>): Int {
        cityListing.filter { it.product_id == productID }.also {
            return if (it.isNotEmpty()) cityListing.indexOf(it[0]) else -1
        }
    }

    /**
     * Returns null when the listing is null. Otherwise it returns a new ArrayList, in the
     * listing's order, of entries whose product_id appears in purchasedSkuList. An empty list
     * means nothing matched.
     */
    fun getAlreadyPurchasedCities(premiumListing: java.util.ArrayList<ListingResponse.ProductListing>?, purchasedSkuList: List<String>): java.util.ArrayList<ListingResponse.ProductListing>? {
        if (premiumListing != null) {
            return java.util.ArrayList(premiumListing.filter { purchasedSkuList.contains(it.product_id) })
        }
        return null
    }

    /**
     * Returns a list holding only the given params.
     */
    fun getProductDetailsParamsList(productDetailsParams: BillingFlowParams.ProductDetailsParams): List<BillingFlowParams.ProductDetailsParams> {
        return listOf(productDetailsParams)
    }
}
