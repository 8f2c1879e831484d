/*
 * Exposes the layout_amount layout as typed fields: its LinearLayout root and six text views with
 * IDs tvAmount100 through tvAmount5000. inflate creates the view tree and calls bind. bind looks
 * up each text view by ID, then either returns an instance with every field set or throws, naming
 * the first ID that was missing.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutAmountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView. bind gets it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout layoutAmount;

    @NonNull
    public final BanglaTextView tvAmount100;

    @NonNull
    public final BanglaTextView tvAmount1000;

    @NonNull
    public final BanglaTextView tvAmount200;

    @NonNull
    public final BanglaTextView tvAmount2000;

    @NonNull
    public final BanglaTextView tvAmount500;

    @NonNull
    public final BanglaTextView tvAmount5000;

    /**
     * The parameters follow the IDs' text order (100, 1000, 200, 2000, 500, 5000), not numeric
     * order. All six share one type, so two swapped arguments would still compile and bind each
     * field to the wrong view; bind passes them in exactly this order.
     */
    private LayoutAmountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAmount,
                                @NonNull BanglaTextView tvAmount100, @NonNull BanglaTextView tvAmount1000,
                                @NonNull BanglaTextView tvAmount200, @NonNull BanglaTextView tvAmount2000,
                                @NonNull BanglaTextView tvAmount500, @NonNull BanglaTextView tvAmount5000) {
        this.rootView = rootView;
        this.layoutAmount = layoutAmount;
        this.tvAmount100 = tvAmount100;
        this.tvAmount1000 = tvAmount1000;
        this.tvAmount200 = tvAmount200;
        this.tvAmount2000 = tvAmount2000;
        this.tvAmount500 = tvAmount500;
        this.tvAmount5000 = tvAmount5000;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmountBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is off during inflation, so parent only supplies layout parameters. The
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException, not with the missing-view message.
            LinearLayout layoutAmount = (LinearLayout) rootView;

            // Only the first missing view in this lookup order is reported. For example, if
            // tvAmount200 and tvAmount500 were both absent, the message would name tvAmount200,
            // because its check runs earlier.
            id = R.id.tvAmount100;
            BanglaTextView tvAmount100 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount100 == null) {
                break missingId;
            }

            id = R.id.tvAmount1000;
            BanglaTextView tvAmount1000 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount1000 == null) {
                break missingId;
            }

            id = R.id.tvAmount200;
            BanglaTextView tvAmount200 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount200 == null) {
                break missingId;
            }

            id = R.id.tvAmount2000;
            BanglaTextView tvAmount2000 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount2000 == null) {
                break missingId;
            }

            id = R.id.tvAmount500;
            BanglaTextView tvAmount500 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount500 == null) {
                break missingId;
            }

            id = R.id.tvAmount5000;
            BanglaTextView tvAmount5000 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount5000 == null) {
                break missingId;
            }

            return new LayoutAmountBinding((LinearLayout) rootView, layoutAmount, tvAmount100,
                    tvAmount1000, tvAmount200, tvAmount2000, tvAmount500, tvAmount5000);
        }
        // Reached only through a break; id then holds the resource ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
