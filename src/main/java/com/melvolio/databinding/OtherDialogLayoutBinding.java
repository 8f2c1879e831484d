/*
 * Holds typed references to the views of other_dialog_layout, whose root is a RelativeLayout: two
 * buttons, their container, an image, a RecyclerView, a title layout and its text. inflate builds
 * the tree and hands it to bind. bind resolves all eight children by ID and fails fast with the
 * name of the first one absent. Fields are final, so an instance keeps the same views for its
 * whole life.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaButton;
import com.utils.BanglaTextView;

public final class OtherDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BanglaButton btnCancel;

    @NonNull
    public final BanglaButton btnOk;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final AppCompatImageView ivReload;

    @NonNull
    public final RelativeLayout layoutMasayelHintDialog;

    @NonNull
    public final RecyclerView rvMasayelHintItem;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final BanglaTextView tvTitle;

    /**
     * Called only by bind, with every argument already checked for null.
     */
    private OtherDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull BanglaButton btnCancel,
            @NonNull BanglaButton btnOk, @NonNull LinearLayout buttonLayout, @NonNull AppCompatImageView ivReload,
            @NonNull RelativeLayout layoutMasayelHintDialog, @NonNull RecyclerView rvMasayelHintItem,
            @NonNull RelativeLayout titleLayout, @NonNull BanglaTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.buttonLayout = buttonLayout;
        this.ivReload = ivReload;
        this.layoutMasayelHintDialog = layoutMasayelHintDialog;
        this.rvMasayelHintItem = rvMasayelHintItem;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container: the dialog root is detached and receives no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent informs layout parameters only; attaching is a separate step below, and
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.other_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, which is what the code after the block
        // reports. Example: if btnCancel, btnOk and buttonLayout are found but ivReload is not,
        // the break exits with id equal to R.id.ivReload, and the four later lookups never run.
        missingId: {
            id = R.id.btnCancel;
            BanglaButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            BanglaButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.ivReload;
            AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
            if (ivReload == null) {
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

            // The XML ID title_layout backs the field titleLayout; both names must stay in step if
            // either is changed.
            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the dialog's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new OtherDialogLayoutBinding((RelativeLayout) rootView, btnCancel, btnOk, buttonLayout, ivReload,
                    layoutMasayelHintDialog, rvMasayelHintItem, titleLayout, tvTitle);
        }
        // Maps the numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
