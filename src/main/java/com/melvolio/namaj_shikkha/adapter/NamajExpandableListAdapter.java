/*
 * Backs an ExpandableListView of categories, each holding a list of entries. Each group row shows
 * the category title, the titles of its children joined with commas, and an expand icon. Each
 * child row shows one entry's title. Positions index straight into the given list and into each
 * category's entry list. Theme colours come from a ColorModel that is built once and cached;
 * loadTheme copies them into fields at the start of every group view, and child rows reuse those
 * fields. Tapping a group row toggles it through the parent list and swaps the icon.
 */
package com.melvolio.namaj_shikkha.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.melvolio.R;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.namaj_shikkha.entity.CategoryWithNamajShikkha;
import com.melvolio.namaj_shikkha.entity.EntityNamajShikkha;

import java.util.List;

public class NamajExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<CategoryWithNamajShikkha> data;

    /**
     * These are set only by loadTheme, so they stay 0 until getGroupView has run at least once.
     */
    private int cardColor,textColor,iconColor;
    private ColorUtils colorUtils;
    private ColorModel colorModel;

    public NamajExpandableListAdapter(Context context, List<CategoryWithNamajShikkha> data) {
        this._context = context;
        this.data = data;
    }

    /**
     * Looks up the category first, then its entry list; a position outside either list throws from
     * List.get.
     */
    @Override
    public EntityNamajShikkha getChild(int groupPosition, int childPosititon) {
        return this.data.get(groupPosition).getNamajData().get(childPosititon);
    }

    /**
     * The id is just the child position, so ids repeat across groups and shift when entries move;
     * hasStableIds returns false to match.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {


        // A recycled row is reused as is; a new one is inflated without a parent, so the layout
        // root's layout params are not applied.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this._context);
            convertView = inflater.inflate(R.layout.namaj_dua_child_view, null);
        }

        String text = data.get(groupPosition).getNamajData().get(childPosition).getTitle();

        TextView childText = convertView.findViewById(R.id.tvDuaListTitle);
        // textColor holds whatever the last group view loaded through loadTheme.
        childText.setTextColor(textColor);
        childText.setText(text);

        return convertView;
    }

    /**
     * Joins each child title with ", " between items: titles A, B and C give "A, B, C", and a
     * group with no children gives an empty builder.
     */
    public StringBuilder getChildrenTitles(int groupPosition) {

        List<EntityNamajShikkha> namajList = this.data.get(groupPosition).getNamajData();
        StringBuilder titles = new StringBuilder();

        for (int i = 0; i < namajList.size(); i++) {
            if (i > 0) {
                titles.append(", ");
            }
            titles.append(namajList.get(i).getTitle());
        }

        return titles;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.data.get(groupPosition)
                    .getNamajData().size();
    }

    @Override
    public int getGroupCount() {
        return this.data.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {

        // Runs on every group draw; the ColorModel is cached, so this only re-reads its colour
        // values.
        loadTheme();

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this._context);
            convertView = inflater.inflate(R.layout.namaj_dua_group_view, null);
        }

        String headerTitle = data.get(groupPosition).getCategory().getTitle();
        StringBuilder childrenTitles = getChildrenTitles(groupPosition);
        // The category id is kept as a string tag on the header view below; this adapter never
        // reads it back.
        String catId = String.valueOf(data.get(groupPosition).getCategory().getCat_id());

        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        TextView lblListDetails = convertView.findViewById(R.id.lblListDetails);
        ImageView ivExpand = convertView.findViewById(R.id.ivExpand);
        RelativeLayout relativeLayout = convertView.findViewById(R.id.relativeLayout);

        // The listener is replaced on every bind so it captures this bind's isExpanded and
        // groupPosition; a recycled row would otherwise toggle the wrong group.
        convertView.setOnClickListener(view -> OnIndicatorClick((ExpandableListView) parent,isExpanded,groupPosition,ivExpand));
        relativeLayout.setBackgroundColor(cardColor);
        lblListHeader.setTextColor(textColor);
        lblListDetails.setTextColor(textColor);
        ImageViewCompat.setImageTintList(ivExpand, ColorStateList.valueOf(iconColor));

        lblListHeader.setText(headerTitle);
        lblListDetails.setText(childrenTitles);

        lblListHeader.setTag(catId);
        return convertView;
    }

    /**
     * Acts on the state captured at bind time: an expanded group collapses and shows ic_collapsed,
     * any other group expands and shows ic_expanded.
     */
    private void OnIndicatorClick(ExpandableListView parent, boolean isExpanded, int groupPosition, ImageView ivExpand) {
        if (isExpanded){
            parent.collapseGroup(groupPosition);
            ivExpand.setImageResource(R.drawable.ic_collapsed);
        }else{
            parent.expandGroup(groupPosition);
            ivExpand.setImageResource(R.drawable.ic_expanded);
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    private ColorUtils getColorUtils() {
        if (this.colorUtils == null) {
            this.colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Builds the model from the context on first use and caches it, so every later loadTheme reads
     * the same instance.
     */
    private ColorModel getColorModel() {
        if (this.colorModel == null) {
            this.colorModel = getColorUtils().initColorModel(this._context);
        }
        return colorModel;
    }

    /**
     * Only three values are kept: the card takes the theme background colour, the text its bold
     * title colour and the icon its colourful title colour.
     */
    private void loadTheme(){
        cardColor = getColorModel().getBackgroundColorInt();
        int toolbarColor = getColorModel().getToolbarColorInt();
        int toolbarTextColor = getColorModel().getToolbarTitleColorInt();
        int backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        boolean isLightTheme = getColorUtils().willBeLight(backgroundColor);
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
