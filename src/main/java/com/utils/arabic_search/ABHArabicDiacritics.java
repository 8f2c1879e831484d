/*
 * Finds where a search string occurs in a text when the text is compared with a fixed set of
 * characters stripped and several others mapped onto single replacements, and builds a copy of the
 * text with that stretch coloured red. All the work happens in the two-argument constructor. It
 * normalizes growing prefixes of the content with getDiacriticinsensitive to find where the first
 * match ends, then widens a window back from that end to find where it starts, and then builds the
 * span. The getters expose the results; the setters change one field each and recompute nothing.
 */
package com.utils.arabic_search;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class ABHArabicDiacritics {

    String contentText;
    String serchText;
    /**
     * Both positions stay -1 when nothing matches, and they index into the original contentText,
     * not into the normalized copy.
     */
    int searchTextStartPosition = -1;
    int searchTextEndPosition = -1;
    SpannableString searchHighlightedSpan;

    public ABHArabicDiacritics() {

    }

    /**
     * Normalizing changes the length of the text, so an index found in the normalized copy would
     * not point into contentText; positions are found by normalizing substrings of the original
     * instead. serchText is used as given, so it must already be in normalized form to match, and
     * a null argument throws.
     */
    public ABHArabicDiacritics(String contentText, String serchText) {

        this.contentText = contentText;
        this.serchText = serchText;

        // The end position is the smallest prefix length whose normalized form contains serchText;
        // for content "abc" and search "b" the prefixes "", "a", "ab" give end = 2. An empty
        // serchText matches at i = 0.
        for (int i = 0; i <= contentText.length(); i++) {
            if (getDiacriticinsensitive(contentText.substring(0, i)).contains(serchText)) {
                this.searchTextEndPosition = i;
                break;
            }
        }
        if (searchTextEndPosition > -1) {
            // Moves the start back from the end, and the first (largest) i whose normalized window
            // still contains serchText becomes the start. In the example, i = 2 gives an empty
            // window and is skipped, then i = 1 gives "b", so start = 1.
            for (int i = this.searchTextEndPosition; i >= 0; i--) {
                String tamp = contentText.substring(i, this.searchTextEndPosition);
                // For an empty serchText the end is 0, so the only window is empty and start stays
                // -1 while isContain still returns true.
                if (tamp.length() > 0) {
                    if (getDiacriticinsensitive(tamp).contains(serchText)) {
                        this.searchTextStartPosition = i;
                        break;
                    }
                }
            }
        }
        // The span is always created and is left uncoloured when nothing is found. Red is applied
        // only when start is above 0 and end is above start, from start - 1 up to end, exclusive.
        this.searchHighlightedSpan = new SpannableString(contentText);
        if (this.searchTextStartPosition > 0) {
            if (this.searchTextEndPosition > this.searchTextStartPosition) {
                this.searchHighlightedSpan.setSpan(
                        new ForegroundColorSpan(Color.RED),
                        this.searchTextStartPosition - 1,
                        this.searchTextEndPosition,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * True whenever the constructor found an end, including for an empty search text; false after
     * the no-argument constructor.
     */
    public boolean isContain() {

        return getSearchTextEndPosition() > -1;
    }

    /**
     * Each replaceAll takes a regex, but every pattern here is one ordinary character and so
     * matches literally. The deletions run first, then seven one-to-one replacements. No
     * replacement character is in the deleted set, so the order of the two groups does not change
     * the result. This is the same chain as ArabicNormalizer.normalize.
     */
    public String getDiacriticinsensitive(String text) {
        String out;
        out = text.replaceAll("\u0610", "").replaceAll("\u0611", "").replaceAll("\u0612", "").replaceAll("\u0613", "").replaceAll("\u0614", "").replaceAll("\u0615", "").replaceAll("\u0616", "").replaceAll("\u0617", "").replaceAll("\u0618", "").replaceAll("\u0619", "").replaceAll("\u061A", "").replaceAll("\u06D6", "").replaceAll("\u06D7", "").replaceAll("\u06D8", "").replaceAll("\u06D9", "").replaceAll("\u06DA", "").replaceAll("\u06DB", "").replaceAll("\u06DC", "").replaceAll("\u06DD", "").replaceAll("\u06DE", "").replaceAll("\u06DF", "").replaceAll("\u06E0", "").replaceAll("\u06E1", "").replaceAll("\u06E2", "").replaceAll("\u06E3", "").replaceAll("\u06E4", "").replaceAll("\u06E5", "").replaceAll("\u06E6", "").replaceAll("\u06E7", "").replaceAll("\u06E8", "").replaceAll("\u06E9", "").replaceAll("\u06EA", "").replaceAll("\u06EB", "").replaceAll("\u06EC", "").replaceAll("\u06ED", "").replaceAll("\u0640", "").replaceAll("\u064B", "").replaceAll("\u064C", "").replaceAll("\u064D", "").replaceAll("\u064E", "").replaceAll("\u064F", "").replaceAll("\u0650", "").replaceAll("\u0651", "").replaceAll("\u0652", "").replaceAll("\u0653", "").replaceAll("\u0654", "").replaceAll("\u0655", "").replaceAll("\u0656", "").replaceAll("\u0657", "").replaceAll("\u0658", "").replaceAll("\u0659", "").replaceAll("\u065A", "").replaceAll("\u065B", "").replaceAll("\u065C", "").replaceAll("\u065D", "").replaceAll("\u065E", "").replaceAll("\u065F", "").replaceAll("\u0670", "").replaceAll("\u0624", "\u0648").replaceAll("\u0629", "\u0647").replaceAll("\u064A", "\u0649").replaceAll("\u0626", "\u0649").replaceAll("\u0622", "\u0627").replaceAll("\u0623", "\u0627").replaceAll("\u0625", "\u0627");
        return out;
    }

    public String getContentText() {
        return contentText;
    }

    /**
     * Setters replace only their own field; they do not rerun the search or rebuild the
     * highlighted span.
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getSerchText() {
        return serchText;
    }

    public void setSerchText(String serchText) {
        this.serchText = serchText;
    }

    public int getSearchTextStartPosition() {
        return searchTextStartPosition;
    }

    public void setSearchTextStartPosition(int searchTextStartPosition) {
        this.searchTextStartPosition = searchTextStartPosition;
    }

    public int getSearchTextEndPosition() {
        return searchTextEndPosition;
    }

    public void setSearchTextEndPosition(int searchTextEndPosition) {
        this.searchTextEndPosition = searchTextEndPosition;
    }

    public SpannableString getSearchHighlightedSpan() {
        return searchHighlightedSpan;
    }

    public void setSearchHighlightedSpan(SpannableString searchHighlightedSpan) {
        this.searchHighlightedSpan = searchHighlightedSpan;
    }

}
