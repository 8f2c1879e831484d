package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.quranproject.R;

/**
 * The Class WordByWordLangDialogBinding.
 *
 */
public final class WordByWordLangDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    /** The recycler view. */
    public final RecyclerView recyclerView;

    @NonNull
    /** The title. */
    public final BanglaTextView title;

    /**
     * Instantiates a new word by word lang dialog binding.
     *
     * @param rootView the root view
     * @param recyclerView the recycler view
     * @param title the title
     */
    private WordByWordLangDialogBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView recyclerView, @NonNull BanglaTextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate.
     *
     * @param inflater the inflater
     * @return the word by word lang dialog binding
     */
    @NonNull
    public static WordByWordLangDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from the layout file are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the word by word lang dialog binding
     */
    @NonNull
    public static WordByWordLangDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; when attachToParent is true it is added
        // afterwards, so parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.word_by_word_lang_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind.
     *
     * @param rootView the root view
     * @return the word by word lang dialog binding
     */
    @NonNull
    public static WordByWordLangDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block lets each failed lookup jump to one shared error path with id still
        // holding the view that was not found.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            BanglaTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; binding any other root throws
            // ClassCastException.
            return new WordByWordLangDialogBinding((LinearLayout) rootView, recyclerView, title);
        }
        // The message carries the full resource name of the first missing view, so a changed
        // layout is reported by name rather than as a bare null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
