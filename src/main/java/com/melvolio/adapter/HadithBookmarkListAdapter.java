/*
 * RecyclerView adapter for bookmarked hadiths: each row shows Arabic and Bangla titles and a
 * reference line, sized from a stored font size, with share and bookmark buttons. The bookmark
 * button removes the row's hadith and the entry at the same index in the bookmark list stored
 * under KEY_HADITH_BOOKMARK, saves that list and refreshes. The stored list must therefore be in
 * the same order as hadithItems. When no items are left, it tells the listener none are available.
 * Share opens a dialog whose OK button copies the row's text to the clipboard and offers it to a
 * share chooser.
 */
package com.melvolio.adapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.dua.listener.DuaRecyclerListener;
import com.melvolio.hadith.model.Hadith;
import com.melvolio.hadith.model.HadithRef;
import com.utils.Constants;
import com.utils.Utils;
import com.utils.prefs.MySharedPreference;

import java.util.ArrayList;
import java.util.List;

public class HadithBookmarkListAdapter extends RecyclerView.Adapter<HadithBookmarkListAdapter.HadithBookMarkListViewHolder> {
    /**
     * defTextSize is replaced in the constructor by the stored fontSize preference, which falls
     * back to 18.
     */
    private float defTextSize = 18, minTextSize = 10;
    private Context context;
    private List<Hadith> hadithItems;
    private DuaRecyclerListener hadithRecyclerListener;
    private int toolbarTextColor;
    private int backgroundColor;
    private int textColor;
    private int iconColor;
    /**
     * Reloaded from preferences on every bookmark click, so it reflects the stored list rather
     * than an earlier copy.
     */
    private ArrayList<String> bookmark;

    public HadithBookmarkListAdapter(Context context, List<Hadith> hadithDetails, DuaRecyclerListener hadithRecyclerListener, int toolbarTextColor, int backgroundColor, int textColor, int iconColor) {
        this.context = context;
        this.hadithItems = hadithDetails;
        this.hadithRecyclerListener = hadithRecyclerListener;
        this.toolbarTextColor = toolbarTextColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        // Read once here; a change to the preference takes effect only in a new adapter.
        defTextSize = Utils.getFloatTextSize(context, "fontSize", 18.0f);
    }

