/*
 * Builds the chapter grid's cells, one name per MakhrajDataModel. The highlight comes from the
 * shared static Constants.SELECTED_POSITION, so a cell changes colour only when the grid binds it
 * again. Each tap sends its position to the listener.
 */
package com.melvolio.makhraj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.makhraj.model.MakhrajDataModel;
import com.melvolio.makhraj.utils.Constants;
import com.utils.listeners.ItemClickListener;

import java.util.ArrayList;

/**
 * The items of a recited chapter; a tap plays from that item, and the item being recited
 * (SELECTED_POSITION) is drawn in the highlight colour.
 */
public class GridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<MakhrajDataModel> items;
    private final ItemClickListener listener;
    private final int backgroundColor;
    private final int textColor;
    /**
     * Used as the highlight colour of the selected item's text.
     */
    private final int iconColor;

    public GridAdapter(Context context, ArrayList<MakhrajDataModel> items, ItemClickListener listener, int backgroundColor, int toolbarTitleColor, int textColor, int iconColor) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps the last text, colour and click handler it was given, so each is
        // set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.m_singal_item, parent, false);
        MakhrajDataModel item = items.get(position);
        TextView word = view.findViewById(R.id.wordTextView);
        word.setText(item.getName());
        // The colour is set in both branches so a recycled cell drops an old highlight. With
        // SELECTED_POSITION at -1 no cell is highlighted, because positions start at 0.
        word.setTextColor(position == Constants.SELECTED_POSITION ? iconColor : textColor);
        view.setBackgroundColor(backgroundColor);
        // A new lambda is attached on every bind, so a recycled cell reports its current position
        // and not the one it was first made for.
        view.setOnClickListener(v -> listener.click(position));
        return view;
    }
}
