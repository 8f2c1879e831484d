/*
 * Shows the bookmarked pages of the PDF open in PDFActivity as a list and opens the tapped page.
 * onCreateView inflates the layout, then setBookmark reads the bookmark preference string and
 * keeps each page index i, from 0 up to the vertical PDF view's page count, whose "|i|" appears in
 * it. It then binds a fresh BookmarkListViewAdapter and switches between the list and the
 * empty-state layout. setBookmark uses the list and empty views found in onCreateView, so
 * refreshing through it only works once the view exists. All colors come from the ColorModel given
 * to the constructor.
 */
package com.melvolio.pdf;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.melvolio.core_module.PrefUtilsKt;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.pdf.necessary.utils.Settings;

import java.util.ArrayList;

public class ListViewFragment extends Fragment {
    private LinearLayout layoutLeftDrawer;
    private Activity activity;

    private ListView listViewBookmark;
    private BookmarkListViewAdapter bookmarkListViewAdapter;
    private ArrayList<Integer> bookmarkArrayList = new ArrayList<>();
    private View emptyView;
    private String theme;
    private TextView tvBookmark;
    private ColorModel colorModel;
    private PDFActivity pdfActivity;

    public ListViewFragment(ColorModel colorModel) {
        this.colorModel = colorModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resolved before setBookmark, since loadBookmarks and the item click handler both read
        // pdfActivity.
        setPdfActivity();
        // Read before setBookmark so the adapter is built with it.
        theme = Settings.Theme.getPDFTheme(getContext());

        View view = inflater.inflate(R.layout.pdf_list_layout, container, false);

        layoutLeftDrawer = view.findViewById(R.id.layoutLeftDrawer);
        listViewBookmark = view.findViewById(R.id.listViewBookmark);
        listViewBookmark.setFastScrollEnabled(true);
        emptyView = view.findViewById(R.id.layoutEmpty);
        TextView tvNoBookmark = emptyView.findViewById(R.id.tvNoBookmarkMessage);
        TextView tvNoBookmarkText = emptyView.findViewById(R.id.tvNoBookmarkText);
        // Needs only the list and empty views found above; the header and color setup that follow
        // do not affect it.
        setBookmark();

        tvBookmark = view.findViewById(R.id.tvBookmark);
        tvBookmark.setText(Constants.localizedString.getBookmark());


        int toolbarColor = colorModel.getToolbarColorInt();
        int toolbarTitleColor = colorModel.getToolbarTitleColorInt();
        int backgroundColor = colorModel.getBackgroundColorInt();
        int tvTitleColor = colorModel.getBackgroundTitleColorBoldInt();
        layoutLeftDrawer.setBackgroundColor(backgroundColor);
        tvBookmark.setBackgroundColor(toolbarColor);
        tvBookmark.setTextColor(toolbarTitleColor);
        tvNoBookmark.setTextColor(tvTitleColor);
        tvNoBookmarkText.setTextColor(tvTitleColor);

        return view;
    }

    private void setPdfActivity() {
        // Caches the host once. pdfActivity stays null when the host is not a PDFActivity;
        // loadBookmarks then fails inside its try and the list stays empty.
        if (this.activity == null) {
            this.activity = getActivity();
        }
        if (pdfActivity == null && this.activity instanceof PDFActivity) {
            pdfActivity = (PDFActivity) activity;
        }
    }

    void setBookmark() {
        setPdfActivity();
        loadBookmarks();
        // Each call builds a new adapter over the reloaded list and replaces the old one, so no
        // separate change notification is made.
        bookmarkListViewAdapter = new BookmarkListViewAdapter(getActivity(), bookmarkArrayList, theme, colorModel);
        listViewBookmark.setAdapter(bookmarkListViewAdapter);
        listViewBookmark.setOnItemClickListener((parent, v, position, id) ->
                pdfActivity.loadPageViewFragment(bookmarkArrayList.get(position)));
        emptyView();
    }

    private void emptyView() {
        // Shows the empty-state layout instead of the list when no page is bookmarked.
        if ((bookmarkArrayList != null) && (bookmarkArrayList.size() > 0)) {
            listViewBookmark.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listViewBookmark.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void loadBookmarks() {
        // Cleared first so repeated calls rebuild the list rather than append duplicates.
        bookmarkArrayList.clear();
        String bookmark = PrefUtilsKt.getStringPrefValue(getContext(), com.melvolio.pdf.necessary.utils.Constants.KEY_PDF_BOOKMARK);
        try {
            PDFView pdfView = pdfActivity.pdfViewVertical;
            for (int i = 0; i < pdfView.getPageCount(); i++) {
                // Delimiters on both sides stop one number matching inside another, e.g. "|1|" is
                // not found in "|12|".
                if (bookmark.contains("|" + i + "|")) {
                    bookmarkArrayList.add(i);
                }
            }
        } catch (Exception e) {

        }
    }
}
