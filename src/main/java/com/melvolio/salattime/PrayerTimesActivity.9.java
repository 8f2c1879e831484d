package com.melvolio.salattime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsano.LocationActivity;
import com.zennorex.alarm.AlarmPermissionHelperKt;
import com.zennorex.alarm.NotificationSettings;
import com.zennorex.alarm.util.custom_room_utils.managers.KillerManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.core_module.CoreKotlinHelperKt;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.inAppPurchase.PurchaseActivity;
import com.melvolio.model.NamazItem;
import com.melvolio.question.helper.ViewHelperKt;
import com.melvolio.salattime.adjustment.AdjustmentHelperKt;
import com.melvolio.salattime.adjustment.PrayerTimeAdjustmentValue;
import com.melvolio.settings_screen.TutorialYouTubeActivity;
import com.melvolio.webview.dist.DistHelper;
import com.utils.Constants;
import com.utils.KotlinUtils;
import com.utils.SortNamajTime;
import com.utils.alertdialog.MyAlertDialog;
import com.utils.permission.NotifPhnPermissionDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class PrayerTimesActivity extends LocationActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener, DatePickerDialog.OnDateSetListener, View.OnClickListener {

    private NotificationSettings notifSettings;

    private String nowKey, nextKey;

    private Context context;
    private Bundle bundle;
    private LocalizedString localizedString;
    private DistHelper distHelper;

    private AppCompatImageView ivAdInfo;
    private AppCompatImageView ivSettings;

    private AppCompatActivity activity;

    private ArrayList<NamazItem> namazItems;

    private boolean tutorialActivityStarted;

    private com.utils.Utils utils;

    private void onResumeInit() {
    }

    /* shows how to enable the lock screen (display pop-up) permission
     * */
    private void lockScreenPermission() {
        new MyAlertDialog.Builder(this)
                .setTitle(
                        Utils.fromHtml(
                                localizedString.getLockScreenPermissionTitle()
                        ).toString()
                )
                .setMessage(
                        Utils.fromHtml(
                                String.format(
                                        localizedString.getLockScreenPermissionMsg(),
                                        com.utils.KotlinHelperKt.getAppName(this)
                                )
                        ).toString()
                )
                .enableMultilineTitle(true)
                .setTitleTxtSize(17)
                .setBodyTxtSize(14)
                .setOkListener(localizedString.getEnable(), view -> {
                    // The display pop-up action is only attempted when KillerManager reports it is
                    // available on this device. Otherwise the Enable button just closes the
                    // dialog.
                    if (KillerManager.isActionAvailable(activity, KillerManager.Actions.ACTION_DISPLAY_POPUP)) {
                        KillerManager.doActionDisplayPopup(activity);
                    }
                })
                .setCancelListener(localizedString.getNotEnable(), view -> {
                })
                .willShowDoNotShowButton(false)
                .setCancelable(false)
                .build()
                .show();
    }

    private void startTutorialActivity() {
        // Shown once only. The flag is cleared just before the tutorial launches, so a later call
        // skips it even if the user backs out.
        boolean willShowTutorial = Utils.getBoolean(activity, "KEY_WILL_SHOW_TUTORIAL", true);
        if (willShowTutorial) {
            // All four checks must pass before anything changes. If any one fails, the flag stays
            // true and the tutorial is tried again on a later call.
            if (com.utils.Utils.isNetworkAvailable(activity)) {
                if (com.utils.Utils.isYoutubeAppInstalled(activity)) {
                    if (CoreKotlinHelperKt.isLollipop()) {
                        tutorialActivityStarted = true;
                        com.utils.Utils.putBoolean(activity, "KEY_WILL_SHOW_TUTORIAL", false);
                        Intent intent = new Intent(activity, TutorialYouTubeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", String.format(localizedString.getTutorial(), com.utils.KotlinHelperKt.getAppName(this)));
                        bundle.putString("video_id", "PIJxFq0eaCU");
                        bundle.putBoolean("WILL_CHANGE_ORIENTATION", false);
                        bundle.putString("KEY_CLOSE_BUTTON_TEXT", "Skip");
                        intent.putExtras(bundle);
                        // Request code 117 tells this tutorial result apart from the permission
                        // flows, which use 118.
                        launchActivityForResult(intent, 117);
                    }
                }
            }
        }
    }

    public void setStarImage() {
        // set what the 'ad_info' icon opens as per ad free subscription time
        long subscriptionDays = com.utils.Utils.getSubscriptionDays(activity);
        // Ads count as off when both in-app ad flags are false, or the subscription runs longer
        // than 35 days, or the server turns both banner and interstitial ads off. && binds tighter
        // than ||, so each side of || is one whole condition.
        boolean isAdOff = !com.utils.Utils.willShowInterstitialAdIAP(context) && !com.utils.Utils.willShowBannerAdIAP(context)
                || subscriptionDays > 35L
                || !Constants.SERVER_BANNER_AD && !Constants.SERVER_INTERSTITIAL_AD;
        // Looser test than isAdOff: it is enough for either in-app flag or either server flag to
        // be off, or for the subscription to exceed 25 days. Every case that sets isAdOff also
        // sets isAdS.
        boolean isAdS = !com.utils.Utils.willShowInterstitialAdIAP(context) || !com.utils.Utils.willShowBannerAdIAP(context)
                || subscriptionDays > 25L
                || !Constants.SERVER_BANNER_AD || !Constants.SERVER_INTERSTITIAL_AD;

        // Effectively final copies, so the click lambda takes the values computed now. A later
        // change to subscription or server flags has no effect until setStarImage runs again.
        boolean f_isAdOff = isAdOff;
        boolean f_isAdS = isAdS;
        ivAdInfo.setOnClickListener(view -> {
            // While both server ad flags are on, the user is sent to the purchase screen.
            // Otherwise the dialog explains that the server has turned ads off. If neither flag
            // from above is set, the FAQ details screen opens instead.
            if (f_isAdOff || f_isAdS) {
                if (Constants.SERVER_BANNER_AD && Constants.SERVER_INTERSTITIAL_AD) {
                    Intent intent = new Intent(activity, PurchaseActivity.class);
                    startActivity(intent);
                } else {
                    getAdFreeRegistrationDialogClass().loadServerAdTurnedOffDialog();
                }
            } else {
                ViewHelperKt.startFrequentlyAskQuestionDetailsActivity(
                        activity,
                        null,
                        7
                );
            }
        });
    }

    public void changeSettingsImage() {
        String profileImageURIKey = KotlinUtils.Companion.getUserProfileImage(activity);
        Log.d("DREG_PHOTO", "userProfileImage: " + profileImageURIKey);

        Drawable placeholder = getResDrawable(com.melvolio.R.drawable.ic_colorful_user_profile);

        // Fixed 32dp size is set before loading, so the placeholder and the loaded image take the
        // same slot.
        com.utils.Utils.setWidthHeight(ivSettings, com.utils.Utils.dpToPx(32), com.utils.Utils.dpToPx(32));

        // With no stored profile image, the placeholder is set directly without going through
        // Glide.
        if (profileImageURIKey != null) {
            Glide.with(activity)
                    .load(Uri.parse(profileImageURIKey))
                    .apply(
                            new RequestOptions()
                                    .circleCrop()
                                    .placeholder(placeholder)
                                    .error(placeholder)
                    )
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The size is applied again once the image arrives, because the loaded
                            // drawable can have a different size. Returning false lets Glide go on
                            // and set the image into the view.
                            com.utils.Utils.setWidthHeight(ivSettings, com.utils.Utils.dpToPx(32), com.utils.Utils.dpToPx(32));
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false hands the failure back to Glide, which then shows
                            // the error drawable, here the same placeholder.
                            return false;
                        }
                    })
                    .into(ivSettings);
        } else {
            ivSettings.setImageDrawable(placeholder);
        }
    }

    private Drawable getResDrawable(int id) {
        return AppCompatResources.getDrawable(this, id);
    }

    private Drawable getItemImage(Drawable drawable) {
        return getDrawableUtils()
                .drawable(
                        drawable,
                        getColorModel().getBackgroundColorfulTitleColorBoldInt()
                );
    }

    private DistHelper getDistHelper() {
        // Created lazily on first use and reused after that. This is not synchronized, so it must
        // be called on the UI thread.
        if (distHelper == null) {
            distHelper = new DistHelper(activity);
        }
        return distHelper;
    }

    /**
     * Always 1.05, whatever willNotRotate is. Only the city text size depends on rotation, at 0.8
     * when rotating.
     */
    private float getTextSize(boolean willNotRotate) {
        return 1.05f;
    }

    private float getTextSizeCity(boolean willNotRotate) {
        return willNotRotate ? 1.05f : 0.8f;
    }

    private void notificationPermission(boolean willShowDoNotShowButton) {
        NotificationSettings notificationSettings = getNotifSettings();
        boolean isNotificationPermissionNeeded = notificationSettings
                .isNotificationPermissionNeeded(activity);

        boolean isBanglaLanguage = com.melvolio.core_module.KotlinHelperKt.isBanglaLanguage();

        String title, message;
        // When notification permission is not needed, the same dialog is used to ask for phone
        // state permission. Both paths request Constants.NOTIFICATION_PERMISSIONS with request
        // code 118.
        if (isNotificationPermissionNeeded) {
            title = isBanglaLanguage
                    ? "নোটিফিকেশন পারমিশন"
                    : "Notification Permission";
            message = isBanglaLanguage
                    ? "অ্যাপের গুরুত্বপূর্ণ নোটিশগুলো মিস করতে না চাইলে নোটিফিকেশন পারমিশন দিন।"
                    : "You will miss important daily notifications without allowing permission.";

        } else {
            title = isBanglaLanguage
                    ? "Phone State পারমিশন"
                    : "Phone State Permission";
            message = isBanglaLanguage
                    ? "নামাযের অ্যালার্মের জন্য Phone State পারমিশনের প্রয়োজন।"
                    : "Phone State Permission is required for Prayer Alarm";

        }
        new NotifPhnPermissionDialog(activity, title, message, () -> com.utils.Utils.checkPermissions(activity, Constants.NOTIFICATION_PERMISSIONS,
                118)
        ).showPermissionDialog(Constants.NOTIFICATION_PERMISSIONS, willShowDoNotShowButton);


    }

    private void setDonationNotification() {
    }

    private void setNotificationPermissionsFromSettings() {
        boolean isBanglaLanguage = com.melvolio.core_module.KotlinHelperKt.isBanglaLanguage();

        NotificationSettings notificationSettings = getNotifSettings();
        boolean isNotificationPermissionNeeded = notificationSettings.isNotificationPermissionNeeded(activity);

        String message;
        // Root of the content view, so the snackbar attaches to the whole window.
        View rootView = findViewById(android.R.id.content).getRootView();
        // Snackbar version of notificationPermission. It uses the same two messages, but sends the
        // user to system settings instead of a runtime request, still with request code 118.
        if (isNotificationPermissionNeeded) {
            message = isBanglaLanguage
                    ? "অ্যাপের গুরুত্বপূর্ণ নোটিশগুলো মিস করতে না চাইলে নোটিফিকেশন পারমিশন দিন।"
                    : "You will miss important daily notifications without allowing permission.";

            com.utils.Utils.setSnackbarPermission(activity, rootView, message, () -> getNotifSettings().openNotificationSettings(activity, 118));
        } else {
            message = isBanglaLanguage
                    ? "নামাযের অ্যালার্মের জন্য Phone State পারমিশনের প্রয়োজন।"
                    : "Phone State Permission is required for Prayer Alarm";

            com.utils.Utils.setSnackbarPermission(activity, rootView, message, () -> com.utils.Utils.goToSettings(activity, 118));
        }
    }

    private NotificationSettings getNotifSettings() {
        // Created lazily, so the permission helpers share one NotificationSettings instance.
        if (notifSettings == null) {
            notifSettings = new NotificationSettings();
        }
        return notifSettings;
    }

    private void alarmPermission() {
        AlarmPermissionHelperKt.alarmPermission(
                activity,
                getColorModel(),
                null
        );
    }

    public class SalatRVAdapter extends RecyclerView.Adapter<SalatRVAdapter.ViewHolder> {

        private final Context context;
        private ArrayList<NamazItem> namazItems;
        private HashMap<String, String> startTime;
        private HashMap<String, String> endTime;

        private String nowKey;
        private String nextKey;

        private final boolean willApplyManualAdjustment;
        private final PrayerTimeAdjustmentValue prayerTimeAdjustmentValue;

        SalatRVAdapter(Context _context, ArrayList<NamazItem> _namazItems,
                       HashMap<String, String> _startTime,
                       HashMap<String, String> _endTime) {
            this.context = _context;
            // Sorts the caller's list in place with SortNamajTime before storing it. The list
            // passed in is reordered too, not a copy.
            Collections.sort(_namazItems, new SortNamajTime());
            this.namazItems = _namazItems;
            this.startTime = _startTime;
            this.endTime = _endTime;

            // The adjustment flag and values are read once, at construction. Settings changed
            // later only take effect when a new adapter is built.
            willApplyManualAdjustment = AdjustmentHelperKt.willApplyManualAdjustment(activity);
            prayerTimeAdjustmentValue = new PrayerTimeAdjustmentValue(activity);
        }

        /**
         * Keys for the current and next prayer. They stay null until this is called.
         */
        public void setNowNext(String nowKey, String nextKey) {
            this.nowKey = nowKey;
            this.nextKey = nextKey;
        }

        // inflates the row layout from xml when needed
        @Override
        public SalatRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so the row's layout params are applied.
            View view = inflater.inflate(com.melvolio.R.layout.layout_salat_row, parent, false);
            return new ViewHolder(view);
        }
    }
}
