package com.melvolio.salattime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsano.LocationActivity;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.model.NamazItem;
import com.melvolio.salattime.adjustment.PrayerTimeAdjustmentValue;
import com.melvolio.salattime.adjustment.SalatTimeAdjustmentActivity;
import com.melvolio.salattime.utils.AsrMethodSettings;
import com.utils.DateUtils;
import com.utils.SortNamajTime;
import com.utils.helpers.HijriInfoDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public class PrayerTimesActivity extends LocationActivity implements SharedPreferences.OnSharedPreferenceChangeListener, DatePickerDialog.OnDateSetListener, View.OnClickListener {
    private ColorModel colorModel;

    private String nowKey;
    public Calendar currentDate;
    private ArrayList<NamazItem> namazItems;
    private com.utils.Utils utils;
    private String langCode;
    private LocalizedString localizedString;

    private DrawableUtils drawableUtils;

    private Context context;
    private AppCompatActivity activity;

    /**
     * Adapter for the day's prayer rows. startTime and endTime map each item key to its time text.
     * nowKey marks the current prayer.
     */
    public class SalatRVAdapter extends RecyclerView.Adapter<SalatRVAdapter.ViewHolder> {
        private final Context context;
        private ArrayList<NamazItem> namazItems;
        private HashMap<String, String> startTime;
        private HashMap<String, String> endTime;
        private String nowKey;
        private final boolean willApplyManualAdjustment;
        private final PrayerTimeAdjustmentValue prayerTimeAdjustmentValue;

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

            // Index of the last row. Only that row shows the bottom spacer view.
            int totalSalaatTime = namazItems.size() - 1;

            if (position == totalSalaatTime) {
                holder.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder.viewBottom.setVisibility(View.GONE);
            }
            final NamazItem namaz_time = namazItems.get(position);
            final String key = namaz_time.getKey();
            final boolean willHideHanafiOrShafii = AsrMethodSettings.willHideHanafiOrShafii(context, key);

            // When the row will be hidden, its colors are 0 (fully transparent), since the row is
            // never shown.
            final int highlightColor = willHideHanafiOrShafii ? 0 : getColorModel().getBackgroundHighlightedTitleColorInt();
            int title_color = willHideHanafiOrShafii ? 0 : getColorModel().getBackgroundTitleColorInt();
            final int pm_color = willHideHanafiOrShafii ? 0 : getColorModel().getPrayerMakruhTimeColorInt();

            int pi = position + 1;

            if (pi < namazItems.size())
                if (!namazItems.get(pi).getKey().equals("faraj")
                        && !namaz_time.getKey().equals("faraj")
                        && !namazItems.get(pi).getKey().equals("nafal")
                        && !namaz_time.getKey().equals("nafal")
                        && !namazItems.get(pi).getKey().equals("prohibited")
                        && !namaz_time.getKey().equals("prohibited")) {
                    // Adds a 14px bottom margin only between two adjacent regular prayer rows. Any
                    // pairing that involves a "faraj", "nafal" or "prohibited" row gets no gap.
                    // The params set below then overwrite these params.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 14);
                    holder.itemView.setLayoutParams(layoutParams);
                }

            // A hidden Asr variant is collapsed to a 0x0 size as well as set to GONE, so the row
            // takes no space in the list. The else branch has to restore full-width params because
            // holders are recycled.
            if (willHideHanafiOrShafii) {
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }

            try {
                // Each key has its own icon asset named "ic_<key>.png" in the folder chosen by
                // getSalatImageAssetFolder. If the asset is missing, the icon is hidden rather
                // than failing the bind.
                String image_name = "ic_" + key + ".png";

                try {
                    final String salatImageAssetFolder = PrayerTimeHelperKt.getSalatImageAssetFolder(context);
                    final InputStream ims_prayers = context.getAssets().open("images/" + salatImageAssetFolder + "/" + image_name);

                    final Bitmap bitmap_prayers = BitmapFactory.decodeStream(ims_prayers);

                    holder.ivNamazIcon.setImageBitmap(bitmap_prayers);
                    holder.ivNamazIcon.setVisibility(View.VISIBLE);
                    // image is not available, handle the exception here
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.ivNamazIcon.setVisibility(View.GONE);
                }

                // Both Asr variants share the single "asar" adjustment entry. That entry decides
                // whether the row title uses the highlight color.
                final String adjustmentKey = (key.equals("asar_hanafi") || key.equals("asar_shafii")? "asar" : key);

                final int title_color1 = willApplyManualAdjustment && prayerTimeAdjustmentValue.hasAdjustmentKeyExists(adjustmentKey) && prayerTimeAdjustmentValue.isAdjustmentAvailable(adjustmentKey)
                        ? highlightColor
                        : title_color;

                // Clears any tint left on a recycled icon, so the asset bitmap shows in its own
                // colors.
                com.utils.KotlinHelperKt.setImageTintColor(holder.ivNamazIcon, null);

                String namazItem_title = namaz_time.getTitle();
                if (com.melvolio.book_module.utility.Utils.isEmpty(namazItem_title)) {
                    namazItem_title = "";
                }

                // A key missing from either map gives an empty string. That empty string later
                // fails to parse and falls into the ParseException branch.
                String start_time = startTime.get(key) == null ? "" : startTime.get(key);
                String end_time = endTime.get(key) == null ? "" : endTime.get(key);

                float text_size = 1;

                if (langCode.equals("bn")) {
                    text_size = 1.2f;
                }

                // Alarm state is stored as the string "yes" under "is_<key>_alarm_set".
                boolean isAlarmOn = com.utils.Utils.getString(activity, "is_" + key + "_alarm_set").equals("yes");
                Log.d("DREG_PRAYER", "is_" + key + "_alarm_set : " + isAlarmOn);
                boolean isDnd = isActiveDnd(key);
                Log.d("DREG_PRAYER", "is_" + key + "_active_dnd : " + isDnd);
                // Keys other than "faraj", "nafal" and "prohibited" are rendered as prayer rows
                // with time, alarm and mosque-mode views. Those three keys are rendered as plain
                // header rows that only show their type text.
                boolean namazItem = !key.equalsIgnoreCase("faraj") && !key.equalsIgnoreCase("nafal") && !key.equalsIgnoreCase("prohibited");

                if (namazItem) {
                    holder.tvNamazName.setVisibility(View.VISIBLE);
                    holder.tvNamazTime.setVisibility(View.VISIBLE);
                    holder.viewAlarmLeft.setVisibility(View.VISIBLE);
                    holder.ivAlarmIcon.setVisibility(View.VISIBLE);
                    holder.viewMosqueModeLeft.setVisibility(View.VISIBLE);
                    holder.ivMosqueMode.setVisibility(View.VISIBLE);
                    holder.tvNamazType.setVisibility(View.GONE);
                    holder.ivNamazManualAdjustment.setVisibility(View.GONE);
                    holder.itemView.setBackgroundColor(getColorModel().getPrayerTimeRowColorInt());


                    holder.root_layout.setClickable(true);
                    holder.root_layout.setFocusable(true);
                    holder.root_layout.setFocusableInTouchMode(true);


                    holder.root_layout.setOnClickListener(salatRowClicked(holder, namaz_time, startTime, endTime));


                    // Sunrise and sunset rows use localized "at" labels instead of the item title.
                    if (key.equals("sunrise")) {
                        namazItem_title = localizedString.getAt_sunrise();
                    } else if (key.equals("sunset")) {
                        namazItem_title = localizedString.getAt_sunset();
                    }

                    holder.tvNamazName.setText(com.utils.Utils.spannable(namazItem_title, text_size));
                    PrayerTimeHelperKt.setAlarmIcon(holder, isAlarmOn, isDnd);
                } else {
                    holder.tvNamazName.setVisibility(View.GONE);
                    holder.tvNamazTime.setVisibility(View.GONE);

                    holder.viewAlarmLeft.setVisibility(View.GONE);
                    holder.ivAlarmIcon.setVisibility(View.GONE);
                    holder.viewMosqueModeLeft.setVisibility(View.GONE);
                    holder.ivMosqueMode.setVisibility(View.GONE);

                    holder.tvNamazType.setVisibility(View.VISIBLE);
                    holder.ivNamazManualAdjustment.setVisibility(willApplyManualAdjustment ? View.VISIBLE : View.GONE);

                    // Header rows drop the card elevation, radius and margins and are made
                    // non-clickable, so they do not look like or act as prayer cards.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    holder.root_layout.setCardElevation(0);
                    holder.root_layout.setRadius(0);

                    holder.root_layout.setLayoutParams(layoutParams);

                    holder.root_layout.setClickable(false);
                    holder.root_layout.setFocusable(false);
                    holder.root_layout.setFocusableInTouchMode(false);

                    // Header text is drawn 1.2 times larger than the row titles. For "bn" that
                    // gives 1.2 × 1.2 = 1.44.
                    holder.tvNamazType.setText(com.utils.Utils.spannable(namazItem_title, text_size * 1.2f));
                }

                Log.d("DREG_KEY", "key: " + key);

                com.melvolio.core_module.KotlinHelperKt.visibility(holder.ivInfo, key.equals("sunset"));
                holder.ivInfo.setBackground(drawableUtils.getAdaptiveRippleDrawableCircular(colorModel.getBackgroundColorInt(), colorModel.getBackgroundColorSelectedInt()));

                holder.ivInfo.setOnClickListener(view -> {
                    HijriInfoDialog.DialogDataClass dialogData;

                    // The info dialog reads the Hijri entry at the index one past the
                    // "asar_hanafi" item's scroll target. The title is split on ':' after U+0983
                    // is turned into ':', and parts 0 and 1 become the dialog data. A title with
                    // no separator makes dateParts[1] throw ArrayIndexOutOfBoundsException inside
                    // the click handler.
                    int index = KotlinHelperKt.getNamazItem(namazItems, "asar_hanafi").getScrollsTo() + 1;

                    String hijriDateInfo = getPrayerTimeDbAccessor().getNamajInfo(index).getTitle()
                            .replace("\u0983", ":");

                    String[] dateParts = hijriDateInfo.split(":");

                    dialogData = new HijriInfoDialog.DialogDataClass(dateParts[0], dateParts[1]);

                    showHijriDateInfoDialog(dialogData);
                });

                // Prohibited rows use the makruh color. All other rows use the title color, which
                // switches to the highlight color when a manual adjustment is active.
                if (key.equalsIgnoreCase("prohibited")) {
                    holder.tvNamazName.setTextColor(pm_color);
                    holder.tvNamazType.setTextColor(pm_color);
                    com.utils.KotlinHelperKt.setImageTintColor(holder.ivNamazManualAdjustment, pm_color);
                } else {
                    holder.tvNamazName.setTextColor(title_color1);
                    holder.tvNamazType.setTextColor(title_color);
                    com.utils.KotlinHelperKt.setImageTintColor(holder.ivNamazManualAdjustment, getColorModel().getBackgroundColorfulTitleColorInt());
                }

                holder.ivNamazManualAdjustment.setOnClickListener(v -> startActivity(new Intent(activity, SalatTimeAdjustmentActivity.class)));

                holder.tvNamazTime.setTextColor(title_color);

                ImageViewCompat.setImageTintList(holder.ivAlarmIcon, null);
                ImageViewCompat.setImageTintList(holder.ivMosqueMode, null);

                holder.layoutSalatRow.setBackgroundColor(getColorModel().getBackgroundColorInt());
                holder.root_layout.setCardBackgroundColor(getColorModel().getBackgroundColorInt());

                Log.d("KIKIK", start_time + "  " + end_time);

                holder.tvTimeRemaining.setVisibility(View.GONE);

                // Only the row for the current prayer gets the selected background. The countdown
                // is started only when the displayed date is today.
                if (key.equals(nowKey)) {
                    holder.root_layout.setCardBackgroundColor(getColorModel().getBackgroundColorSelectedInt());

                    if (DateUtils.isToday(currentDate)) {
                        holder.tvTimeRemaining.setVisibility(View.VISIBLE);
                        holder.tvTimeRemaining.setTextColor(title_color);
                        holder.tvTimeRemaining.setBackground(drawableUtils.getDrawable(getColorModel().getBackgroundColorInt(), com.utils.Utils.dpToPx(5), 0, 0));

                        Log.d("DREG_TIME", "end_time: " + end_time);
                        new PrayerCounterHelper(PrayerTimesActivity.this, holder, start_time, end_time).setCountDownTimer();
                    }
                }

                // The " am" and " pm" suffixes are stripped before parsing with "H:mm", which
                // reads the rest as a 24-hour value. After this point, start_time and end_time
                // hold only the numeric text.
                start_time = start_time.replace(" am", "").replace(" pm", "");
                end_time = end_time.replace(" am", "").replace(" pm", "");

                NamazTimeTextHelper namazTimeTextHelper = new NamazTimeTextHelper(holder, namazItem, key);

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("H:mm");

                    java.util.Date startDate = sdf.parse(start_time);
                    Date endDate = sdf.parse(end_time);


                    // "K" is the 0 to 11 hour field, so noon would come out as "0:mm". For hour 12
                    // the text as written is kept instead, so 12:30 stays "12:30".
                    String startTimeText = startDate.getHours() == 12 ? com.utils.Utils.getLocalizedNumber(start_time) : com.utils.Utils.getLocalizedNumber(new SimpleDateFormat("K:mm").format(startDate));

                    if (startDate.getHours() != 12) {
                        Log.d("FFFFF", "" + startDate.getHours());
                    }


                    String endTimeText = endDate.getHours() == 12 ? com.utils.Utils.getLocalizedNumber(end_time) : com.utils.Utils.getLocalizedNumber(new SimpleDateFormat("K:mm").format(endDate));

                    if (endDate.getHours() != 12) {
                        Log.d("FFFFF", "" + endDate.getHours());
                    }


                    // Pads with a leading "0" unless the hour is 10 to 12 or 22 and later, so
                    // every time shows two hour digits. For example, 5:07 is shown as "05:07",
                    // 12:30 is kept as it was written, and 23:15 is shown as "11:15".
                    startTimeText = (startDate.getHours() >= 10 && startDate.getHours() < 13) || (startDate.getHours() >= 22) ? startTimeText : com.utils.Utils.getLocalizedNumber("0" + new SimpleDateFormat("K:mm").format(startDate));
                    endTimeText = (endDate.getHours() >= 10 && endDate.getHours() < 13) || (endDate.getHours() >= 22) ? endTimeText : com.utils.Utils.getLocalizedNumber("0" + new SimpleDateFormat("K:mm").format(endDate));

                    namazTimeTextHelper.setNamazTimeText(startTimeText, endTimeText);
                } catch (ParseException e) {
                    e.printStackTrace();

                    start_time = com.utils.Utils.getLocalizedNumber(start_time);
                    end_time = com.utils.Utils.getLocalizedNumber(end_time);

                    namazTimeTextHelper.setNamazTimeText(start_time, end_time);
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Reports one row when the list is empty, so onBindViewHolder then calls
            // namazItems.get(0) on an empty list, which throws IndexOutOfBoundsException. That is
            // not the ArrayIndexOutOfBoundsException caught below, so it escapes the bind.
            return namazItems.size() > 0 ? namazItems.size() : 1;
        }

        /**
         * Sorts the caller's list in place with SortNamajTime before storing it, so positions
         * follow that order. The whole list is then rebound.
         */
        private void updateNamazItems(ArrayList<NamazItem> namazItems, HashMap<String, String> startTime, HashMap<String, String> endTime) {
            Collections.sort(namazItems, new SortNamajTime());
            this.namazItems = namazItems;
            this.startTime = startTime;
            this.endTime = endTime;
            notifyDataSetChanged();
        }

        /**
         * Item ids are plain positions. They are not stable across updateNamazItems.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final RelativeLayout layoutSalatRow;
            private final CardView root_layout;
            public final RelativeLayout layoutNamazCustomRow;
            private final AppCompatImageView ivNamazIcon;
            private final TextView tvNamazName;
            private final TextView tvNamazType;
            private final ImageView ivNamazManualAdjustment;
            final ImageView ivInfo;
            final TextView tvNamazTime;
            public final TextView tvTimeRemaining;

            final View viewAlarmLeft;
            final ImageView ivAlarmIcon;

            final View viewMosqueModeLeft;
            final ImageView ivMosqueMode;

            private final View viewBottom;

            public ViewHolder(View v) {
                super(v);


                layoutSalatRow = v.findViewById(com.melvolio.R.id.layoutSalatRow);
                root_layout = v.findViewById(com.melvolio.R.id.namaz_time_info_layout);
                layoutNamazCustomRow = v.findViewById(com.melvolio.R.id.layoutNamazCustomRow);
                ivNamazIcon = v.findViewById(com.melvolio.R.id.ivNamazIcon);
                tvNamazName = v.findViewById(com.melvolio.R.id.tvNamazName);
                tvNamazType = v.findViewById(com.melvolio.R.id.tvNamazType);
                ivNamazManualAdjustment = v.findViewById(com.melvolio.R.id.ivNamazManualAdjustment);
                ivInfo = v.findViewById(com.melvolio.R.id.ivInfo);
                tvNamazTime = v.findViewById(com.melvolio.R.id.tvNamazTime);
                tvTimeRemaining = v.findViewById(com.melvolio.R.id.tvTimeRemaining);


                viewAlarmLeft = v.findViewById(com.melvolio.R.id.viewAlarmLeft);
                ivAlarmIcon = v.findViewById(com.melvolio.R.id.ivAlarmIcon);

                viewMosqueModeLeft = v.findViewById(com.melvolio.R.id.viewMosqueModeLeft);
                ivMosqueMode = v.findViewById(com.melvolio.R.id.ivMosqueMode);

                viewBottom = v.findViewById(com.melvolio.R.id.viewBottom);
            }
        }
    }
}
