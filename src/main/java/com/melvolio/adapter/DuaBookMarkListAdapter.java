/*
 * Shows the saved duas in a RecyclerView, binding each item's title, Arabic text, transliteration,
 * meaning, source and details into one row and hiding each section whose value is empty. The
 * colors passed to the constructor tint the row's text and icons on every bind. The play button
 * plays a raw resource when one matches the item's audio name. Otherwise it plays a local mp3,
 * first starting a download with a progress dialog when the file is absent. Share builds text from
 * the row's current views. The bookmark button removes the item from both the adapter list and the
 * stored bookmark list, and tells the listener once no items remain.
 */
package com.melvolio.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.dua.listener.DuaRecyclerListener;
import com.melvolio.model.DuaDetailsItem;
import com.utils.AudioPlayer.AudioPlayer;
import com.utils.Constants;
import com.utils.FileUtils;
import com.utils.ShareDialogue.ShareDialog;
import com.utils.Utils;
import com.utils.complete_listener.OnProgressListenerFile;
import com.utils.download_progressBar.DownloadProgressBar;
import com.utils.downloder_zip.Downloader;
import com.utils.prefs.MySharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are created from one layout and rebound entirely in onBindViewHolder, so every view that a
 * branch hides is also explicitly shown again in the other branch, because recycled holders keep
 * their previous state.
 */
public class DuaBookMarkListAdapter extends RecyclerView.Adapter<DuaBookMarkListAdapter.DuaBookMarkListViewHolder> {

    /**
     * Backing list. The bookmark click removes from it directly, so it is expected to be mutable
     * and to share its order with the stored bookmark list.
     */
    private List<DuaDetailsItem> duaDetailsItems;
    /**
     * Receives isItemAvailable(false) after a removal leaves the list empty.
     */
    private DuaRecyclerListener duaRecyclerListener;
    private Context context;
    /**
     * Reloaded from shared preferences on every bookmark click, so it holds only the most recently
     * loaded copy.
     */
    private ArrayList<String> bookmark;

    /**
     * Colors are plain ARGB ints applied as-is. The three colors besides text and icon are stored
     * but not read in this adapter.
     */
    private int backgroundColor;
    private int toolbarColor;
    private int toolbarTitleColor;
    private int textColor;
    private int iconColor;

    public DuaBookMarkListAdapter(Context context, List<DuaDetailsItem> duaDetailsItems, DuaRecyclerListener duaRecyclerListener, int backgroundColor, int toolbarColor, int toolbarTitleColor, int textColor, int iconColor) {
        this.context = context;
        this.duaDetailsItems = duaDetailsItems;
        this.duaRecyclerListener = duaRecyclerListener;
        this.backgroundColor = backgroundColor;
        this.toolbarColor = toolbarColor;
        this.toolbarTitleColor = toolbarTitleColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
    }

    /**
     * Inflates without attaching (false), because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public DuaBookMarkListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.dua_book_mark_item_design, parent, false);
        return new DuaBookMarkListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DuaBookMarkListViewHolder holder, final int position) {

        //=====================set Color
        holder.tvPagerTitle.setTextColor(textColor);
        // Colors are reset on every bind so that a recycled row never keeps a tint from an earlier
        // theme.
        holder.tvPagerDua.setTextColor(textColor);
        holder.tvPagerTrans.setTextColor(textColor);
        holder.tvPagerMeaning.setTextColor(textColor);
        holder.tvPagerSource.setTextColor(textColor);
        holder.duaFojilotName.setTextColor(textColor);
        holder.duaFojilot.setTextColor(textColor);

        // Icons are tinted through ImageViewCompat so that the tint also applies on older API
        // levels.
        ImageViewCompat.setImageTintList(holder.imgPlay, ColorStateList.valueOf(iconColor));
        ImageViewCompat.setImageTintList(holder.imgShare, ColorStateList.valueOf(iconColor));
        ImageViewCompat.setImageTintList(holder.imgBookmark, ColorStateList.valueOf(iconColor));
//        =========================end color======================


        holder.tvPagerTitle.setText(duaDetailsItems.get(position).getTitle().trim());

        // Extra line spacing (1.5 extra pixels, times 1.5) is added only when Bangla fonts are
        // reported as unsupported. The same check repeats for each text section below.
        if (!Constants.isBanglaFontSupported)
            holder.tvPagerTitle.setLineSpacing(1.5f, 1.5f);


        /*-------dua------*/
        if (TextUtils.isEmpty(duaDetailsItems.get(position).getDua())) {
            // A null or empty Arabic text hides the view, so no typeface is loaded for it.
            holder.tvPagerDua.setVisibility(View.GONE);
        } else {
            holder.tvPagerDua.setVisibility(View.VISIBLE);

            // The typeface is created from assets on each bind of a row that has Arabic text.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/arabic/noorehuda.ttf");
            holder.tvPagerDua.setTypeface(tf);
            String dua = (duaDetailsItems.get(position).getDua().trim());
            // Adapt the Arabic text to the IndoPak script
            if (Utils.isIndoPakSupported()) {
                // For IndoPak script, certain marks, the comma and one specific word sequence are
                // replaced with their IndoPak forms, in this order, before display.
                dua = dua.replace("\u06df", "\u0652");
                dua = dua.replace("\u06ed", "\u06e2");
                dua = dua.replace("\u060c", "\'");
                dua = dua.replace("\u0627\u0644\u0644\u0647", "\u0627\u0644\u0644\u0651\u0670\u06c1");

            }
            holder.tvPagerDua.setText(dua);


        }

