/*
 * Binds the settings screen's rows into a RecyclerView in a grid or a list layout. The activity's
 * isSettingsViewTypeGrid() decides the layout at inflate time and again at bind time. Each row
 * gets a title, an icon, and for the account row the user's profile photo loaded through Glide.
 * The row whose action is "action_auto_location" also gets a LabeledSwitch and a details line.
 * Toggling that row writes KEY_AUTO_LOCATION. Enabling it goes through the activity's location
 * request callback first, while disabling takes effect at once. Colors come from one lazily built
 * ColorModel, and every row click is forwarded to the RecyclerClickListener.
 */
package com.melvolio.settings_screen;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.melvolio.R;
import com.melvolio.core_module.PrefUtilsKt;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.utils.KotlinHelperKt;
import com.utils.KotlinUtils;
import com.utils.Utils;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingViewHolder> {

    /**
     * Base title size in pixels, taken from the first grid holder that is bound; 0 means not
     * captured yet. Scaling from this fixed base keeps recycled holders from compounding the
     * factor. With 42px and a factor of 1.2, every bind gives 50.4px rather than 50.4, then 60.48,
     * and so on.
     */
    private float textSize = 0;

    /**
     * Declared final, so updateData refills this same list instance instead of replacing it.
     */
    private final List<SettingsActivity.SettingsDataModel> dataModels;
    private final RecyclerClickListener recyclerClickListener;
    private final SettingsActivity activity;


    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;
    /**
     * True gives untinted icons, and false tints them with the colorful title color. The
     * constructor sets it to true.
     */
    private boolean willShowColorfulIcons;

    public SettingsAdapter(SettingsActivity activity, List<SettingsActivity.SettingsDataModel> dataModels, RecyclerClickListener recyclerClickListener) {
        this.dataModels = dataModels;
        this.recyclerClickListener = recyclerClickListener;
        this.activity = activity;
        this.willShowColorfulIcons = true;
    }

    /**
     * Clears and refills the list the adapter was built with, so the caller's original list
     * changes as well. notifyDataSetChanged then rebinds every visible row.
     */
    public void updateData(List<SettingsActivity.SettingsDataModel> newData) {
        this.dataModels.clear();
        this.dataModels.addAll(newData);
        notifyDataSetChanged(); // Refresh the data
    }


    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout is fixed when a holder is created. After a grid/list switch, holders that
        // already exist keep the old layout until they are recreated.
        int layout = activity.isSettingsViewTypeGrid() ? R.layout.setting_design_grid : R.layout.setting_design_list;

        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return new SettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {

        boolean willShowGridView = activity.isSettingsViewTypeGrid();

        // Colors and texts are reset on every bind because holders are recycled between rows.
        holder.tvTitle.setTextColor(getColorModel().getBackgroundTitleColorBoldInt());


        SettingsActivity.SettingsDataModel dataModel = dataModels.get(position);
        // Grid cells show the short text, and list rows show the full text.
        holder.tvTitle.setText(willShowGridView ? dataModel.getShortText() : dataModel.getFullText());

        Drawable drawable = dataModel.getDrawable();
        if (drawable != null) {

            // The account row is found by matching its full text against the localized account
            // title. Both therefore have to come from the same language strings.
            String fullText = dataModel.getFullText();
            String accountTitle = Constants.localizedString.getAccount();

            Log.d("PHOTO", "fullText.equals(accountTitle): " + fullText.equals(accountTitle));

            // for give user image as a icon
            if (fullText.equals(accountTitle)) {

                String userProfileImage = KotlinUtils.Companion.getUserProfileImage(activity);
                Log.d("PHOTO", "userProfileImage: " + userProfileImage);

                // With no stored profile image, the account row falls back to its ordinary icon.
                if (userProfileImage != null) {

                    // The tint is applied before loading, so the placeholder and the error
                    // drawable look like the other icons. onResourceReady clears the tint so the
                    // photo keeps its own colors.
                    setImageTint(holder.ivImage);

                    // load image
                    Glide.with(activity)
                            .load(Uri.parse(userProfileImage))
                            .apply(new RequestOptions().circleCrop().placeholder(drawable).error(drawable))
                            .listener(new RequestListener<Drawable>() {
                                // Returning false lets Glide go on and show the error drawable.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                // Returning false lets Glide put the loaded photo into the view
                                // after the tint is removed.
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    KotlinHelperKt.setImageTintColor(holder.ivImage, null);
                                    return false;
                                }
                            })
                            .into(holder.ivImage);

                } else {
                    setImageDrawable(holder, drawable);
                }
            } else {
                setImageDrawable(holder, drawable);
            }


        } else {
            // Rows without a drawable hide the icon. In grid mode, the branch further down makes
            // it visible again for every row except auto-location.
            holder.ivImage.setVisibility(View.GONE);
        }

        // Every row must carry a non-null action, because it is compared here and in the click
        // listener.
        if (dataModel.getAction().equalsIgnoreCase("action_auto_location")) {
            autoLocation(holder, dataModel);
            holder.swOnOff.setVisibility(View.VISIBLE);


            holder.swOnOff.setLabelOff(Constants.localizedString.getOff());

            holder.swOnOff.setLabelOn(Constants.localizedString.getOn());
            holder.swOnOff.setTypeface(
                    Typeface.createFromAsset(
                            activity.getAssets(),
                            com.melvolio.book_module.utility.Constants.FONT_LOCALIZED
                    )
            );
            // The list size is 15 for Bangla and 13 otherwise. Grid mode overrides it below with
            // 13 and 11.
            holder.swOnOff.setTextSize(Constants.LANGUAGE_CODE.equals("bn") ? 15 : 13);

            int switchBackgroundOnColorInt = getColorModel().getSwitchBackgroundOnColorInt();
            int switchBackgroundOffColorInt = getColorModel().getSwitchBackgroundOffColorInt();


            holder.swOnOff.setColorOff(switchBackgroundOffColorInt);
            holder.swOnOff.setColorOn(switchBackgroundOnColorInt);

            // The border uses the off color, so the outline matches the switch's off state.
            holder.swOnOff.setColorBorder(switchBackgroundOffColorInt);

            // Returning true consumes every touch, so the switch never flips on its own. Only
            // ACTION_UP acts, and the switch then takes its state from the preference through
            // autoLocation.
            holder.swOnOff.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    afterClickAutoLocation(holder, dataModel);
                }
                return true;
            });

        } else {

            // Other rows must explicitly hide the details and the switch, since a recycled holder
            // may still show them from an auto-location row.
            holder.tvDetails.setVisibility(View.GONE);
            holder.swOnOff.setVisibility(View.GONE);
        }

        if (willShowGridView) {
            holder.swOnOff.setTextSize(Constants.LANGUAGE_CODE.equals("bn") ? 13 : 11);

            // In grid mode the auto-location cell shows the switch in place of an icon.
            if (dataModel.getAction().equalsIgnoreCase("action_auto_location")) {
                holder.ivImage.setVisibility(View.GONE);
            } else {
                holder.ivImage.setVisibility(View.VISIBLE);
            }

            if (textSize == 0) {
                textSize = holder.tvTitle.getTextSize();
            }

            // COMPLEX_UNIT_PX matches the pixel value returned by getTextSize, so only the
            // increase factor changes the size.
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * Utils.getTextIncreaseSize());

            holder.tvDetails.setVisibility(View.GONE);

            int backgroundColorInt = getColorModel().getBackgroundColorInt();
            int backgroundColorSelectedInt = getColorModel().getBackgroundColorSelectedInt();


            // Grid cells get a circular ripple between the normal and selected background colors.
            // List rows get a flat background color instead.
            Drawable adaptiveRippleDrawableCircular = getDrawableUtils().getAdaptiveRippleDrawableCircular(backgroundColorInt, backgroundColorSelectedInt);

            holder.rootLayout.setBackground(adaptiveRippleDrawableCircular);

        } else {
            holder.rootLayout.setBackgroundColor(getColorModel().getBackgroundColorInt());
        }


        holder.rootLayout.setOnClickListener(view -> {

            // A tap anywhere on the auto-location row toggles it just like a touch on the switch,
            // and the position is then still passed to the listener.
            if (dataModel.getAction().equalsIgnoreCase("action_auto_location")) {
                afterClickAutoLocation(holder, dataModel);
            }


            recyclerClickListener.clickItem(position);
        });


    }

    /**
     * When auto-location is off, the switch is re-synced (still off) and enabling is requested,
     * but the preference is set only in that request's callback. When it is on, the preference is
     * cleared at once, the row refreshed, and a Bangla or English toast shown depending on the app
     * language.
     */
    private void afterClickAutoLocation(SettingViewHolder holder, SettingsActivity.SettingsDataModel dataModel) {
        if (!activity.isAutoLocationEnabled()) {
            autoLocation(holder, dataModel);
            locationServiceEnable(holder, dataModel);
        } else {
            PrefUtilsKt.setPrefValue(activity, com.utils.Constants.KEY_AUTO_LOCATION, false);
            autoLocation(holder, dataModel);

            String message = com.melvolio.core_module.KotlinHelperKt.isBanglaLanguage()
                    ? "\u0985\u099f\u09cb \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09ae\u09c1\u09a1 \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u0964"
                    : "Auto location mode disabled.";
            com.melvolio.core_module.PaymentScreenHelperKt.showCustomToast(activity, message);
        }
    }

    /**
     * Sets the icon and its tint but leaves visibility unchanged.
     */
    private void setImageDrawable(SettingViewHolder holder, Drawable drawable) {
        holder.ivImage.setImageDrawable(drawable);
        setImageTint(holder.ivImage);
    }

    /**
     * Passing null clears any tint, and otherwise the icon takes the theme's colorful title color.
     */
    private void setImageTint(ImageView imageView) {

        if (willShowColorfulIcons) {
            KotlinHelperKt.setImageTintColor(imageView, null);
        } else {
            KotlinHelperKt.setImageTintColor(imageView, getColorModel().getBackgroundColorfulTitleColorInt());
        }
    }

    /**
     * Syncs the switch and the details line with activity.isAutoLocationEnabled(). Details show
     * only when the feature is on and the list layout is active, because grid mode hides them at
     * the end in every case.
     */
    private void autoLocation(SettingViewHolder holder, SettingsActivity.SettingsDataModel dataModel) {
        boolean isAutoLocationEnabled = activity.isAutoLocationEnabled();
        holder.swOnOff.setOn(isAutoLocationEnabled);
        if (isAutoLocationEnabled) {
            holder.tvDetails.setVisibility(View.VISIBLE);
            holder.tvDetails.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
            holder.tvDetails.setText(dataModel.getDetailsSpan(), TextView.BufferType.NORMAL);
        } else {
            holder.tvDetails.setVisibility(View.GONE);
        }

        if (activity.isSettingsViewTypeGrid()) {
            holder.tvDetails.setVisibility(View.GONE);
        }
    }

    /**
     * The callback handed to requestForEnableLocation is the only place the preference becomes
     * true. When it runs, it refreshes the row and shows a confirmation dialog in Bangla or
     * English.
     */
    private void locationServiceEnable(SettingViewHolder holder, SettingsActivity.SettingsDataModel dataModel) {

        if (activity != null) {

            activity.requestForEnableLocation(() -> {
                PrefUtilsKt.setPrefValue(activity, com.utils.Constants.KEY_AUTO_LOCATION, true);
                autoLocation(holder, dataModel);

                String message = com.melvolio.core_module.KotlinHelperKt.isBanglaLanguage()
                        ? "\u0985\u099f\u09cb \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09ae\u09c1\u09a1 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u0964\n" +
                        "\u0986\u09aa\u09a8\u09be\u09b0 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u0986\u09ae\u09b0\u09be \u099f\u09cd\u09b0\u09be\u0995 \u0995\u09b0\u09bf \u09a8\u09be \u09ac\u09be \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0\u09c7 \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09bf \u09a8\u09be\u0964\n" +
                        "\u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09cd\u09b0\u09a6\u09a4\u09cd\u09a4 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8 \u09a5\u09c7\u0995\u09c7 \u0986\u09aa\u09a8\u09bf \u09e7\u09e6 \u0995\u09bf\u09b2\u09cb\u09ae\u09bf\u099f\u09be\u09b0 \u098f\u09b0\u09bf\u09af\u09bc\u09be\u09b0 \u09ac\u09be\u09b9\u09bf\u09b0\u09c7 \u0997\u09c7\u09b2\u09c7 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09b8\u09be\u099c\u09c7\u09b6\u09a8 \u09a6\u09c7\u0996\u09be\u09a4\u09c7 \u09b6\u09c1\u09a7\u09c1 \u098f\u0987 \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u09a8\u09c7\u09df\u09be\u0964"
                        : "Auto location mode enabled.\n" +
                        "We do not track your location or store it on our server.\n" +
                        "This permission is only taken to show location suggestions if you go outside a 10-kilometer radius from your provided location.";


                KotlinHelperKt.showConfirmationDialog(activity, com.melvolio.core_module.KotlinHelperKt.format(message));

            });
        }
    }

    @Override
    public int getItemCount() {
        return dataModels.size();
    }

    public ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Built on first use and then cached, so a theme change after that is not reflected by this
     * adapter instance.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(activity);
        return colorModel;
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) drawableUtils = new DrawableUtils();
        return drawableUtils;
    }


    /**
     * Shared by both layouts, so setting_design_grid and setting_design_list must each define
     * root_layout, icon, swOnOff, title and details.
     */
    static class SettingViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final TextView tvDetails;
        private final ImageView ivImage;

        private final ViewGroup rootLayout;

        private final LabeledSwitch swOnOff;

        public SettingViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            ivImage = itemView.findViewById(R.id.icon);
            swOnOff = itemView.findViewById(R.id.swOnOff);
            tvTitle = itemView.findViewById(R.id.title);
            tvDetails = itemView.findViewById(R.id.details);
        }
    }

}
