/*
 * Feeds an ExpandableListView, with categories as groups and their detail entries as children.
 * Children are looked up in a map keyed by each category's trimmed title. Rows are coloured from
 * the ColorModel, given a ripple background from DrawableUtils, and tagged with the category or
 * detail id as a string. Group headers show the text from
 * KitabulHajjActivity.instance.getTitle_2() rather than the category's title. A header is hidden
 * when its category has no children, and it is expanded as it is drawn whenever a search key was
 * passed in.
 */
package com.melvolio.hajj.kitab;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.hajj.db.EntityHajjCategories;
import com.melvolio.hajj.db.EntityHajjDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context _context;
    private final ArrayList<EntityHajjCategories> _listDataHeader; // header titles
    /**
     * Keys must equal the trimmed category titles, because getChild and getChildrenCount look
     * groups up that way.
     */
    private final HashMap<String, ArrayList<EntityHajjDetails>> _listDataChild;// child data in format of header title, child title
    private final ColorModel colorModel;
    /**
     * Null when the adapter is built with the first constructor, which leaves groups collapsed.
     */
    private String searchKey;
    private final DrawableUtils drawableUtils;

    public ExpandableListAdapter(Context context, ArrayList<EntityHajjCategories> listDataHeader,
                                 HashMap<String, ArrayList<EntityHajjDetails>> listChildData, ColorModel colorModel, DrawableUtils drawableUtils) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.colorModel = colorModel;
        this.drawableUtils = drawableUtils;
    }

    public ExpandableListAdapter(Context context, ArrayList<EntityHajjCategories> listDataHeader,
                                 HashMap<String, ArrayList<EntityHajjDetails>> listChildData, String searchKey, ColorModel colorModel, DrawableUtils drawableUtils) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.searchKey = searchKey;
        this.colorModel = colorModel;
        this.drawableUtils = drawableUtils;
    }

    @Override
    public EntityHajjDetails getChild(int groupPosition, int childPosititon) {
        // Precondition: each header's trimmed title is a key in the child map; a missing key makes
        // get return null, and this line then throws NullPointerException.
        return this._listDataChild.get(_listDataHeader.get(groupPosition).getTitle().trim()).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final EntityHajjDetails child = getChild(groupPosition, childPosition);
        final String childText = child.getTitle();
        final String childId = String.valueOf(child.getId());

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so layout params from the XML root are not applied; a
            // recycled convertView skips this step.
            convertView = infalInflater.inflate(R.layout.haz_list_item, null);
        }
        TextView txtListChild = convertView.findViewById(R.id.lblListItem);
        txtListChild.setText(childText);

        int backgroundColorInt = colorModel.getBackgroundColorInt();
        int backgroundColorSelectedInt = colorModel.getBackgroundColorSelectedInt();
        // A new ripple drawable is built on every bind, so rows do not share one drawable's state.
        txtListChild.setBackground(drawableUtils.getAdaptiveRippleDrawable(backgroundColorInt, backgroundColorSelectedInt));

        txtListChild.setTag(childId);
        txtListChild.setTextColor(colorModel.getBackgroundTitleColorInt());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(_listDataHeader.get(groupPosition).getTitle().trim()).size();
    }

    @Override
    public EntityHajjCategories getGroup(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final EntityHajjCategories categories = getGroup(groupPosition);
        categories.getTitle();
        final String headerId = String.valueOf(categories.getCat_id());
        //Header Detail
        TextView lblListHeader;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.haz_list_group, null);
        }
        lblListHeader = convertView.findViewById(R.id.lblListHeader);
        // Despite its name, this is the group's child count; a category with no children hides its
        // header text.
        int groupCount = getChildrenCount(groupPosition);
        if (groupCount == 0) {
            lblListHeader.setVisibility(View.GONE);
        } else {
            lblListHeader.setVisibility(View.VISIBLE);
        }

        int backgroundColorInt = colorModel.getBackgroundColorInt();
        int backgroundColorSelectedInt = colorModel.getBackgroundColorSelectedInt();
        lblListHeader.setBackground(drawableUtils.getAdaptiveRippleDrawable(backgroundColorInt, backgroundColorSelectedInt));

        // The header text comes from the activity, not from the category at this position.
        lblListHeader.setText((KitabulHajjActivity.instance.getTitle_2()));
        lblListHeader.setTextColor(colorModel.getBackgroundTitleColorInt());
        // Assumes the parent is the ExpandableListView itself; any other parent throws
        // ClassCastException.
        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        // While a search key is set, every group expands as it is drawn, so results open with
        // their children visible.
        if (!TextUtils.isEmpty(searchKey))
            mExpandableListView.expandGroup(groupPosition);
        // The category id, as a string, is kept on the header view.
        lblListHeader.setTag(headerId);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they change whenever the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
