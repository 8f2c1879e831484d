/*
 * Shows a themed screen for buying ad-free access. When no subscription end date is stored, or the
 * SUBSCRIPTION_AD_SHOW flag is on, it lists product listings for purchase; otherwise it shows only
 * the end date. In the listing case, onCreate creates a PurchaseHelper and loads the listings, and
 * the purchased-items query runs at once if the service is connected or waits on
 * isPurchaseQueryPending until onServiceConnected. The history response marks and saves bought
 * listings and requests product details for the rest, which fill the adapter. A successful
 * purchase is acknowledged, saved and marked, and the screen is left. Callback work runs through
 * KotlinHelperKt.afterCompleteProcess with this activity.
 */
package com.melvolio.inAppPurchase;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.melvolio.R;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.inAppPurchase.clickListener.AppPurchaseClickListener;
import com.melvolio.inAppPurchase.model.ListingResponse;
import com.melvolio.inAppPurchase.util.InAppHelperKt;
import com.melvolio.inAppPurchase.util.JSONHelper;
import com.melvolio.inAppPurchase.util.PurchaseHelper;
import com.melvolio.inAppPurchase.util.SearchHelper;
import com.melvolio.subscription.SubscriptionUtils;
import com.utils.KotlinHelperKt;

import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends AppCompatActivityLib {
    private TextView toolbarTitle;
    PurchaseListAdapter purchaseListAdapter;
    RecyclerView rvListing;
    TextView tvSubscriptionDate;
    Context context;

    private Activity activity;

    ArrayList<ListingResponse.ProductListing> productListings;
    PurchaseHelper purchaseHelper;
    boolean isPurchaseQueryPending;
    private ColorModel colorModel;
    private Toolbar toolbar;
    private LinearLayout root_layout;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private int backgroundColor, textColor;
    List<Purchase> purchaseHistory;
    String TAG = "PURCHASE";
    /**
     * loadData hands this list to the adapter. It holds the same listing objects as
     * productListings, so setting a flag on a listing shows in both lists.
     */
    ArrayList<ListingResponse.ProductListing> tempProductList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_app_purchase_activity);
        // context and activity both refer to this activity; the listeners and helpers use
        // activity.
        context = this;
        activity = this;
        // initActionBar assigns the toolbar field, so it must run before toolbar.findViewById on
        // the next line.
        initActionBar();
        toolbarTitle = toolbar.findViewById(R.id.tvTitle);
        root_layout = findViewById(R.id.root_layout);
        rvListing = findViewById(R.id.rvListing);
        tvSubscriptionDate = findViewById(R.id.tvSubscriptionDate);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // The title view is looked up again from the whole layout, replacing the one found inside
        // the toolbar.
        toolbarTitle = findViewById(R.id.tvTitle);
        toolbarTitle.setText(Constants.localizedString.getBuyAdFree());

        // loadTheme sets backgroundColor and textColor, which setupList passes to the adapter, so
        // it must run first. It also colors toolbarTitle and tvSubscriptionDate, which are found
        // above.
        loadTheme();

        SubscriptionUtils subscriptionUtils = new SubscriptionUtils(activity);
        String dateAsString = subscriptionUtils.getSubscriptionEndDate().getDateAsString();

        // The listing is shown when the flag is on or the end date string is empty. Otherwise only
        // the date text is shown and no PurchaseHelper is created, so purchaseHelper stays null.
        if (com.utils.Constants.SUBSCRIPTION_AD_SHOW || Utils.isEmpty(dateAsString)) {
            rvListing.setVisibility(View.VISIBLE);
            tvSubscriptionDate.setVisibility(View.GONE);
            // The helper is created before setupList and loadData because loadData checks its
            // connection and the click listener launches billing through it.
            purchaseHelper = new PurchaseHelper(this, activity, getPurchaseHelperListener());
            // setupList runs before loadData, so the adapter is built before productListings is
            // loaded; loadData then sets the adapter's list and notifies it.
            setupList();
            loadData();
        } else {
            rvListing.setVisibility(View.GONE);
            tvSubscriptionDate.setVisibility(View.VISIBLE);
            String localizedNumber = com.utils.Utils.getLocalizedNumber(dateAsString);
            // The date digits are localized and styled with a 1.4 size factor and the theme's
            // prayer makruh time color, then placed between two fixed text parts.
            SpannableString dateString = com.utils.Utils.spannable(localizedNumber, 1.4f, getColorModel().getPrayerMakruhTimeColorInt(), 0);
            tvSubscriptionDate.setText(TextUtils.concat("\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09be\u09ac\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09b6\u09a8\u09c7\u09b0 \u09ae\u09c7\u09df\u09be\u09a6\n", dateString, "\n\u09a4\u09be\u09b0\u09bf\u0996 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4\u0964"));
        }
        // This toast shows in both branches whenever isPurchasedUser returns false.
        if (!com.utils.Utils.isPurchasedUser(activity)) {
            com.utils.Utils.showToast(activity, "\u0995\u09cd\u09b0\u09c7\u09a1\u09bf\u099f \u0995\u09be\u09b0\u09cd\u09a1 \u09a8\u09be \u09a5\u09be\u0995\u09b2\u09c7 \u09b8\u099a\u09b0\u09be\u099a\u09b0 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7 \u09a6\u09c7\u0996\u09c1\u09a8\u0964", Toast.LENGTH_LONG);
        }
    }

    private void initActionBar() {        // Set a Toolbar to replace the ActionBar.
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The plain chevron is set first and is replaced only when getToolbarLeftArrow returns
            // a themed arrow.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
            Drawable toolbarLeftArrow = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel());
            if (toolbarLeftArrow != null)
                actionBar.setHomeAsUpIndicator(toolbarLeftArrow);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // purchaseHelper is null when the subscription-date branch ran, so the connection is ended
        // only if a helper was made.
        if (purchaseHelper != null) {
            purchaseHelper.endConnection();
        }
    }

    private void setupList() {
        purchaseListAdapter = new PurchaseListAdapter(this, productListings, getItemClickListener(), textColor, backgroundColor);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvListing.setLayoutManager(gridLayoutManager);
        rvListing.setAdapter(purchaseListAdapter);
    }

    private void loadData() {
        productListings = JSONHelper.getProductListings(this);
        // The adapter gets tempProductList, which is filled from the freshly loaded listings.
        tempProductList.addAll(productListings);
        purchaseListAdapter.productListings = tempProductList;
        purchaseListAdapter.notifyDataSetChanged();
        // With a live connection the query runs now. Otherwise the flag lets onServiceConnected
        // run it once later.
        if (purchaseHelper != null && purchaseHelper.isServiceConnected()) {
            purchaseHelper.getPurchasedItems();
        } else {
            isPurchaseQueryPending = true;
        }

    }

    /**
     * Each listing is found in productListings with indexOf, which compares with equals. A listing
     * not found gives -1 and is skipped. A matched listing is marked purchased in place.
     */
    public void updatePurchaseStatus(ArrayList<ListingResponse.ProductListing> productList) {
        for (ListingResponse.ProductListing pl : productList) {
            int pos = productListings.indexOf(pl);
            if (pos >= 0) {
                productListings.get(pos).setIs_purchase(true);

            }
        }
        purchaseListAdapter.notifyDataSetChanged();

    }

    public AppPurchaseClickListener getItemClickListener() {
        return new AppPurchaseClickListener() {
            @Override
            public void onItemPurchaseClick(View view, int position, ProductDetails skuDetails) {
                // position indexes productListings, which has the same order as the adapter list
                // built in loadData.
                Log.e(TAG, "onItemPurchaseClick:inapp   ->  " + productListings.get(position).getProduct_id() + "    - " + skuDetails);
                purchaseHelper.launchBillingFLow(skuDetails);
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        };
    }

    /*Whenever the purchase process is complete the callback will trigger here
     * In this case the state of the response code will be used to check whether the payment is sucessful or not*/
    //Make sure to call the acknowledge purchase method
    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {

            @Override
            public void onServiceConnected(int resultCode) {
                Log.d(TAG, "onServiceConnected: " + resultCode);
                // The query runs only if loadData deferred it. Clearing the flag stops later
                // connections from repeating it.
                if (isPurchaseQueryPending) {
                    purchaseHelper.getPurchasedItems();
                    isPurchaseQueryPending = false;
                }
            }

            @Override
            public void onSkuQueryResponse(List<ProductDetails> productDetails) {
                KotlinHelperKt.afterCompleteProcess(activity, () -> {

                    // Details for the unbought premium ids, requested from the history response,
                    // are given to the adapter.
                    purchaseListAdapter.setSkuList(productDetails);
                });
            }

            @Override
            public void onPurchaseHistoryResponse(List<Purchase> purchasesList) {

                KotlinHelperKt.afterCompleteProcess(activity, () -> {
                    // Only PURCHASED entries are kept. A null list leaves purchaseHistory null and
                    // skips all updates below.
                    purchaseHistory = purchasesList == null ? null : getCompletedPurchases(purchasesList);

                    if (purchaseHistory != null) {

                        List<String> premiumCityProductIdListing = SearchHelper.getPremiumCityProductIdListing(productListings);
                        // The copy is needed because the original is trimmed later. For example,
                        // premium [p1, p2, p3] and purchased [p2] leave the copy as [p2] after
                        // retainAll, and later leave the original as [p1, p3].
                        List<String> productIdListing = new ArrayList<>(premiumCityProductIdListing);
                        List<String> purchasedProductIdListing = SearchHelper.getPurchasedProductIdListing(purchaseHistory);

                        productIdListing.retainAll(purchasedProductIdListing);

                        //productIdListing has items which are already purchased
                        System.out.println("Already Purchased " + productIdListing);
                        ArrayList<ListingResponse.ProductListing> productItemList = SearchHelper.getAlreadyPurchasedCities(productListings, productIdListing);

                        // Bought listings are marked in the list before their product ids are
                        // saved below.
                        updatePurchaseStatus(productItemList);

                        // After removeAll the list holds only premium ids with no completed
                        // purchase.
                        premiumCityProductIdListing.removeAll(purchasedProductIdListing);

                        //premiumCityProductIdListing now has items which are not purchased
                        System.out.println("Yet to purchase " + premiumCityProductIdListing);
                        for (int i = 0; i < productItemList.size(); i++) {
                            InAppHelperKt.inAppPurchaseDataSave(activity, productItemList.get(i).getProduct_id());

                        }
                        // Details are requested only when some premium id is still unbought.
                        if (!premiumCityProductIdListing.isEmpty()) {
                            purchaseHelper.getSkuDetails(premiumCityProductIdListing);
                        }
                    }

                });
            }

            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                KotlinHelperKt.afterCompleteProcess(activity, () -> {
                    Log.d(TAG, "onPurchasesUpdated: " + responseCode);
                    // A null purchases list stays null, and filtering drops pending purchases.
                    List<Purchase> completedPurchases = purchases == null ? null : getCompletedPurchases(purchases);
                    // The code goes on only for an OK response with at least one completed
                    // purchase. Other codes, or only pending purchases, just log.
                    if (responseCode == BillingClient.BillingResponseCode.OK && completedPurchases != null && !completedPurchases.isEmpty()) {

                        for (int i = 0; i < completedPurchases.size(); i++) {
                            // Every completed purchase in this update is acknowledged by its
                            // token.
                            purchaseHelper.acknowledgePurchase(completedPurchases.get(i).getPurchaseToken());
                        }
                        // Only the first completed purchase's sku is looked up, marked and saved
                        // below.
                        String sku = PurchaseHelper.getSku(completedPurchases.get(0));
                        int cityItemPosition = SearchHelper.getCityItemPosition(sku, productListings);


                        // The back navigation is called first, and the rest of this block still
                        // runs in the same callback.
                        onBackPressed();


                        // A negative position means the sku matched no listing, so no listing is
                        // marked; the sku is still saved below.
                        if (cityItemPosition >= 0) {
                            productListings.get(cityItemPosition).setIs_purchase(true);
                            // The adapter's list is switched from tempProductList to
                            // productListings itself.
                            purchaseListAdapter.productListings = productListings;
                            purchaseListAdapter.notifyDataSetChanged();

                        }

                        InAppHelperKt.inAppPurchaseDataSave(activity, sku);


                    }

                });
            }
        };
    }

    /**
     * Keeps only non-null purchases in the PURCHASED state. For example [PURCHASED a, PENDING b]
     * gives [a], and an empty input gives a new empty list.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ColorUtils is created on first use and reused after that.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * The ColorModel is built once and cached, so initActionBar and loadTheme read the same
     * colors.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * DrawableUtils is created on first use and reused after that.
     */
    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }

    /**
     * Applies the theme colors to the bars, toolbar, title, root layout and date text. It also
     * stores backgroundColor and textColor for setupList.
     */
    private void loadTheme() {
        StatusNavigation statusNavigation = new StatusNavigation(this);
        statusNavigation.setStatusNavigationColor(null, null);
        com.melvolio.core_module.KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(), getColorUtils());
        int toolbarColorInt = getColorModel().getToolbarColorInt();
        int toolbarTitleColorInt = getColorModel().getToolbarTitleColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        toolbar.setBackgroundColor(toolbarColorInt);
        toolbarTitle.setTextColor(toolbarTitleColorInt);
        root_layout.setBackgroundColor(backgroundColor);
        tvSubscriptionDate.setTextColor(getColorModel().getBackgroundColorfulTitleColorBoldInt());
    }


}
