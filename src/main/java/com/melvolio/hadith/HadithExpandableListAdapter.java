/*
 * Adapter for an ExpandableListView in which each group is a Tags entry and its children are the
 * Hadith list stored in a map under the group's trimmed title. Group views hide their card when
 * the group has no children, tint the expand icon, and handle their own clicks by expanding or
 * collapsing the group and swapping the icon. If the adapter was built with a non-empty search
 * key, each group expands as its view is bound. Child rows show a position prefix converted by
 * Utils.getBanglaNumber followed by the title, and carry the hadith id as a tag.
 */
package com.melvolio.hadith;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;

import com.melvolio.R;
import com.melvolio.hadith.model.Hadith;
import com.melvolio.hadith.model.Tags;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class HadithExpandableListAdapter extends BaseExpandableListAdapter {

    private ArrayList<Tags> _listDataGroup;
    /**
     * Keys must equal the group titles after trim(), or that group's children cannot be found.
     */
    private HashMap<String, ArrayList<Hadith>> _listDataChild;
    /**
     * Stays null with the first constructor, so groups are not auto-expanded.
     */
    private String searchKey;
    private int cardBackgroundColor, titleColor, subTitleColor, iconColor;

    // if no search key
    public HadithExpandableListAdapter(ArrayList<Tags> listDataGroup, HashMap<String, ArrayList<Hadith>> listDataChild, int cardBackgroundColor, int titleColor, int subTitleColor, int iconColor) {
        this._listDataGroup = listDataGroup;
        this._listDataChild = listDataChild;
        this.cardBackgroundColor=cardBackgroundColor;
        this.titleColor=titleColor;
        this.subTitleColor=subTitleColor;
        this.iconColor = iconColor;
    }


    // if search key
    public HadithExpandableListAdapter(ArrayList<Tags> listDataGroup, HashMap<String, ArrayList<Hadith>> listDataChild, int cardBackgroundColor, int titleColor, int subTitleColor, int iconColor, String searchKey) {
        this._listDataGroup = listDataGroup;
        this._listDataChild = listDataChild;
        this.searchKey = searchKey;
        this.cardBackgroundColor=cardBackgroundColor;
        this.titleColor=titleColor;
        this.subTitleColor=subTitleColor;
        this.iconColor = iconColor;
    }

    @Override
    public Hadith getChild(int groupPosition, int childPosititon) {
        // If no map entry matches the trimmed title, get returns null and the following .get call
        // throws; getChildrenCount catches this case, but this method does not.
        return this._listDataChild.get(this._listDataGroup.get(groupPosition).getTitle().trim())
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; hasStableIds returns false to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        String childText = "";
        String title;
        Hadith itemChild;
        String id = "";

        itemChild = getChild(groupPosition, childPosition);

        // Only the prefix is converted. For a position "3", Utils.getBanglaNumber receives "3. "
        // and the Bangla title follows it; an empty position gives just the title.
        title = Utils.getBanglaNumber(TextUtils.isEmpty(itemChild.getPosition()) ? "" : (itemChild.getPosition() + ". ")) + itemChild.getTitleBangla();
        childText = title;
        id = itemChild.getId();

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout params of the XML root are not applied.
            convertView = infalInflater.inflate(R.layout.hadith_list_item, null);
        }

        final TextView txtListChild = convertView
                .findViewById(R.id.lblListItem);

        txtListChild.setTextColor(subTitleColor);
        // The cast requires the list to be hosted in an Activity context.
        Utils.setMyBanglaText((Activity) parent.getContext(), txtListChild, childText);

        // Stores the hadith id on the row's text view so it can be read back from the view.
        txtListChild.setTag(id);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Any exception, such as a missing map key, counts as zero children, and getGroupView then
        // hides that group entirely.
        try {
           return  this._listDataChild.get(this._listDataGroup.get(groupPosition).getTitle().trim()).size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Tags getGroup(int groupPosition) {
        return this._listDataGroup.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataGroup.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String headerText;
        String id;
        Tags item = getGroup(groupPosition);
        headerText = item.getTitle();
        id = item.getCatId();

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.hadith_list_group, null);
        }

        final ImageView dropdownIndicatorImageView= convertView.findViewById(R.id.ivExpand);

        // The tint is reapplied on each bind because recycled views may come from another group.
        ImageViewCompat.setImageTintList(dropdownIndicatorImageView, ColorStateList.valueOf(iconColor));

        // The listener is replaced on every bind and uses the isExpanded value passed to this
        // bind.
        convertView.setOnClickListener(v -> OnIndicatorClick((ExpandableListView)  parent, isExpanded, groupPosition, dropdownIndicatorImageView));

        final TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        LinearLayout layout = convertView.findViewById(R.id.layoutGroup);
        CardView cardview = convertView.findViewById(R.id.expGroup);


        // A group with no children shows neither its card nor its layout, so it takes up no
        // visible space.
        if (getChildrenCount(groupPosition)==0){
            cardview.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }else {
            cardview.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        }
        Utils.setMyBanglaText((Activity) parent.getContext(), lblListHeader, headerText);
        // Expand group
        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        // With a search key, every group is expanded as soon as its header is bound, so matches
        // are shown without any clicks.
        if (!TextUtils.isEmpty(searchKey)) {
            mExpandableListView.expandGroup(groupPosition);
        }
        lblListHeader.setTag(id);
        cardview.setCardBackgroundColor(cardBackgroundColor);
        lblListHeader.setTextColor(subTitleColor);
        return convertView;
    }

    /**
     * An expanded group is collapsed and shows the collapsed icon; a collapsed group is expanded
     * and shows the expanded icon.
     */
    private void OnIndicatorClick(ExpandableListView mExpandableListView, boolean isExpanded, int groupPosition, ImageView dropdownIndicatorImageView) {
        if (isExpanded) {
            mExpandableListView.collapseGroup(groupPosition);
            dropdownIndicatorImageView.setImageResource(R.drawable.ic_collapsed);

        } else {
            mExpandableListView.expandGroup(groupPosition);
            dropdownIndicatorImageView.setImageResource(R.drawable.ic_expanded);

        }
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions that change when the data changes, so they are declared unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
