/*
 * Gives typed access to the quran_layout_sura_reading_more layout: its font-size and
 * translation-mode rows and the tvSura label. inflate builds the view tree and passes its root to
 * bind. bind looks up each required child, throws with the name of the first missing id, and
 * otherwise builds the instance through the private constructor, so no field is ever unset. The
 * root must be a LinearLayout, shared by getRoot and parentLayout.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.AssetImageView;
import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

/**
 * Both icons here are AssetImageView rather than AppCompatImageView, so a layout that declares
 * another image class under these ids fails in bind with a ClassCastException.
 */
public final class QuranLayoutSuraReadingMoreBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AssetImageView ivFontSize;
    @NonNull
    public final AssetImageView ivTranslationMode;
    @NonNull
    public final LinearLayout layoutFontSize;
    @NonNull
    public final LinearLayout layoutTranslationMode;
    /**
     * Same object as rootView, taken from the root by cast rather than found by id.
     */
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final BanglaTextViewQuran tvFontSize;
    @NonNull
    public final BanglaTextViewQuran tvSura;
    @NonNull
    public final BanglaTextViewQuran tvTranslationMode;

    private QuranLayoutSuraReadingMoreBinding(@NonNull LinearLayout rootView,
                                              @NonNull AssetImageView ivFontSize,
                                              @NonNull AssetImageView ivTranslationMode,
                                              @NonNull LinearLayout layoutFontSize,
                                              @NonNull LinearLayout layoutTranslationMode,
                                              @NonNull LinearLayout parentLayout,
                                              @NonNull BanglaTextViewQuran tvFontSize,
                                              @NonNull BanglaTextViewQuran tvSura,
                                              @NonNull BanglaTextViewQuran tvTranslationMode) {
        this.rootView = rootView;
        this.ivFontSize = ivFontSize;
        this.ivTranslationMode = ivTranslationMode;
        this.layoutFontSize = layoutFontSize;
        this.layoutTranslationMode = layoutTranslationMode;
        this.parentLayout = parentLayout;
        this.tvFontSize = tvFontSize;
        this.tvSura = tvSura;
        this.tvTranslationMode = tvTranslationMode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuranLayoutSuraReadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuranLayoutSuraReadingMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately so that bind always
        // gets the layout's own root.
        View rootView = inflater.inflate(R.layout.quran_layout_sura_reading_more, parent, false);
        // When this is true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static QuranLayoutSuraReadingMoreBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name below.
        int id;
        // Any null lookup breaks out to the throw after the block; success returns from inside it,
        // so the code after the block only handles a missing view.
        missingId: {
            id = R.id.ivFontSize;
            AssetImageView ivFontSize = ViewBindings.findChildViewById(rootView, id);
            if (ivFontSize == null) {
                break missingId;
            }

            id = R.id.ivTranslationMode;
            AssetImageView ivTranslationMode = ViewBindings.findChildViewById(rootView, id);
            if (ivTranslationMode == null) {
                break missingId;
            }

            id = R.id.layoutFontSize;
            LinearLayout layoutFontSize = ViewBindings.findChildViewById(rootView, id);
            if (layoutFontSize == null) {
                break missingId;
            }

            id = R.id.layoutTranslationMode;
            LinearLayout layoutTranslationMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutTranslationMode == null) {
                break missingId;
            }

            // No null check is needed, since the root is always present; a root that is not a
            // LinearLayout fails here with a ClassCastException.
            LinearLayout parentLayout = (LinearLayout) rootView;

            id = R.id.tvFontSize;
            BanglaTextViewQuran tvFontSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFontSize == null) {
                break missingId;
            }

            id = R.id.tvSura;
            BanglaTextViewQuran tvSura = ViewBindings.findChildViewById(rootView, id);
            if (tvSura == null) {
                break missingId;
            }

            id = R.id.tvTranslationMode;
            BanglaTextViewQuran tvTranslationMode = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslationMode == null) {
                break missingId;
            }

            return new QuranLayoutSuraReadingMoreBinding((LinearLayout) rootView, ivFontSize,
                    ivTranslationMode, layoutFontSize, layoutTranslationMode, parentLayout, tvFontSize,
                    tvSura, tvTranslationMode);
        }
        // id holds the value whose lookup just failed, turned into its resource name so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
