/*
 * Binds fragment_hadith to typed references under a LinearLayout root: a nested app bar binding, a
 * ProgressBar, a FastScrollRecyclerView, a plain RecyclerView header list and a BanglaTextView.
 * inflate builds the tree and passes it to bind, which resolves the children in a fixed order. The
 * first absent id stops the search and is named in a NullPointerException. The root is exposed
 * both by getRoot and by the rootLayout field.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarHadithBinding;
import com.melvolio.databinding.AppBarBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

/**
 * Binding for fragment_hadith. Its ids come from the imported com.melvolio.namajtime.R, but the layout
 * itself comes from com.melvolio.salattime.R.
 */
public final class FragmentHadithBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding object produced from the app_bar view, not that view itself.
     */
    @NonNull
    public final AppBarHadithBinding appBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewHeader;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BanglaTextView tvNotFound;

    private FragmentHadithBinding(@NonNull LinearLayout rootView, @NonNull AppBarHadithBinding appBar,
            @NonNull ProgressBar progressBar, @NonNull FastScrollRecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewHeader, @NonNull LinearLayout rootLayout,
            @NonNull BanglaTextView tvNotFound) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.recyclerViewHeader = recyclerViewHeader;
        this.rootLayout = rootLayout;
        this.tvNotFound = tvNotFound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHadithBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHadithBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation passes false for attaching even when a parent is given, so the parent only
        // shapes layout params; attaching happens below and needs a non-null parent.
        View root = inflater.inflate(com.melvolio.salattime.R.layout.fragment_hadith, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHadithBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The app bar view is handed to AppBarHadithBinding.bind, which wraps it in the nested
            // binding; this method checks none of that view's inner children itself.
            AppBarHadithBinding binding_appBar = AppBarHadithBinding.bind(appBar);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // recyclerView must be a FastScrollRecyclerView, while recyclerViewHeader may be any
            // RecyclerView. Both types are inferred from these variables, so a view of the wrong
            // class throws ClassCastException.
            id = R.id.recyclerView;
            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewHeader;
            RecyclerView recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHeader == null) {
                break missingId;
            }

            // The cast comes after the first four lookups, so a root that is not a LinearLayout is
            // reported only once app_bar through recyclerViewHeader are found, and then as
            // ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvNotFound;
            BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNotFound == null) {
                break missingId;
            }

            return new FragmentHadithBinding((LinearLayout) rootView, binding_appBar, progressBar,
                    recyclerView, recyclerViewHeader, rootLayout, tvNotFound);
        }
        // getResourceName resolves the last id tried against the view's resources and gives a
        // package:type/entry name; an id unknown to them throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
