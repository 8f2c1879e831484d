/*
 * Binds a list of detail entries to grid cells. Each cell shows the trimmed title in the theme's
 * title colour over a ripple background, with a separator painted in the selected colour. A
 * ViewHolder stored as the cell's tag saves repeated findViewById calls on recycled cells. The
 * entry's id is set as the title view's tag, and GridViewFragment reads it back on click.
 */
package com.melvolio.hajj.kitab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.hajj.db.EntityHajjDetails;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    Context context;
    private final ArrayList<EntityHajjDetails> hajjItems;
    /**
     * A scratch field that each getView reassigns before use; it does not keep a holder per cell.
     */
    ViewHolder holder;
    private final ColorModel colorModel;
    private DrawableUtils drawableUtils;

    public GridViewAdapter(Context context, ArrayList<EntityHajjDetails> listDataHeader, ColorModel colorModel, DrawableUtils drawableUtils) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.hajjItems = listDataHeader;
        this.colorModel = colorModel;
        this.drawableUtils = drawableUtils;
    }

    @Override
    public int getCount() {
        return hajjItems.size();
    }

    @Override
    public Object getItem(int position) {
        return hajjItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            // Get the layout from haz_gridview_container.xml
            convertView = mInflater.inflate(R.layout.haz_gridview_container, parent, false);

            // Locate the views in haz_gridview_container.xml
            holder = new ViewHolder();
            holder.gridviewItem = convertView.findViewById(R.id.gridviewItem);
            holder.tvDuaTitle = convertView.findViewById(R.id.tvGridBase);
            holder.viewSeparator = convertView.findViewById(R.id.viewSeparator);

            convertView.setTag(holder);

        } else {

            // For a recycled cell, reuses the views found when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        int backgroundColorInt = colorModel.getBackgroundColorInt();
        int backgroundColorSelectedInt = colorModel.getBackgroundColorSelectedInt();

        // A new drawable per bind, so cells never share one drawable's ripple state.
        Drawable drawable = drawableUtils.getAdaptiveRippleDrawable(backgroundColorInt, backgroundColorSelectedInt);
        holder.gridviewItem.setBackground(drawable);

        // Capture position and set results to the TextViews
        holder.tvDuaTitle.setText(hajjItems.get(position).getTitle().trim());
        int backgroundTitleColorInt = colorModel.getBackgroundTitleColorInt();
        holder.tvDuaTitle.setTextColor(backgroundTitleColorInt);
        // The raw id object is stored; the click handler calls toString on it.
        holder.tvDuaTitle.setTag(hajjItems.get(position).getId());

        // The separator uses the selected colour, so it matches the pressed state of the ripple.
        holder.viewSeparator.setBackgroundColor(backgroundColorSelectedInt);

        return convertView;
    }

    class ViewHolder {
        LinearLayout gridviewItem;
        TextView tvDuaTitle;
        View viewSeparator;
    }
}