        /*----transliteration----*/
        if (TextUtils.isEmpty(duaDetailsItems.get(position).getTransliteration())) {
            holder.tvPagerTrans.setVisibility(View.GONE);
        } else {
            holder.tvPagerTrans.setVisibility(View.VISIBLE);
            holder.tvPagerTrans.setText(duaDetailsItems.get(position).getTransliteration().trim());
            if (!Constants.isBanglaFontSupported)
                holder.tvPagerTrans.setLineSpacing(1.5f, 1.5f);
        }


        /*----meaning----*/
        if (!com.melvolio.book_module.utility.Utils.isEmpty(duaDetailsItems.get(position).getMeaning()) && !duaDetailsItems.get(position).getMeaning().equals("null")) {
            // Meaning is shown only when it is non-empty and is not the literal string "null".
            // Text that contains HTML tags is parsed into spans, and any other text is wrapped as
            // plain text.
            String meaningText = duaDetailsItems.get(position).getMeaning().trim();
            SpannableStringBuilder meaningBuilder = null;

            if (Utils.hasHTMLTags(meaningText)) {
                meaningBuilder = new SpannableStringBuilder(com.dorrovia.tos.quran.necessary.Utils.fromHtml(meaningText));
            } else {
                meaningBuilder = new SpannableStringBuilder(meaningText);
            }

            holder.tvPagerMeaning.setVisibility(View.VISIBLE);
            holder.tvPagerMeaning.setText(meaningBuilder);
            if (!Constants.isBanglaFontSupported)
                holder.tvPagerMeaning.setLineSpacing(1.5f, 1.5f);
        } else {
            holder.tvPagerMeaning.setVisibility(View.GONE);
        }


        /*----source----*/
        if (com.melvolio.book_module.utility.Utils.isEmpty(duaDetailsItems.get(position).getSource()) || duaDetailsItems.get(position).getSource().trim().equals("null")) {
            // Source is hidden when it is empty or trims to "null". Unlike meaning, it is trimmed
            // before the comparison.
            holder.tvPagerSource.setVisibility(View.GONE);
        } else {
            holder.tvPagerSource.setVisibility(View.VISIBLE);
            holder.tvPagerSource.setText(duaDetailsItems.get(position).getSource().trim());
            if (!Constants.isBanglaFontSupported)
                holder.tvPagerSource.setLineSpacing(1.5f, 1.5f);
        }

        /*--------------Fojilot--------------*/
        if (com.melvolio.book_module.utility.Utils.isEmpty(duaDetailsItems.get(position).getBenefit()) || duaDetailsItems.get(position).getBenefit().equals("null")) {
            // The details label and its body are shown and hidden together. The label is in Bangla
            // only when the language code is "bn".
            holder.duaFojilotName.setVisibility(View.GONE);
            holder.duaFojilot.setVisibility(View.GONE);
        } else {
            holder.duaFojilotName.setVisibility(View.VISIBLE);
            holder.duaFojilot.setVisibility(View.VISIBLE);
            if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE.equals("bn")) {
                holder.duaFojilotName.setText("বিস্তারিত");
            } else {
                holder.duaFojilotName.setText("Details");
            }


            // Both branches set the same text. They differ only in the extra line spacing.
            String fojilot = duaDetailsItems.get(position).getBenefit().trim();

