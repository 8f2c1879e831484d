/*
 * Binds the translator_dialog_layout tree: a RelativeLayout root with cancel and OK buttons in a
 * LinearLayout row, a search edit text, two further RelativeLayouts and a RecyclerView. Callers
 * either inflate the layout or pass an existing root to bind. bind checks seven ids in a fixed
 * order and either returns a binding whose fields are all non-null or throws NullPointerException
 * naming the first absent id. getRoot hands back the RelativeLayout that was bound.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.CustomFontBanglaEditText;
import com.utils.CustomFontButton;

public final class TranslatorDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomFontButton btnCancel;

    @NonNull
    public final CustomFontButton btnOk;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final CustomFontBanglaEditText etSearch;

    @NonNull
    public final RelativeLayout layoutMasayelHintDialog;

    @NonNull
    public final RecyclerView rvMasayelHintItem;

    @NonNull
    public final RelativeLayout searchLayout;

    /**
     * Private and assigning only final fields, so a binding never changes which views it points at
     * after bind has built it.
     */
    private TranslatorDialogLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomFontButton btnCancel, @NonNull CustomFontButton btnOk,
            @NonNull LinearLayout buttonLayout, @NonNull CustomFontBanglaEditText etSearch,
            @NonNull RelativeLayout layoutMasayelHintDialog, @NonNull RecyclerView rvMasayelHintItem,
            @NonNull RelativeLayout searchLayout) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.buttonLayout = buttonLayout;
        this.etSearch = etSearch;
        this.layoutMasayelHintDialog = layoutMasayelHintDialog;
        this.rvMasayelHintItem = rvMasayelHintItem;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TranslatorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root's layout_ attributes have nothing to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslatorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is refused in the inflate call and done afterwards with addView, so the
        // parent only supplies layout params. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.translator_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TranslatorDialogLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in constructor order, and the error names whichever missing id comes
            // first. For example, with both btnOk and searchLayout absent, the message names btnOk
            // and searchLayout is never looked up.
            id = R.id.btnCancel;
            CustomFontButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            CustomFontButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.etSearch;
            // The lookup casts to the declared type, so an id that exists on a widget of another
            // class ends in ClassCastException rather than the missing-view message.
            CustomFontBanglaEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.layoutMasayelHintDialog;
            RelativeLayout layoutMasayelHintDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutMasayelHintDialog == null) {
                break missingId;
            }

            id = R.id.rvMasayelHintItem;
            RecyclerView rvMasayelHintItem = ViewBindings.findChildViewById(rootView, id);
            if (rvMasayelHintItem == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout; any other root type throws
            // ClassCastException after all seven lookups have succeeded.
            return new TranslatorDialogLayoutBinding((RelativeLayout) rootView, btnCancel, btnOk,
                    buttonLayout, etSearch, layoutMasayelHintDialog, rvMasayelHintItem,
                    searchLayout);
        }
        // Only reached through a break, so id still holds the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
