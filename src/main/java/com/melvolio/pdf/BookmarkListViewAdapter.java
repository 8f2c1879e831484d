/*
 * Supplies a ListView with one row per bookmarked page: each row shows a localized "page" label
 * followed by the page number, colored from the ColorModel passed in. getView reuses recycled rows
 * through a ViewHolder kept in the row's tag, so child lookups run only when a row is first
 * inflated. The list is stored by reference, not copied, so rows reflect whatever the caller's
 * list holds when they are drawn.
 */
package com.melvolio.pdf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.pdf.necessary.utils.Utils;

import java.util.ArrayList;

public class BookmarkListViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Integer> bookmarkArrayList;
    private LayoutInflater mInflater;
    private String theme;
    /**
     * Read once at construction, so a language change after that is not picked up by this adapter
     * instance.
     */
    private boolean isBangla;
    private ColorModel colorModel;

    BookmarkListViewAdapter(Context context, ArrayList<Integer> bookmarkArrayList, String theme, ColorModel colorModel) {
        this.context = context;
        this.bookmarkArrayList = bookmarkArrayList;
        this.mInflater = LayoutInflater.from(context);
        this.theme = theme;
        this.colorModel = colorModel;
        this.isBangla = KotlinHelperKt.isBanglaLanguage();
    }

    @Override
    public int getCount() {
        return bookmarkArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the zero-based page index stored at that position.
        return bookmarkArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not page numbers, so an id moves with its row when the list
        // contents shift.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available, so a new row is inflated and its child
        // views cached in a ViewHolder tag; otherwise the cached holder is read back from the tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.pdf_bookmark_listview_container, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.lblList = view.findViewById(R.id.lblList);
            viewHolder.tvPageNo = view.findViewById(R.id.tvPageNo);
            viewHolder.viewBottom = view.findViewById(R.id.viewBottom);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Stored pages are zero-based and shown one-based below, e.g. a stored 0 shows as the page
        // label plus 1, written with the digits getLocalizedDigit returns for the current
        // language.
        int pageNumber = (int) bookmarkArrayList.get(position);

        String pageSerial = context.getResources().getString(isBangla ? R.string.bn_page_ : R.string.en_page_);
        Utils.setMyBanglaText(viewHolder.tvPageNo, pageSerial + KotlinHelperKt.getLocalizedDigit(pageNumber + 1));
        // Colors are applied on every call, recycled rows included, so a reused row never keeps
        // colors set elsewhere.
        int backgroundColor = colorModel.getBackgroundColorInt();
        int tvTitleColor = colorModel.getBackgroundTitleColorBoldInt();
        int bottomLineColor = colorModel.getMenuSeparatorColorInt();
        viewHolder.lblList.setBackgroundColor(backgroundColor);
        viewHolder.tvPageNo.setTextColor(tvTitleColor);
        viewHolder.viewBottom.setBackgroundColor(bottomLineColor);
        return view;
    }

    // keep a reference to each view cached
    private class ViewHolder {
        private LinearLayout lblList;
        private TextView tvPageNo;
        private View viewBottom;
    }
}