            if (Constants.isBanglaFontSupported) {
                holder.duaFojilot.setText(fojilot);
            } else {
                holder.duaFojilot.setText(fojilot);
                holder.duaFojilot.setLineSpacing(1.5f, 1.5f);

            }
        }

        /*-----------onclick----------*/
        int soundPath = getResourceID("raw", duaDetailsItems.get(position).getAudio(), 0);
        // The play icon is hidden when there is no audio name. Otherwise a matching raw resource,
        // or an mp3 already on disk, shows the play icon, and a missing file shows the download
        // icon.
        if (com.melvolio.book_module.utility.Utils.isEmpty(duaDetailsItems.get(position).getAudio())) {
            holder.imgPlay.setVisibility(View.GONE);
        } else {
            holder.imgPlay.setVisibility(View.VISIBLE);
            if (soundPath == 0) {
                if (!FileUtils.fileExists(duaDetailsItems.get(position).getAudio() + ".mp3"))
                    holder.imgPlay.setImageResource(R.drawable.download);
                else
                    holder.imgPlay.setImageResource(R.drawable.play);
            } else
                holder.imgPlay.setImageResource(R.drawable.play);
        }

        // The lambda captures soundPath and position from this bind. Any exception thrown while
        // playing or downloading is printed and swallowed, so a tap never crashes the list.
        holder.imgPlay.setOnClickListener(v -> {
            try {

                if (soundPath != 0) {
                    AudioPlayer.play(context, soundPath, holder.imgPlay, iconColor);
                } else {
                    // The mp3 name is trimmed here. The existence check used for the icon above
                    // uses the untrimmed name.
                    String currentFileName = duaDetailsItems.get(position).getAudio().trim() + ".mp3";
                    if (!FileUtils.fileExists(currentFileName)) {
                        if (Utils.hasConnection(context)) {
                            // A new progress dialog is built for each download. The callbacks
                            // below show it, update it and dismiss it.
                            DownloadProgressBar downloadProgressBar = new DownloadProgressBar.Builder(context).build();
                            Downloader.downloadDuaFile(currentFileName, holder.imgPlay, duaDetailsItems.get(position), iconColor, new OnProgressListenerFile() {
                                @Override
                                public void startDownload() {
                                    downloadProgressBar.show();
                                    downloadProgressBar.setLayoutConnectingVisibility(View.GONE);
                                    downloadProgressBar.setLayoutDownloadingVisibility(View.VISIBLE);
                                }

                                @Override
                                public void downloadProgress(int progress, double downloadCount) {

                                    // The MB text scales the total size by the percentage. For
                                    // example, downloadCount 5242880 bytes at progress 40 gives
                                    // size 5.00, so the text reads "( 2.00 / 5.00 ) MB" with
                                    // localized digits.
                                    downloadProgressBar.updateProgress(progress);

                                    String currentDownloaded = String.format("%.02f", (size(downloadCount) * (double) progress / 100.0));
                                    String totalDownloaded = String.format("%.02f", size(downloadCount));

                                    downloadProgressBar.setOutOfMbText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber("( " + currentDownloaded + " / " + totalDownloaded + " ) MB", com.melvolio.core_module.localization.Constants.localizedString));
                                    downloadProgressBar.setOutOfText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(progress + "/100", com.melvolio.core_module.localization.Constants.localizedString));
                                }

                                @Override
                                public void downloadError(String error) {
                                    // On error the dialog is closed and a short toast is shown. No
                                    // retry is made.
                                    downloadProgressBar.dismiss();
                                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void downloadSuccess() {
                                    downloadProgressBar.dismiss();
                                    Toast.makeText(context, "Downloaded", Toast.LENGTH_SHORT).show();
                                }

                                // The three unzip callbacks have empty bodies.
                                @Override
                                public void unZipStart() {
                                }

                                @Override
                                public void unZipError(String error) {
                                }

                                @Override
                                public void unZipSuccess() {
                                }
                            });
                        } else {
                            // With no connection, only a long toast is shown before execution
                            // continues to the path below.
                            Toast.makeText(context, "Network Connection Disabled. Please Check Your Connection.", Toast.LENGTH_LONG).show();
                        }
                    }
                    // The full path joins the root directory, the dua directory and the mp3 name,
                    // and that file is then handed to the player.
                    String filePath = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + Constants.DUA_DIRECTORY + currentFileName;
                    AudioPlayer.play(filePath, holder.imgPlay, iconColor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The share text is read from the row's views at click time, so it matches what is
        // displayed, including any IndoPak replacements.
        holder.imgShare.setOnClickListener(v -> {
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.showShareDialog(context, getCurrentPageText(context, holder));

        });

        holder.imgBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removes the same index from the adapter list and from the stored bookmark list.
                // This relies on both lists keeping the same order. The new list is saved back
                // under the same key.
                bookmark = MySharedPreference.getArrayList(MySharedPreference.getInstance(context), Constants.KEY_DUA_BOOKMARK);
                if (bookmark != null) {
                    duaDetailsItems.remove(duaDetailsItems.get(position));
                    bookmark.remove(bookmark.get(position));
                    bookmark = new ArrayList<>(bookmark);
                    MySharedPreference.saveArrayList(MySharedPreference.getInstance(context).edit(), bookmark, Constants.KEY_DUA_BOOKMARK);
                    Toast.makeText(context, "সংরক্ষিত দু'আর তালিকা হতে দু'আটি সরানো  হল", Toast.LENGTH_SHORT).show();
                    // A full refresh rebinds every row, so each row's click lambdas capture
                    // positions that are current again after the removal.
                    notifyDataSetChanged();
                }
                // Checks emptiness after the possible removal, so the listener is told only when
                // the final item is gone.
                if (duaDetailsItems.size() <= 0 || getItemCount() <= 0) {
                    duaRecyclerListener.isItemAvailable(false);
                }
            }
        });
        // The last item has no divider below it
        if (duaDetailsItems != null) {
            // Only the last row hides its divider. For example, with 3 items the divider at
            // position 2 is hidden and the one at position 1 is shown.
            if (position == duaDetailsItems.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Joins the title with each non-empty section, separated by blank lines, in display order, and
     * ends with a store link built from the app's package name. A view hidden with GONE still
     * counts here if it holds text from an earlier bind.
     */
    private String getCurrentPageText(Context context, DuaBookMarkListViewHolder holder) {

        String textSaddleModify =
                holder.tvPagerTitle.getText().toString();

        if (!TextUtils.isEmpty(holder.tvPagerDua.getText().toString())) {
            textSaddleModify = textSaddleModify + "\n\n" + holder.tvPagerDua.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(holder.tvPagerTrans.getText().toString())) {
            textSaddleModify = textSaddleModify + "\n\n" + holder.tvPagerTrans.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(holder.tvPagerMeaning.getText().toString())) {
            textSaddleModify = textSaddleModify + "\n\n" + holder.tvPagerMeaning.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(holder.tvPagerSource.getText().toString())) {
            textSaddleModify = textSaddleModify + "\n\n" + holder.tvPagerSource.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(holder.duaFojilot.getText().toString())) {
            textSaddleModify = textSaddleModify + "\n\n" + holder.duaFojilot.getText().toString().trim();
        }

        textSaddleModify = textSaddleModify + "\n\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName();

        return textSaddleModify;

    }

    /**
     * Looks up a resource by name in the given type folder, using the app's package name. A
     * result of 0 means not found, and the default is returned instead.
     */
    private int getResourceID(String folder, String key, int defaultValue) {

        String packageName = context.getPackageName();
        int resId = context.getResources().
                getIdentifier(key, folder, packageName);

        // getIdentifier returns 0 when no resource has that name. With a default of 0, the caller
        // then falls back to a downloaded file.
        return (resId != 0x0000) ? resId : defaultValue;
    }

    /**
     * Converts bytes to megabytes by dividing by 1048576. For example, 3145728 gives 3.0.
     */
    public double size(double d) {
        return d / (1024 * 1024);
    }

    @Override
    public int getItemCount() {
        // Reflects removals immediately, because the count is read from the same list that the
        // bookmark click edits.
        return duaDetailsItems.size();
    }

    /**
     * Looks up every row view once, when the holder is created, so that binding never searches the
     * view tree.
     */
    class DuaBookMarkListViewHolder extends RecyclerView.ViewHolder {

        NestedScrollView scrollView;
        ImageView imgBookmark;
        private TextView tvPagerTitle, tvPagerDua, tvPagerTrans, tvPagerMeaning, tvPagerSource, duaFojilotName, duaFojilot;
        public ImageView imgPlay;
        private ImageView imgShare;
        private View divider;

        public DuaBookMarkListViewHolder(@NonNull View itemView) {
            super(itemView);

            // The scroll view is looked up but is not used elsewhere in this adapter.
            scrollView = itemView.findViewById(R.id.scView);
            imgBookmark = itemView.findViewById(R.id.imgBookMark);

            tvPagerTitle = itemView.findViewById(R.id.tvPagerTitle);
            tvPagerDua = itemView.findViewById(R.id.tvPagerDua);
            tvPagerTrans = itemView.findViewById(R.id.tvPagerTrans);
            tvPagerMeaning = itemView.findViewById(R.id.tvPagerMeaning);
            tvPagerSource = itemView.findViewById(R.id.tvPagerSource);
            duaFojilotName = itemView.findViewById(R.id.tv_dua_fojilot_name);
            duaFojilot = itemView.findViewById(R.id.tv_dua_fojilot);

            imgPlay = itemView.findViewById(R.id.imgPlay);
            imgShare = itemView.findViewById(R.id.imgShare);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
