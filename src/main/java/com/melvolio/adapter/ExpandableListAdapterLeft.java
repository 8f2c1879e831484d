/*
 * Adapter for an ExpandableListView of dua categories and their duas, keyed by trimmed header
 * title. It runs in browse mode or search mode depending on which constructor is used. With a
 * non-empty searchKey, every group is expanded as it is drawn, and expanding no longer selects the
 * group, so drawing does not make the list jump. Groups with no children hide their header. Text
 * is set through Utils.setMyBanglaText, so the context must be an Activity.
 */
package com.melvolio.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.model.DuaCategoryItem;
import com.melvolio.model.DuaDetailsItem;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data source of an ExpandableListView of dua categories and their duas.
 */

public class ExpandableListAdapterLeft extends BaseExpandableListAdapter {
    /**
     * Must be an Activity: both view methods cast it for Utils.setMyBanglaText.
     */
    private Context _context;
    private ArrayList<DuaCategoryItem> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, ArrayList<DuaDetailsItem>> _listDataChild;
    private ExpandableListView expListView;
    /**
     * Null with the first constructor; null or empty means browse mode, anything else means search
     * mode.
     */
    private String searchKey;
    private int cardBackgroundColor;
    private int titleColor;
    private int subTitleColor;
    private int iconColor;

    /**
     * Browse-mode constructor: searchKey stays null.
     */
    public ExpandableListAdapterLeft(Context context, ArrayList<DuaCategoryItem> listDataHeader,
                                     HashMap<String, ArrayList<DuaDetailsItem>> listChildData,
                                     ExpandableListView expListView, int cardBackgroundColor, int titleColor, int subTitleColor, int iconColor) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.expListView = expListView;
        this.cardBackgroundColor = cardBackgroundColor;
        this.titleColor = titleColor;
        this.subTitleColor = subTitleColor;
        this.iconColor = iconColor;
    }

    /**
     * Search-mode constructor; a non-empty searchKey makes groups expand as soon as they are
     * drawn.
     */
    public ExpandableListAdapterLeft(Context context, ArrayList<DuaCategoryItem> listDataHeader,
                                     HashMap<String, ArrayList<DuaDetailsItem>> listChildData, String searchKey,
                                     ExpandableListView expListView, int cardBackgroundColor, int titleColor, int subTitleColor, int iconColor) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.searchKey = searchKey;
        this.expListView = expListView;
        this.cardBackgroundColor = cardBackgroundColor;
        this.titleColor = titleColor;
        this.subTitleColor = subTitleColor;
        this.iconColor = iconColor;
    }

    @Override
    public DuaDetailsItem getChild(int groupPosition, int childPosititon) {
        // Requires the header's trimmed title to be a key in the child map.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getTitle().trim()).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        DuaDetailsItem child = getChild(groupPosition, childPosition);
        String title = child.getTitle();
        String id = child.getId();
        if (convertView == null) {
            // The inflater is fetched as a system service and checked for null; a new row is built
            // only when it is present.
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                convertView = inflater.inflate(R.layout.dua_list_item, null);
            }
        }

        TextView txtListChild = null;
        if (convertView != null) {
            txtListChild = convertView.findViewById(R.id.tvDuaListTitle);
            txtListChild.setBackgroundColor(cardBackgroundColor);
            txtListChild.setTextColor(subTitleColor);
        }
        // The text goes through Utils.setMyBanglaText, which needs the context cast to Activity.
        Utils.setMyBanglaText((Activity) _context, txtListChild, title);
        // The tag holds the dua id, reset on each bind because rows are recycled.
        if (txtListChild != null) txtListChild.setTag(id);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getTitle().trim()).size();
    }

    @Override
    public DuaCategoryItem getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DuaCategoryItem group = getGroup(groupPosition);
        String groupId = group.getId();
        String headerTitle = group.getTitle();

        if (convertView == null) {
            convertView = ((LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.dua_list_group, null);
        }
        LinearLayout layout = convertView.findViewById(R.id.lblList);
        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        // An empty category hides both its container and its header, so only categories with duas
        // show a header.
        if (getChildrenCount(groupPosition) == 0) {
            layout.setVisibility(View.GONE);
            lblListHeader.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            lblListHeader.setVisibility(View.VISIBLE);
        }
        Utils.setMyBanglaText((Activity) _context, lblListHeader, headerTitle);
        lblListHeader.setBackgroundColor(cardBackgroundColor);
        lblListHeader.setTextColor(titleColor);

        // In search mode each draw expands the group, so matches show without tapping;
        // onGroupExpanded then skips selection to avoid scrolling on every draw.
        ExpandableListView listView = (ExpandableListView) parent;
        if (!TextUtils.isEmpty(searchKey)) listView.expandGroup(groupPosition);
        lblListHeader.setTag(groupId);
        return convertView;
    }

    /**
     * Selects the expanded group only in browse mode; in search mode groups expand during drawing,
     * and selecting each one would move the list.
     */
    @Override
    public void onGroupExpanded(final int groupPosition) {
        super.onGroupExpanded(groupPosition);
        //Set The Group you want in the position.
        if (TextUtils.isEmpty(searchKey)) this.expListView.setSelectedGroup(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
