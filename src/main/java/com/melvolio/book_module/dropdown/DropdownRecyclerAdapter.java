/*
 * Shows a list of strings, each parsed as HTML, as rows from dropdown_items, and tints row
 * backgrounds by a mode string given at construction. In "author" mode rows alternate between
 * tinted and clear. In "topics" mode the tint depends on the entry text, and any other mode leaves
 * the background untouched.
 */
package com.melvolio.book_module.dropdown;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.book_module.R;
import com.melvolio.book_module.utility.Utils;

import java.util.ArrayList;

public class DropdownRecyclerAdapter extends RecyclerView.Adapter<DropdownRecyclerAdapter.DropdownViewHolder> {

    private Activity activity;
    private ArrayList<String> items;
    /**
     * This value is compared with equals on every bind, so a null value throws
     * NullPointerException.
     */
    private String whichCategory;

    public DropdownRecyclerAdapter(Activity activity, ArrayList<String> items, String whichCategory) {
        this.activity = activity;
        this.items = items;
        this.whichCategory = whichCategory;
    }

    @NonNull
    @Override
    public DropdownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dropdown_items, parent, false);
        return new DropdownViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DropdownViewHolder holder, int position) {
        String id = items.get(position);
        // Entries flagged by Utils.isEmpty are replaced with an empty string before startsWith and
        // fromHtml use them.
        if (Utils.isEmpty(id)) {
            id = "";
        }
        Log.d("DREG", position + ". " + id);

        // Entries may carry markup and entities, which appear rendered rather than as raw text.
        holder.tvDropdownValue.setText(Html.fromHtml(id), TextView.BufferType.NORMAL);

        if (whichCategory.equals("author")) {
            // Even positions are tinted, so rows 0, 2 and 4 get the colour while rows 1 and 3 stay
            // clear.
            if (position % 2 == 0) {
                holder.tvDropdownValue.setBackgroundColor(activity.getResources().getColor(R.color.selectedColorTransparent));
            } else {
                holder.tvDropdownValue.setBackgroundColor(Color.TRANSPARENT);
            }
        } else if (whichCategory.equals("topics")) {
            // Topic entries starting with "&nbsp;" are treated as indented children and left
            // clear; others get the tint.
            if (id.startsWith("&nbsp;")) {
                holder.tvDropdownValue.setBackgroundColor(Color.TRANSPARENT);
            } else {
                holder.tvDropdownValue.setBackgroundColor(activity.getResources().getColor(R.color.selectedColorTransparent));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DropdownViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvDropdownValue;

        DropdownViewHolder(@NonNull View itemView) {
            super(itemView);
            // tvValue is the text view inside the dropdown_items card.
            tvDropdownValue = itemView.findViewById(R.id.tvValue);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
