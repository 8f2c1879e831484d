/*
 * Wraps the fragment_expanded_info layout in typed references. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. Lookups mix ids from the imported
 * namajtime R with fully qualified salattime R ids, so a view is found only if its id in the
 * inflated layout equals the constant used here.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;

/**
 * Binding for fragment_expanded_info. The ids come from two R classes: com.melvolio.namajtime.R is
 * imported, and other ids are fully qualified as com.melvolio.salattime.R.
 */
public final class FragmentExpandedInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView rvFaqs;

    @NonNull
    public final FastScrollScrollView scrollView;

    @NonNull
    public final BanglaTextView tvSkip;

    private FragmentExpandedInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarBinding appBar, @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView rvFaqs, @NonNull FastScrollScrollView scrollView,
            @NonNull BanglaTextView tvSkip) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.rvFaqs = rvFaqs;
        this.scrollView = scrollView;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that rootLayout holds, because bind passes the root view
        // for both.
        return rootView;
    }

    @NonNull
    public static FragmentExpandedInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpandedInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is taken from com.melvolio.salattime.R, not from the imported R. Both packages
        // must resolve the same layout and ids.
        View root = inflater.inflate(com.melvolio.salattime.R.layout.fragment_expanded_info, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; inflation itself passes false, so the tree is attached only here,
        // after it is fully built.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpandedInfoBinding bind(@NonNull View rootView) {
        // id always holds the constant of the lookup in progress, so after a break it names the
        // view that was not found; the label lets every miss share one throw path.
        int id;
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The app bar is a nested layout, so its view is wrapped by AppBarBinding.bind rather
            // than stored as a plain View.
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            // rootLayout is not a lookup but the root itself, so a root that is not a LinearLayout
            // fails here with a ClassCastException rather than the missing-view error.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = com.melvolio.salattime.R.id.rvFaqs;
            RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
            if (rvFaqs == null) {
                break missingId;
            }

            id = R.id.scrollView;
            FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = com.melvolio.salattime.R.id.tvSkip;
            BanglaTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            return new FragmentExpandedInfoBinding((LinearLayout) rootView, binding_appBar,
                    rootLayout, rvFaqs, scrollView, tvSkip);
        }
        // getResourceName turns the integer id into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException instead if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
