/*
 * Checks and requests runtime permissions and, when they are refused, points the user to the app's
 * system settings page through a styled snackbar or a non-cancellable dialog. Requests and the
 * settings launch go through the fragment when one is given, otherwise through the activity, so
 * the result callback arrives at whichever made the call. The snackbar helpers share one private
 * builder that styles the bar, lifts it above the navigation bar and returns its action view for
 * rewiring.
 */
package com.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.melvolio.R;
import com.melvolio.core_module.theme.StatusToolNav;

import java.util.ArrayList;
import java.util.List;

public class Permissions {
    /**
     * Returns true only when every listed permission is already granted, which includes an empty
     * array. Otherwise it requests just the missing ones and returns false; the outcome arrives
     * later in the request-permissions callback with PERMISSION_REQUEST_CODE.
     */
    public static boolean checkPermissions(Activity activity, Fragment fragment, final String[] permissions, int PERMISSION_REQUEST_CODE) {
        List<String> permissionRequired = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionRequired.add(permission);
            }
        }

        if (!permissionRequired.isEmpty()) {
            if (fragment == null) {
                ActivityCompat.requestPermissions(activity, permissionRequired.toArray(new String[permissionRequired.size()]), PERMISSION_REQUEST_CODE);
            } else {
                fragment.requestPermissions(permissionRequired.toArray(new String[permissionRequired.size()]), PERMISSION_REQUEST_CODE);
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * Checks without requesting anything and stops at the first permission that is not granted; an
     * empty array yields true.
     */
    public static boolean isAllPermissionsGranted(Activity activity, final String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static void setSnackbar(Activity activity, View view, int bottomMargin, String message) {
        setSnackbar(activity, view, bottomMargin, message, "OK");
    }

    /**
     * The listener set here replaces the dismiss listener installed by setAction, so tapping
     * Settings opens the settings page rather than only closing the bar.
     */
    public static void setSnackbarPermission(Activity activity, Fragment fragment, View view, int bottomMargin, String message, int requestCode) {
        TextView snackbarAction = setSnackbar(activity, view, bottomMargin, message, "Settings");
        snackbarAction.setOnClickListener(v -> goToSettings(activity, fragment, requestCode));
    }

    private static TextView setSnackbar(Activity activity, View view, int bottomMargin, String message, String actionText) {
        Snackbar snackbar;
        snackbar = Snackbar.make(view, message, BaseTransientBottomBar.LENGTH_LONG);
        snackbar.setAction(actionText, v -> {
            snackbar.dismiss();
        });

        View sbView = snackbar.getView();
        AppCompatTextView textView = sbView.findViewById(com.melvolio.R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.text_color_snackbar));
        textView.setTextSize(14f);

        TextView tvSnackbarAction = sbView.findViewById(com.melvolio.R.id.snackbar_action);
        tvSnackbarAction.setTextColor(activity.getResources().getColor(R.color.title_text_color));
        tvSnackbarAction.setTextSize(17f);

        sbView.setBackgroundResource(R.mipmap.ic_snackbar_bg);

        // The cast assumes the bar's parent gives it margin layout params. The bottom margin adds
        // the navigation bar height to the caller's value: a bottomMargin of 16 with a 48-pixel
        // navigation bar gives 64.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) sbView.getLayoutParams();
        lp.setMargins(0, 0, 0, bottomMargin + StatusToolNav.getNavigationBarHeight(activity, StatusToolNav.getStatusBarHeight(activity)));
        sbView.setLayoutParams(lp);

        snackbar.show();

        // Returned so that setSnackbarPermission can attach its own click action.
        return tvSnackbarAction;
    }


    private static void goToSettings(Activity mActivity, Fragment fragment, int requestCode) {
        // Targets this app's own details screen by building a package: URI from the activity's
        // package name. Launching with startActivityForResult and the caller's request code lets
        // the caller recheck permissions when the user returns.
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mActivity.getPackageName()));
        if (fragment == null) {
            mActivity.startActivityForResult(myAppSettings, requestCode);
        } else {
            fragment.startActivityForResult(myAppSettings, requestCode);
        }
    }

    public static void setAlertDialogPermission(Activity activity, Fragment fragment, String title, String msg, int requestCode) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    goToSettings(activity, fragment, requestCode);
                })
                .setNegativeButton("Cancel", (dialog, which) -> activity.onBackPressed())
                .show();
    }
}