    @Override
    public HadithBookMarkListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hadith_bookmark_item_design, parent, false);
        return new HadithBookMarkListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HadithBookMarkListViewHolder holder, final int position) {

        // Sizes scale from defTextSize in sp: with 18, Arabic is 32.4, Bangla 20.88 and the
        // reference 20.34.
        holder.tvPagerTitleAr.setTextSize(defTextSize * 1.8f);
        holder.tvPagerTitleBn.setTextSize(defTextSize * 1.16f);
        holder.tvReference.setTextSize(defTextSize * 1.13f);

        // Listeners are set on every bind, replacing those left from the row's earlier position.
        holder.imgShare.setOnClickListener(view -> shareDialog(holder));
        holder.imgBookMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code here executes on main thread after user presses button
                bookmark = MySharedPreference.getArrayList(MySharedPreference.getInstance(context),
                        Constants.KEY_HADITH_BOOKMARK);

                if (bookmark != null) {

                    // Removes at the bind-time position; notifyDataSetChanged below rebinds all
                    // rows, so each listener picks up its new position.
                    hadithItems.remove(hadithItems.get(position));
                    // Uses the same index as above: the stored list must be ordered like
                    // hadithItems.
                    bookmark.remove(bookmark.get(position));
                    bookmark = new ArrayList<>(bookmark);

                    {
                        final MySharedPreference mySharedPreference = MySharedPreference.getInstance(context);
                        // Writes the shortened list back under the same key so the removal
                        // persists.
                        MySharedPreference.saveArrayList(mySharedPreference.edit(),
                                bookmark,
                                Constants.KEY_HADITH_BOOKMARK);

                    }
                    Toast.makeText(context, "সংরক্ষিত হাদীসের তালিকা হতে হাদীসটি সরানো  হল", Toast.LENGTH_SHORT).show();
                    // A full refresh rather than a single-item removal, so every row's position
                    // and divider are rebound.
                    notifyDataSetChanged();
                }
                // Only an emptied list leads to the listener call below; otherwise nothing more
                // happens.
                if (hadithItems.size() > 0 && getItemCount() > 0) {

                } else {
                    // Lets the host react to having no bookmarks left.
                    hadithRecyclerListener.isItemAvailable(false);
                }
            }

        });
        setUpHadith(holder, position);
    }

    private void setUpHadith(HadithBookMarkListViewHolder holder, int position) {
        // Stored titles contain literal backslash-n pairs; these become real line breaks before
        // trimming, and an empty title hides its view.
        String hadTitleAr = hadithItems.get(position).getTitleArabic();
        if (com.melvolio.book_module.utility.Utils.isEmpty(hadTitleAr)) {
            holder.tvPagerTitleAr.setVisibility(View.GONE);
        } else {
            holder.tvPagerTitleAr.setVisibility(View.VISIBLE);
            hadTitleAr = hadTitleAr.replace("\\n", "\n");
            holder.tvPagerTitleAr.setText(hadTitleAr.trim());
        }
        String hadTitleBn = hadithItems.get(position).getTitleBangla();
        if (com.melvolio.book_module.utility.Utils.isEmpty(hadTitleBn)) {
            holder.tvPagerTitleBn.setVisibility(View.GONE);
        } else {
            holder.tvPagerTitleBn.setVisibility(View.VISIBLE);
            hadTitleBn = hadTitleBn.replace("\\n", "\n");
            holder.tvPagerTitleBn.setText(hadTitleBn.trim());
        }

        List<HadithRef> hadithRefs = hadithItems.get(position).getHadithRefs();
        // Builds "-- " followed by each title, plus " - " and the localized number when it is
        // non-zero, joined by ", " with a trailing space. For example, refs (T1, 5) and (T2, 0)
        // give "-- T1 - 5, T2 " with the 5 localized.
        if (hadithRefs != null && hadithRefs.size() > 0) {
            StringBuilder reference = new StringBuilder("-- ");
            for (int i = 0; i < hadithRefs.size(); i++) {

                HadithRef hadithRef = hadithRefs.get(i);
                String title = hadithRef.getTitle();
                Integer referenceNumber = hadithRef.getReferenceNumber();
                String number = referenceNumber != 0 ? " - " + Utils.getLocalizedNumber(referenceNumber) : "";
                reference.append(title).append(number);

                if (i < hadithRefs.size() - 1) reference.append(", ");
                else reference.append(" ");
            }
            holder.tvReference.setText(reference);
            holder.tvReference.setVisibility(View.VISIBLE);
        } else {
            // Hides the reference when there is none; the branch above shows it again.
            holder.tvReference.setVisibility(View.GONE);
        }
        // The last row hides its divider so nothing trails the final item.
        if (hadithItems != null && position == hadithItems.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        }
        // Colors come from values given at construction and are applied on every bind.
        holder.root_layout.setBackgroundColor(backgroundColor);
        holder.tvPagerTitleAr.setTextColor(textColor);
        holder.tvPagerTitleBn.setTextColor(textColor);
        holder.tvReference.setTextColor(textColor);
        ImageViewCompat.setImageTintList(holder.imgBookMark, ColorStateList.valueOf(iconColor));
        ImageViewCompat.setImageTintList(holder.imgShare, ColorStateList.valueOf(iconColor));
    }

    @Override
    public int getItemCount() {
        return hadithItems.size();
    }

    private void shareDialog(HadithBookMarkListViewHolder holder) {

        // A confirm dialog: sharing happens only when OK is tapped, and the dialog then closes.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dua_dialog_others);
        dialog.setTitle("কপি পেস্ট অপশন");

        TextView txtOK = (TextView) dialog.findViewById(R.id.txtOK);
        txtOK.setOnClickListener(view -> {

            shareHadith(holder);
            dialog.dismiss();

        });
        dialog.show();
    }

    private void shareHadith(HadithBookMarkListViewHolder holder) {

        // Rebuilds the text from the holder's TextViews as last bound, with each non-empty part
        // followed by a blank line.
        String shareBody = getTvTxtNN(holder.tvPagerTitleAr) +
                getTvTxtNN(holder.tvPagerTitleBn) +
                getTvTxtNN(holder.tvReference);

        //copy clipboard
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text to the clipboard first, then also offers it to other apps through a
        // share chooser.
        ClipData clip = ClipData.newPlainText("article", shareBody);
        // getSystemService may return null; in that case the copy is skipped and only the share
        // runs.
        if (clipboard != null) clipboard.setPrimaryClip(clip);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, "Share using"));

    }

    private String getTvTxt(TextView tv) {
        return tv.getText().toString();
    }

    /**
     * Appends a blank line to non-empty text so parts stay separated; empty text contributes
     * nothing, so "A" and "" join to "A" followed by two newlines.
     */
    private String getTvTxtNN(TextView tv) {
        String txt = getTvTxt(tv);
        return (!com.melvolio.book_module.utility.Utils.isEmpty(txt)) ? txt + "\n\n" : "";
    }

    /**
     * Looks up each row's views once per holder, so binding does not repeat the lookups.
     */
    class HadithBookMarkListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPagerTitleAr, tvReference, tvPagerTitleBn;
        private ImageView imgPlus, imgMinus, imgShare, imgBookMark;
        private LinearLayoutCompat root_layout;
        private View divider;

        public HadithBookMarkListViewHolder(View itemView) {
            super(itemView);

            tvPagerTitleAr = itemView.findViewById(R.id.tvPagerTitleAr);
            tvReference = itemView.findViewById(R.id.tvReference);
            tvPagerTitleBn = itemView.findViewById(R.id.tvPagerTitleBn);
            imgPlus = itemView.findViewById(R.id.imgPlus);
            imgMinus = itemView.findViewById(R.id.imgMinus);
            imgShare = itemView.findViewById(R.id.imgShare);
            imgBookMark = itemView.findViewById(R.id.imgBookMark);
            root_layout = itemView.findViewById(R.id.root_layout);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
