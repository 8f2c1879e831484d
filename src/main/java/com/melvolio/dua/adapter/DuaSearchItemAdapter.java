/*
 * Shows dua items in a searchable list: a Filter matches items against the typed text off the main
 * thread, then copies the matches into the adapter's filtered list, and only that list drives
 * getCount and getView. Each row shows the item's title, highlighted with the current search text
 * and coloured from the ColorModel. A tap on a row's card goes to the DuaItemClick callback. The
 * highlight text is set separately through updateSearchText, so callers set it before filtering if
 * the new rows are to show it.
 */
package com.melvolio.dua.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.core_module.search.SearchUtils;
import com.melvolio.R;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.dua.DuaSearchKt;
import com.melvolio.model.DuaDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class DuaSearchItemAdapter extends ArrayAdapter<DuaDetailsItem> {
    private Context context;
    private List<DuaDetailsItem> duaDetailsItems;
    /**
     * Starts empty, so the adapter reports zero rows until a first filter pass has published; only
     * publishResults fills it.
     */
    private List<DuaDetailsItem> filteredDuaDetailsItems=new ArrayList<>();
    private DuaItemClick duaItemClick;
    private ColorModel colorModel;
    /**
     * Used only for highlighting in getView; setting it does not refresh rows, so the next getView
     * or notifyDataSetChanged is what picks it up.
     */
    private String searchText="";

    public DuaSearchItemAdapter(@NonNull Context context, List<DuaDetailsItem> DuaDetailsItems, ColorModel colorModel, DuaItemClick duaItemClick) {
        // The full list also goes to ArrayAdapter, but the row count and rows shown here come from
        // the filtered list.
        super(context, R.layout.item_dua_sub_category, DuaDetailsItems);
        this.context = context;
        this.duaDetailsItems = DuaDetailsItems;
        this.colorModel = colorModel;
        this.duaItemClick = duaItemClick;
    }

    public void updateSearchText(String searchText){
        this.searchText = searchText;
    }

    @Override
    public int getCount() {
        return filteredDuaDetailsItems.size();
    }

    private List<DuaDetailsItem> filteredList;

    @Nullable
    @Override
    public Filter getFilter() {
        // Each call builds a new filter; each filter pass fills a result list of its own.
        return new DuaDetailsItemFilter(this, duaDetailsItems);
    }

    /**
     * As android.widget.Filter does, this matches on a worker thread and publishes on the main
     * thread; originalList is the same list object the adapter was built with.
     */
    private class DuaDetailsItemFilter extends Filter {
        DuaSearchItemAdapter duaSearchItemAdapter;
        List<DuaDetailsItem> originalList;

        public DuaDetailsItemFilter(DuaSearchItemAdapter duaSearchItemAdapter, List<DuaDetailsItem> listDuaDetails) {
            this.duaSearchItemAdapter = duaSearchItemAdapter;
            this.originalList = listDuaDetails;
            filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Each pass builds its own result list, so no earlier matches stay and no other pass
            // shares it.
            final List<DuaDetailsItem> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // A null or empty constraint matches every item, so clearing the search shows the
            // whole list again.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // Surrounding spaces are trimmed, so " ab " is matched as "ab"; the match rule
                // itself belongs to DuaSearchKt.contains.
                final String filterPattern = constraint.toString().trim();
                for (final DuaDetailsItem duaDetailsItem : originalList) {
                    if (DuaSearchKt.contains(duaDetailsItem, filterPattern)) {
                        filteredList.add(duaDetailsItem);
                    }
                }
            }
            // results.values refers to this pass's own list, which publishResults copies into the
            // adapter's own list.
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Clearing first replaces rather than appends: a pass with 5 matches followed by a
            // pass with 2 leaves 2 rows.
            duaSearchItemAdapter.filteredDuaDetailsItems.clear();
            duaSearchItemAdapter.filteredDuaDetailsItems.addAll((List) results.values);
            // Makes the list call getCount and getView again over the new filtered list.
            duaSearchItemAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The position indexes the filtered list, in step with getCount.
        DuaDetailsItem quranDuaDetails = filteredDuaDetailsItems.get(position);

        // A fresh row is inflated on every call, not attached to parent, and the list adds it
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dua_sub_category, parent, false);

        //setCategoryName
        TextView tvTitle = view.findViewById(com.melvolio.dua.R.id.tvTitle);
        SpannableStringBuilder text = SpannableStringBuilder.valueOf(quranDuaDetails.getTitle());
        tvTitle.setText(SearchUtils.getHighlightedText2(text, searchText));
        tvTitle.setTextColor(colorModel.getBackgroundTitleColorInt());

        //setCardColor
        MaterialCardView cardView = view.findViewById(com.melvolio.dua.R.id.cardView);
        cardView.setCardBackgroundColor(colorModel.getBackgroundColorInt());

        // The lambda keeps this row's item, so a tap reports the item shown on that card.
        cardView.setOnClickListener(view1 -> duaItemClick.onItemClick(quranDuaDetails));

        LinearLayout layoutRoot = view.findViewById(R.id.layoutRoot);
        // An empty listener makes the root clickable, so taps on it outside the card are consumed
        // here and do nothing.
        layoutRoot.setOnClickListener(nullable -> {});

        return view;
    }

    public interface DuaItemClick {
        void onItemClick(DuaDetailsItem duaDetailsItem);
    }
}
