/*
 * Binds the views of the yes/no dialog layout to typed fields so callers skip repeated lookups.
 * Either inflate overload loads the layout and hands its root to bind, which finds six required
 * children by id in a fixed order and builds the binding only when all are present. A missing
 * child stops the search at the first gap and raises a NullPointerException naming that id's
 * resource. The root view itself must be a CardView, since bind casts it.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

/**
 * The Class YesNoDialogBinding.
 *
 */
public final class YesNoDialogBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, which narrows the return type to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    /** The cancel button. */
    public final BanglaTextView cancelButton;

    @NonNull
    /** The divider 1. */
    public final View divider1;

    @NonNull
    /** The divider 2. */
    public final View divider2;

    @NonNull
    /** The ok button. */
    public final BanglaTextView okButton;

    @NonNull
    /** The root layout. */
    public final RelativeLayout rootLayout;

    @NonNull
    /** The text id. */
    public final BanglaTextView textId;

    /**
     * Instantiates a new yes no dialog binding.
     *
     * @param rootView the root view
     * @param cancelButton the cancel button
     * @param divider1 the divider 1
     * @param divider2 the divider 2
     * @param okButton the ok button
     * @param rootLayout the root layout
     * @param textId the text id
     */
    private YesNoDialogBinding(@NonNull CardView rootView, @NonNull BanglaTextView cancelButton,
            @NonNull View divider1, @NonNull View divider2, @NonNull BanglaTextView okButton,
            @NonNull RelativeLayout rootLayout, @NonNull BanglaTextView textId) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.okButton = okButton;
        this.rootLayout = rootLayout;
        this.textId = textId;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static YesNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached and is never added anywhere, so the caller
        // must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YesNoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; attaching happens below, so the value passed to
        // bind is always the layout root rather than the parent.
        View root = inflater.inflate(R.layout.yes_no_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YesNoDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out of this label skips the return, so control reaches the throw with id
        // holding the first missing view's id; for example, if cancel_button and divider1 were
        // found but divider2 was not, id is divider2's id.
        missingId: {
            id = R.id.cancel_button;
            BanglaTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.ok_button;
            BanglaTextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.root_layout;
            RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.text_id;
            BanglaTextView textId = ViewBindings.findChildViewById(rootView, id);
            if (textId == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; a root that is not a CardView fails here
            // with a ClassCastException.
            return new YesNoDialogBinding((CardView) rootView, cancelButton, divider1, divider2,
                    okButton, rootLayout, textId);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
