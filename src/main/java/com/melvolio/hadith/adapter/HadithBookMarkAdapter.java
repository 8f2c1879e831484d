/*
 * Shows a list of Hadith entries as RecyclerView cards, each showing the entry's Bangla title,
 * with one background color and one text color applied to every row. onCreateViewHolder inflates
 * the group-row layout and hands the view holder the click listener given to the constructor. The
 * holder hides the expand icon and reports each tap to that listener as the row's adapter
 * position. onBindViewHolder and getItemCount read the list passed to the constructor, so they
 * always reflect its current contents.
 */
package com.melvolio.hadith.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.hadith.model.Hadith;
import com.melvolio.settings_screen.RecyclerClickListener;

import java.util.List;

public class HadithBookMarkAdapter extends RecyclerView.Adapter<HadithBookMarkAdapter.HadithBookMarkAdapterViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so changes made to it elsewhere appear
     * here only after the adapter is notified.
     */
    private List<Hadith> hadiths;
    private int backColor, textColor;
    private RecyclerClickListener clickListener;

    public HadithBookMarkAdapter(List<Hadith> hadiths, int backColor, int textColor, RecyclerClickListener clickListener) {
        this.hadiths = hadiths;
        this.backColor = backColor;
        this.textColor = textColor;
        this.clickListener = clickListener;
    }

    @Override
    public HadithBookMarkAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hadith_list_group, parent, false);
        return new HadithBookMarkAdapterViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(HadithBookMarkAdapter.HadithBookMarkAdapterViewHolder holder, int position) {
        // Only the Bangla title is shown; a null title leaves the row blank.
        holder.textView.setText(hadiths.get(position).getTitleBangla());
        holder.layout.setBackgroundColor(backColor);
        holder.textView.setTextColor(textColor);
    }

    @Override
    public int getItemCount() {
        return hadiths.size();
    }

    class HadithBookMarkAdapterViewHolder extends RecyclerView.ViewHolder {

        private CardView layout;
        private TextView textView;
        private ImageView imageView;
        private RecyclerClickListener listener;

        public HadithBookMarkAdapterViewHolder(View itemView, RecyclerClickListener clickListener) {
            super(itemView);
            textView = itemView.findViewById(R.id.lblListHeader);
            imageView = itemView.findViewById(R.id.ivExpand);
            layout = itemView.findViewById(R.id.expGroup);
            // The expand icon is hidden so the reused group-row layout shows only the title.
            imageView.setVisibility(View.GONE);
            listener = clickListener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or before layout, and that value reaches clickItem as is.
                    listener.clickItem(getAdapterPosition());
                }
            });
        }

    }

}
