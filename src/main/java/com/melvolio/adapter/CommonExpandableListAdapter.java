/*
 * Backs an ExpandableListView of dua categories, each expanding to its duas. Headers come from a
 * list, and each header's duas come from a map keyed by the header's trimmed title, so every
 * lookup (child, count, summary) goes through that key. Group rows show the title, a comma-joined
 * summary of child titles and an expand icon, and they handle their own clicks to expand or
 * collapse. Expanding a group selects it in the list the adapter was built with.
 */
package com.melvolio.adapter;

import android.app.Activity;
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
import com.melvolio.model.DuaCategoryItem;
import com.melvolio.model.DuaDetailsItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Colors are fixed at construction and applied to the row views on each bind, so recycled rows are
 * recolored every time.
 */
public class CommonExpandableListAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    /**
     * Keyed by trimmed header title; every header in listDataHeader needs an entry here for
     * getChild and getChildrenCount to resolve.
     */
    private HashMap<String, ArrayList<DuaDetailsItem>> listDataChild;
    private ArrayList<DuaCategoryItem> listDataHeader;
    /**
     * Held so onGroupExpanded can select the group that was just expanded.
     */
    private ExpandableListView expListView;
    private int cardBackgroundColor;
    private int titleColor;
    private int subTitleColor;
    private int iconColor;

    public CommonExpandableListAdapter(Activity activity, ExpandableListView expListView, ArrayList<DuaCategoryItem> listDataHeader,
                                       HashMap<String, ArrayList<DuaDetailsItem>> listChildData, int cardBackgroundColor, int titleColor, int subTitleColor, int iconColor) {
        this.activity = activity;
        this.expListView = expListView;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
        this.cardBackgroundColor = cardBackgroundColor;
        this.titleColor = titleColor;
        this.subTitleColor = subTitleColor;
        this.iconColor = iconColor;
    }

    @Override
    public DuaDetailsItem getChild(int groupPosition, int childPosititon) {
        // Resolves the group's trimmed title to its child list, then indexes into it; both the
        // header and the child position must exist.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition).getTitle().trim()).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Inflates only when no recycled view is passed in; a reused view is simply rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.namaj_dua_child_view, null);
        }
        DuaDetailsItem child = getChild(groupPosition, childPosition);
        String title = child.getTitle();
        String id = child.getId();
        TextView txtDuaTitle = convertView.findViewById(R.id.tvDuaListTitle);
        txtDuaTitle.setTextColor(titleColor);
        txtDuaTitle.setText(title);
        // The title view carries the dua id in its tag, reset on each bind because rows are
        // recycled.
        txtDuaTitle.setTag(id);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The key is the trimmed title, as DuaActivity stores it and as in getChild and
        // getChildrenTitles, so the count and lookups agree.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition).getTitle().trim()).size();
    }

    @Override
    public DuaCategoryItem getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.namaj_dua_group_view, null);
        }
        DuaCategoryItem group = getGroup(groupPosition);
        String title = group.getTitle();
        // Summary of all child titles shown under the header, for example "A, B, C".
        StringBuilder titles = getChildrenTitles(groupPosition);
        String id = String.valueOf(group.getId());

        TextView groupHeaderTitle = convertView.findViewById(R.id.lblListHeader);
        TextView groupDetails = convertView.findViewById(R.id.lblListDetails);
        ImageView ivExpand = convertView.findViewById(R.id.ivExpand);
        RelativeLayout rlMain = (convertView).findViewById(R.id.relativeLayout);

        // The position lives in the tag because a recycled row may now belong to another group;
        // expandView reads it back at click time.
        convertView.setTag(groupPosition);

        // Each bind replaces this listener, so the captured isExpanded is the group's state at the
        // latest bind.
        convertView.setOnClickListener(v -> expandView(isExpanded, (ExpandableListView) parent, ivExpand, v));

        // Picks the icon from the expansion state passed in for this bind.
        if (isExpanded) {
            ivExpand.setImageResource(R.drawable.ic_collapsed);
        } else ivExpand.setImageResource(R.drawable.ic_expanded);

        rlMain.setBackgroundColor(cardBackgroundColor);
        groupHeaderTitle.setTextColor(titleColor);
        groupDetails.setTextColor(subTitleColor);
        ImageViewCompat.setImageTintList(ivExpand, ColorStateList.valueOf(iconColor));
        groupHeaderTitle.setText(title);
        groupDetails.setText(titles);
        groupHeaderTitle.setTag(id);
        return convertView;
    }

    private void expandView(boolean isExpanded, ExpandableListView parent, ImageView ivExpand, View v) {
        // Takes the position from the tag set in getGroupView rather than from a captured value.
        int groupPosition = (Integer) v.getTag();
        OnIndicatorClick(parent, isExpanded, groupPosition, ivExpand);
    }

    /**
     * Toggles the group: an expanded group collapses, otherwise it expands, and the icon is
     * swapped at once.
     */
    private void OnIndicatorClick(final ExpandableListView parent, boolean isExpanded, final int groupPosition, ImageView ivExpand) {
        if (isExpanded) {
            parent.collapseGroup(groupPosition);
            ivExpand.setImageResource(R.drawable.ic_collapsed);
        } else {
            parent.expandGroup(groupPosition);
            ivExpand.setImageResource(R.drawable.ic_expanded);
        }
    }

    /**
     * Besides the base behaviour, selects the expanded group in expListView so it moves into view.
     */
    @Override
    public void onGroupExpanded(final int groupPosition) {
        super.onGroupExpanded(groupPosition);
        //Set The Group you want in the position.
        this.expListView.setSelectedGroup(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public StringBuilder getChildrenTitles(int groupPosition) {
        // Unlike getChildrenCount, this tolerates a missing map entry and yields an empty summary.
        ArrayList<DuaDetailsItem> lists = this.listDataChild.get(this.listDataHeader.get(groupPosition).getTitle().trim());
        StringBuilder sb = new StringBuilder();
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                // The separator goes before every title except the first: titles A, B, C give "A,
                // B, C", and no titles give an empty string.
                if (i > 0) sb.append(", ");
                sb.append(lists.get(i).getTitle());
            }
        }
        return sb;
    }
}
