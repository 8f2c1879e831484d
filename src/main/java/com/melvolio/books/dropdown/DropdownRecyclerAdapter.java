/*
 * Shows a list of strings as HTML-rendered rows in a RecyclerView, inflating
 * R.layout.dropdown_items for each row and writing into its tvValue text view. The whichCategory
 * tag picks the background rule: alternating stripes for "author", or a tint chosen by indentation
 * for "topics".
 */
package com.melvolio.books.dropdown;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.books.utility.Utils;

import java.util.ArrayList;

public class DropdownRecyclerAdapter extends RecyclerView.Adapter<DropdownRecyclerAdapter.DropdownViewHolder> {

    private Activity activity;
    private ArrayList<String> items;
    /**
     * Only "author" and "topics" change backgrounds; with any other value a recycled row keeps
     * whatever background it last had.
     */
    private String whichCategory;

    public DropdownRecyclerAdapter(Activity activity, ArrayList<String> items, String whichCategory) {
        this.activity = activity;
        // Kept by reference, so changes the caller makes to the list appear once the adapter is
        // notified.
        this.items = items;
        this.whichCategory = whichCategory;
    }

    @Override
    public DropdownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dropdown_items, parent, false);
        return new DropdownViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DropdownViewHolder holder, int position) {
        String item = items.get(position);
        // Items that Utils.isEmpty reports as empty are replaced with "" before being rendered and
        // tested below.
        if (Utils.isEmpty(item))
            item = "";
        Log.d("DREG", position + ". " + item);
        // Items are parsed as HTML, so entity prefixes like &nbsp; render as spaces.
        holder.tvDropdownValue.setText(Html.fromHtml(item), TextView.BufferType.NORMAL);

        // Reformat background color
        if (whichCategory.equals("author")) {
            // Even positions get the tint and odd ones are cleared, e.g. rows 0 and 2 tinted and
            // row 1 transparent; both branches set a color because holders are reused across
            // positions.
            if ((position % 2) == 0)
                holder.tvDropdownValue.setBackgroundColor(activity.getResources().getColor(R.color.selectedColorTransparent));
            else
                holder.tvDropdownValue.setBackgroundColor(Color.TRANSPARENT);
        } else if (whichCategory.equals("topics")) {
            // Topic rows starting with &nbsp; are indented children and stay transparent, while
            // top-level topics get the tint.
            if (item.startsWith("&nbsp;"))
                holder.tvDropdownValue.setBackgroundColor(Color.TRANSPARENT);
            else
                holder.tvDropdownValue.setBackgroundColor(activity.getResources().getColor(R.color.selectedColorTransparent));
        }
    }


    @Override
    public int getItemCount() {
        // Reads the live list size, so the count matches whatever the list holds at layout time.
        return items.size();
    }

    class DropdownViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvDropdownValue;

        DropdownViewHolder(View itemView) {
            super(itemView);
            tvDropdownValue = itemView.findViewById(R.id.tvValue);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
