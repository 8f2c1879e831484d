/*
 * Binds the translator_tafsir_item layout: a LinearLayout root with a checkbox, two image views, a
 * BanglaTextView header title and two text views. inflate builds the tree and passes it to bind.
 * bind requires all six child ids and returns a binding with non-null final fields, or throws
 * naming the first id it could not find.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class TranslatorTafsirItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbChecked;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final BanglaTextView tvHeaderTitle;

    @NonNull
    public final AppCompatTextView tvTranslatorLanguage;

    @NonNull
    public final AppCompatTextView tvTranslatorName;

    /**
     * Private and setting only final fields, so the view references are fixed once bind has found
     * every child.
     */
    private TranslatorTafsirItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox cbChecked, @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatImageView ivSelected, @NonNull BanglaTextView tvHeaderTitle,
            @NonNull AppCompatTextView tvTranslatorLanguage,
            @NonNull AppCompatTextView tvTranslatorName) {
        this.rootView = rootView;
        this.cbChecked = cbChecked;
        this.ivDelete = ivDelete;
        this.ivSelected = ivSelected;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvTranslatorLanguage = tvTranslatorLanguage;
        this.tvTranslatorName = tvTranslatorName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TranslatorTafsirItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslatorTafsirItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attaching happens separately below. A true
        // attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.translator_tafsir_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TranslatorTafsirItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Six lookups run in this order, and the first null one decides the error. If
            // ivSelected and tvTranslatorName are both missing, only ivSelected is named.
            id = R.id.cbChecked;
            AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
            if (cbChecked == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            // ivDelete and ivSelected share a class and are told apart only by their ids.
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tvHeaderTitle;
            // The tvHeaderTitle id also appears in the header bindings. The search covers only
            // this root's descendants, so those other layouts do not affect the result.
            BanglaTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tvTranslatorLanguage;
            AppCompatTextView tvTranslatorLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslatorLanguage == null) {
                break missingId;
            }

            id = R.id.tvTranslatorName;
            AppCompatTextView tvTranslatorName = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslatorName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException.
            return new TranslatorTafsirItemBinding((LinearLayout) rootView, cbChecked, ivDelete,
                    ivSelected, tvHeaderTitle, tvTranslatorLanguage, tvTranslatorName);
        }
        // id holds the value from the last assignment before the break, which is the view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
