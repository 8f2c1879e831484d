/*
 * Gives typed access to the views of the quran_layout_sura_more layout, so callers reach each
 * icon, row and label without their own findViewById calls. A caller gets an instance from
 * inflate, which builds the view tree and passes its root to bind, or from bind directly when the
 * tree already exists. bind looks up every required child in a fixed order. It then either builds
 * the object through the private constructor or throws with the name of the first absent id, so an
 * instance never holds an unset field. The root must be a LinearLayout, and it is reachable both
 * through getRoot and as parentLayout.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.AssetImageView;
import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, and bind is the
 * only caller of that constructor.
 */
public final class QuranLayoutSuraMoreBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind stores this same object in parentLayout
     * as well.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Icon views of the menu rows; names pair with the layout* rows and tv* labels below, as
     * ivFontSize, layoutFontSize and tvFontSize do.
     */
    @NonNull
    public final AppCompatImageView ivAutoScroll;
    @NonNull
    public final AppCompatImageView ivChangeQari;
    @NonNull
    public final AppCompatImageView ivDetails;
    @NonNull
    public final AppCompatImageView ivDownloaded;
    @NonNull
    public final AppCompatImageView ivExpandCollapse;
    @NonNull
    public final AppCompatImageView ivFontSize;
    @NonNull
    public final AppCompatImageView ivPlayVerses;
    /**
     * Unlike its sibling icons this one is an AssetImageView, so bind requests that type, and a
     * different view class under this id fails with a ClassCastException when assigned.
     */
    @NonNull
    public final AssetImageView ivReadingMode;
    @NonNull
    public final AppCompatImageView ivSearch;
    @NonNull
    public final AppCompatImageView ivTajweed;
    @NonNull
    public final AppCompatImageView ivTranslator;
    @NonNull
    public final AppCompatImageView ivTransliteration;
    /**
     * Backed by the id iv_word_by_word rather than ivWordByWord, as bind shows; field names are
     * camel case whatever style the id uses.
     */
    @NonNull
    public final AppCompatImageView ivWordByWord;
    /**
     * Row containers, one per menu entry, each found by its own id under the root.
     */
    @NonNull
    public final LinearLayout layoutAutoScroll;
    @NonNull
    public final LinearLayout layoutChangeQari;
    @NonNull
    public final LinearLayout layoutDetails;
    @NonNull
    public final LinearLayout layoutDownloaded;
    @NonNull
    public final LinearLayout layoutExpandCollapse;
    @NonNull
    public final LinearLayout layoutFontSize;
    @NonNull
    public final LinearLayout layoutPlayVerses;
    @NonNull
    public final LinearLayout layoutReadingMode;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final LinearLayout layoutTajweed;
    @NonNull
    public final LinearLayout layoutTranslator;
    @NonNull
    public final LinearLayout layoutTransliteration;
    @NonNull
    public final LinearLayout layoutWordByWord;
    /**
     * Not a child view: bind fills it by casting the root, so it is the same object as rootView
     * and getRoot().
     */
    @NonNull
    public final LinearLayout parentLayout;
    /**
     * Label views; tvFeature, tvSettings, tvSura and tvView have no icon or row field of the same
     * name, unlike the other labels.
     */
    @NonNull
    public final BanglaTextViewQuran tvAutoScroll;
    @NonNull
    public final BanglaTextViewQuran tvChangeQari;
    @NonNull
    public final BanglaTextViewQuran tvDetails;
    @NonNull
    public final BanglaTextViewQuran tvDownloaded;
    @NonNull
    public final BanglaTextViewQuran tvExpandCollapse;
    @NonNull
    public final BanglaTextViewQuran tvFeature;
    @NonNull
    public final BanglaTextViewQuran tvFontSize;
    @NonNull
    public final BanglaTextViewQuran tvPlayVerses;
    @NonNull
    public final BanglaTextViewQuran tvReadingMode;
    @NonNull
    public final BanglaTextViewQuran tvSearch;
    @NonNull
    public final BanglaTextViewQuran tvSettings;
    @NonNull
    public final BanglaTextViewQuran tvSura;
    @NonNull
    public final BanglaTextViewQuran tvTajweed;
    @NonNull
    public final BanglaTextViewQuran tvTranslator;
    @NonNull
    public final BanglaTextViewQuran tvTransliteration;
    @NonNull
    public final BanglaTextViewQuran tvView;
    @NonNull
    public final BanglaTextViewQuran tvWordByWord;

    /**
     * Private so that bind is the only way to build an instance. Arguments must come in the
     * declared order, because many share a type and a swapped pair would still compile while
     * pointing fields at the wrong views.
     */
    private QuranLayoutSuraMoreBinding(@NonNull LinearLayout rootView,
                                       @NonNull AppCompatImageView ivAutoScroll,
                                       @NonNull AppCompatImageView ivChangeQari,
                                       @NonNull AppCompatImageView ivDetails,
                                       @NonNull AppCompatImageView ivDownloaded,
                                       @NonNull AppCompatImageView ivExpandCollapse,
                                       @NonNull AppCompatImageView ivFontSize,
                                       @NonNull AppCompatImageView ivPlayVerses,
                                       @NonNull AssetImageView ivReadingMode,
                                       @NonNull AppCompatImageView ivSearch,
                                       @NonNull AppCompatImageView ivTajweed,
                                       @NonNull AppCompatImageView ivTranslator,
                                       @NonNull AppCompatImageView ivTransliteration,
                                       @NonNull AppCompatImageView ivWordByWord,
                                       @NonNull LinearLayout layoutAutoScroll,
                                       @NonNull LinearLayout layoutChangeQari,
                                       @NonNull LinearLayout layoutDetails,
                                       @NonNull LinearLayout layoutDownloaded,
                                       @NonNull LinearLayout layoutExpandCollapse,
                                       @NonNull LinearLayout layoutFontSize,
                                       @NonNull LinearLayout layoutPlayVerses,
                                       @NonNull LinearLayout layoutReadingMode,
                                       @NonNull LinearLayout layoutSearch,
                                       @NonNull LinearLayout layoutTajweed,
                                       @NonNull LinearLayout layoutTranslator,
                                       @NonNull LinearLayout layoutTransliteration,
                                       @NonNull LinearLayout layoutWordByWord,
                                       @NonNull LinearLayout parentLayout,
                                       @NonNull BanglaTextViewQuran tvAutoScroll,
                                       @NonNull BanglaTextViewQuran tvChangeQari,
                                       @NonNull BanglaTextViewQuran tvDetails,
                                       @NonNull BanglaTextViewQuran tvDownloaded,
                                       @NonNull BanglaTextViewQuran tvExpandCollapse,
                                       @NonNull BanglaTextViewQuran tvFeature,
                                       @NonNull BanglaTextViewQuran tvFontSize,
                                       @NonNull BanglaTextViewQuran tvPlayVerses,
                                       @NonNull BanglaTextViewQuran tvReadingMode,
                                       @NonNull BanglaTextViewQuran tvSearch,
                                       @NonNull BanglaTextViewQuran tvSettings,
                                       @NonNull BanglaTextViewQuran tvSura,
                                       @NonNull BanglaTextViewQuran tvTajweed,
                                       @NonNull BanglaTextViewQuran tvTranslator,
                                       @NonNull BanglaTextViewQuran tvTransliteration,
                                       @NonNull BanglaTextViewQuran tvView,
                                       @NonNull BanglaTextViewQuran tvWordByWord) {
        // Plain stores with no checks; the @NonNull promise rests on bind having rejected every
        // null before this call.
        this.rootView = rootView;
        this.ivAutoScroll = ivAutoScroll;
        this.ivChangeQari = ivChangeQari;
        this.ivDetails = ivDetails;
        this.ivDownloaded = ivDownloaded;
        this.ivExpandCollapse = ivExpandCollapse;
        this.ivFontSize = ivFontSize;
        this.ivPlayVerses = ivPlayVerses;
        this.ivReadingMode = ivReadingMode;
        this.ivSearch = ivSearch;
        this.ivTajweed = ivTajweed;
        this.ivTranslator = ivTranslator;
        this.ivTransliteration = ivTransliteration;
        this.ivWordByWord = ivWordByWord;
        this.layoutAutoScroll = layoutAutoScroll;
        this.layoutChangeQari = layoutChangeQari;
        this.layoutDetails = layoutDetails;
        this.layoutDownloaded = layoutDownloaded;
        this.layoutExpandCollapse = layoutExpandCollapse;
        this.layoutFontSize = layoutFontSize;
        this.layoutPlayVerses = layoutPlayVerses;
        this.layoutReadingMode = layoutReadingMode;
        this.layoutSearch = layoutSearch;
        this.layoutTajweed = layoutTajweed;
        this.layoutTranslator = layoutTranslator;
        this.layoutTransliteration = layoutTransliteration;
        this.layoutWordByWord = layoutWordByWord;
        this.parentLayout = parentLayout;
        this.tvAutoScroll = tvAutoScroll;
        this.tvChangeQari = tvChangeQari;
        this.tvDetails = tvDetails;
        this.tvDownloaded = tvDownloaded;
        this.tvExpandCollapse = tvExpandCollapse;
        this.tvFeature = tvFeature;
        this.tvFontSize = tvFontSize;
        this.tvPlayVerses = tvPlayVerses;
        this.tvReadingMode = tvReadingMode;
        this.tvSearch = tvSearch;
        this.tvSettings = tvSettings;
        this.tvSura = tvSura;
        this.tvTajweed = tvTajweed;
        this.tvTranslator = tvTranslator;
        this.tvTransliteration = tvTransliteration;
        this.tvView = tvView;
        this.tvWordByWord = tvWordByWord;
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast to
     * treat the root as a LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static QuranLayoutSuraMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static QuranLayoutSuraMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to that container, while
        // false keeps it from attaching. Attaching is done by hand next, so bind always receives
        // the layout's own root rather than the parent that inflate returns when it attaches.
        View rootView = inflater.inflate(R.layout.quran_layout_sura_more, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Binding runs after the optional attach, so if a required view is missing the exception
        // comes after the root has already been added to parent.
        return bind(rootView);
    }

    /**
     * Works on any existing tree whose root is a LinearLayout holding all required ids. A child of
     * the wrong class throws ClassCastException at its assignment, since findChildViewById returns
     * whatever type the receiving variable asks for. A root that is not a LinearLayout throws once
     * the lookups reach parentLayout.
     */
    @NonNull
    public static QuranLayoutSuraMoreBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name below.
        int id;
        // The labeled block gives failures a single exit: any null lookup breaks out to the code
        // after the block, while full success returns from inside it, so that code runs only for a
        // missing view.
        missingId: {
            id = R.id.ivAutoScroll;
            // findChildViewById searches the descendants of rootView. Lookups run in this order,
            // so if both ivAutoScroll and tvSura are absent, only ivAutoScroll is named in the
            // error.
            AppCompatImageView ivAutoScroll = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoScroll == null) {
                break missingId;
            }

            id = R.id.ivChangeQari;
            AppCompatImageView ivChangeQari = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeQari == null) {
                break missingId;
            }

            id = R.id.ivDetails;
            AppCompatImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivDetails == null) {
                break missingId;
            }

            id = R.id.ivDownloaded;
            AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloaded == null) {
                break missingId;
            }

            id = R.id.ivExpandCollapse;
            AppCompatImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (ivExpandCollapse == null) {
                break missingId;
            }

            id = R.id.ivFontSize;
            AppCompatImageView ivFontSize = ViewBindings.findChildViewById(rootView, id);
            if (ivFontSize == null) {
                break missingId;
            }

            id = R.id.ivPlayVerses;
            AppCompatImageView ivPlayVerses = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayVerses == null) {
                break missingId;
            }

            id = R.id.ivReadingMode;
            // Requested as AssetImageView, matching its field type.
            AssetImageView ivReadingMode = ViewBindings.findChildViewById(rootView, id);
            if (ivReadingMode == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivTajweed;
            AppCompatImageView ivTajweed = ViewBindings.findChildViewById(rootView, id);
            if (ivTajweed == null) {
                break missingId;
            }

            id = R.id.ivTranslator;
            AppCompatImageView ivTranslator = ViewBindings.findChildViewById(rootView, id);
            if (ivTranslator == null) {
                break missingId;
            }

            id = R.id.ivTransliteration;
            AppCompatImageView ivTransliteration = ViewBindings.findChildViewById(rootView, id);
            if (ivTransliteration == null) {
                break missingId;
            }

            // A missing view here is reported under the name iv_word_by_word, not the field name.
            id = R.id.iv_word_by_word;
            AppCompatImageView ivWordByWord = ViewBindings.findChildViewById(rootView, id);
            if (ivWordByWord == null) {
                break missingId;
            }

            id = R.id.layoutAutoScroll;
            LinearLayout layoutAutoScroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoScroll == null) {
                break missingId;
            }

            id = R.id.layoutChangeQari;
            LinearLayout layoutChangeQari = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangeQari == null) {
                break missingId;
            }

            id = R.id.layoutDetails;
            LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetails == null) {
                break missingId;
            }

            id = R.id.layoutDownloaded;
            LinearLayout layoutDownloaded = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownloaded == null) {
                break missingId;
            }

            id = R.id.layoutExpandCollapse;
            LinearLayout layoutExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpandCollapse == null) {
                break missingId;
            }

            id = R.id.layoutFontSize;
            LinearLayout layoutFontSize = ViewBindings.findChildViewById(rootView, id);
            if (layoutFontSize == null) {
                break missingId;
            }

            id = R.id.layoutPlayVerses;
            LinearLayout layoutPlayVerses = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayVerses == null) {
                break missingId;
            }

            id = R.id.layoutReadingMode;
            LinearLayout layoutReadingMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutReadingMode == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layoutTajweed;
            LinearLayout layoutTajweed = ViewBindings.findChildViewById(rootView, id);
            if (layoutTajweed == null) {
                break missingId;
            }

            id = R.id.layoutTranslator;
            LinearLayout layoutTranslator = ViewBindings.findChildViewById(rootView, id);
            if (layoutTranslator == null) {
                break missingId;
            }

            id = R.id.layoutTransliteration;
            LinearLayout layoutTransliteration = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransliteration == null) {
                break missingId;
            }

            // Like the icon above, this row uses the underscore id layout_word_by_word.
            id = R.id.layout_word_by_word;
            LinearLayout layoutWordByWord = ViewBindings.findChildViewById(rootView, id);
            if (layoutWordByWord == null) {
                break missingId;
            }

            // Set in field order among the lookups but with no null check: the root cannot be
            // absent, only of the wrong type, which this cast reports with a ClassCastException.
            LinearLayout parentLayout = (LinearLayout) rootView;

            id = R.id.tvAutoScroll;
            BanglaTextViewQuran tvAutoScroll = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoScroll == null) {
                break missingId;
            }

            id = R.id.tvChangeQari;
            BanglaTextViewQuran tvChangeQari = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeQari == null) {
                break missingId;
            }

            id = R.id.tvDetails;
            BanglaTextViewQuran tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tvDownloaded;
            BanglaTextViewQuran tvDownloaded = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloaded == null) {
                break missingId;
            }

            id = R.id.tvExpandCollapse;
            BanglaTextViewQuran tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandCollapse == null) {
                break missingId;
            }

            id = R.id.tvFeature;
            BanglaTextViewQuran tvFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvFeature == null) {
                break missingId;
            }

            id = R.id.tvFontSize;
            BanglaTextViewQuran tvFontSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFontSize == null) {
                break missingId;
            }

            id = R.id.tvPlayVerses;
            BanglaTextViewQuran tvPlayVerses = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayVerses == null) {
                break missingId;
            }

            id = R.id.tvReadingMode;
            BanglaTextViewQuran tvReadingMode = ViewBindings.findChildViewById(rootView, id);
            if (tvReadingMode == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            BanglaTextViewQuran tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tvSettings;
            BanglaTextViewQuran tvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvSettings == null) {
                break missingId;
            }

            id = R.id.tvSura;
            BanglaTextViewQuran tvSura = ViewBindings.findChildViewById(rootView, id);
            if (tvSura == null) {
                break missingId;
            }

            id = R.id.tvTajweed;
            BanglaTextViewQuran tvTajweed = ViewBindings.findChildViewById(rootView, id);
            if (tvTajweed == null) {
                break missingId;
            }

            id = R.id.tvTranslator;
            BanglaTextViewQuran tvTranslator = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslator == null) {
                break missingId;
            }

            id = R.id.tvTransliteration;
            BanglaTextViewQuran tvTransliteration = ViewBindings.findChildViewById(rootView, id);
            if (tvTransliteration == null) {
                break missingId;
            }

            id = R.id.tvView;
            BanglaTextViewQuran tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            // Last lookup; the label also uses an underscore id, tv_word_by_word, so an error for
            // it shows that name.
            id = R.id.tv_word_by_word;
            BanglaTextViewQuran tvWordByWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWordByWord == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root is cast again for the
            // rootView argument, giving the same object as parentLayout.
            return new QuranLayoutSuraMoreBinding((LinearLayout) rootView, ivAutoScroll, ivChangeQari,
                    ivDetails, ivDownloaded, ivExpandCollapse, ivFontSize, ivPlayVerses, ivReadingMode,
                    ivSearch, ivTajweed, ivTranslator, ivTransliteration, ivWordByWord, layoutAutoScroll,
                    layoutChangeQari, layoutDetails, layoutDownloaded, layoutExpandCollapse, layoutFontSize,
                    layoutPlayVerses, layoutReadingMode, layoutSearch, layoutTajweed, layoutTranslator,
                    layoutTransliteration, layoutWordByWord, parentLayout, tvAutoScroll, tvChangeQari,
                    tvDetails, tvDownloaded, tvExpandCollapse, tvFeature, tvFontSize, tvPlayVerses,
                    tvReadingMode, tvSearch, tvSettings, tvSura, tvTajweed, tvTranslator,
                    tvTransliteration, tvView, tvWordByWord);
        }
        // id still holds the last value assigned, which is the one whose lookup returned null.
        // getResourceName turns it into the package:type/entry form, so the message names the view
        // instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so a caller catching binding failures
        // must catch that type; only the first absent view is ever named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
