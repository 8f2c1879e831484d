/*
 * Binds purchasable product rows in a RecyclerView, matching each listing to Play Billing
 * ProductDetails by product id. The screen passes the listings to the constructor and the details
 * later through setSkuList, which rebinds every row. Each bind reads ownership from the listing
 * and the price from the matched details' one-time offer. It then wires the row's tap to the
 * AppPurchaseClickListener.
 */
package com.melvolio.inAppPurchase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.melvolio.databinding.InAppListItemBinding;
import com.melvolio.inAppPurchase.clickListener.AppPurchaseClickListener;
import com.melvolio.inAppPurchase.model.ListingResponse;
import com.melvolio.inAppPurchase.util.AppPurchaseHelperKotlin;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase screen's rows: each offered product with its state, "bought" once the store
 * reports it, else its store price once the product details have come (until then the row waits
 * and a tap does nothing). A tap on a product with a price starts its purchase.
 */
public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.ItemHolder> {
    private final Activity activity;
    /**
     * The list is public and held by reference, so callers that change it must notify the adapter
     * themselves.
     */
    public ArrayList<ListingResponse.ProductListing> productListings;
    private final AppPurchaseClickListener clickListener;
    private final int textColor;
    private final int backgroundColor;
    /**
     * This list starts empty and is never null, so the lookup in onBindViewHolder needs no null
     * check.
     */
    private List<ProductDetails> skuList = new ArrayList<>();

    public PurchaseListAdapter(Activity activity, ArrayList<ListingResponse.ProductListing> productListings,
                               AppPurchaseClickListener clickListener, int textColor, int backgroundColor) {
        this.activity = activity;
        this.productListings = productListings;
        this.clickListener = clickListener;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public void setSkuList(List<ProductDetails> skuList) {
        // A null list becomes empty, so every unowned row falls back to the waiting text.
        this.skuList = skuList == null ? new ArrayList<>() : skuList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching, because RecyclerView adds it
        // itself.
        return new ItemHolder(InAppListItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ListingResponse.ProductListing listing = productListings.get(position);
        InAppListItemBinding binding = holder.binding;
        binding.rootLayout.setCardBackgroundColor(backgroundColor);
        binding.tvCollectionName.setTextColor(textColor);
        binding.tvPricingStatus.setTextColor(textColor);
        binding.tvCollectionName.setText(listing.getTitle());

        // The lookup gives an index into skuList, and a negative index is treated as no match.
        int skuPosition = AppPurchaseHelperKotlin.INSTANCE.getSkuDetailsPosition(listing.getProduct_id(), skuList);
        ProductDetails details = skuPosition >= 0 ? skuList.get(skuPosition) : null;
        // Ownership takes precedence over price, and details without a one-time offer still show
        // the waiting text.
        if (listing.isIs_purchase()) {
            binding.tvPricingStatus.setText("কেনা হয়েছে");
        } else if (details != null && details.getOneTimePurchaseOfferDetails() != null) {
            binding.tvPricingStatus.setText(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
        } else {
            binding.tvPricingStatus.setText("…");
        }
        // The lambda captures this bind's listing and details, so a later setSkuList rebind
        // replaces them.
        binding.llPurchase.setOnClickListener(view -> {
            // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) if the row
            // has gone; onItemClick fires on every tap, and the purchase callback only when the
            // product is not owned and details exist.
            clickListener.onItemClick(view, holder.getBindingAdapterPosition());
            if (!listing.isIs_purchase() && details != null) {
                clickListener.onItemPurchaseClick(view, holder.getBindingAdapterPosition(), details);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than crashing.
        return productListings == null ? 0 : productListings.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final InAppListItemBinding binding;

        ItemHolder(InAppListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
