/*
 * Opens the mosque finder from a notice tap only after location, location permissions and network
 * all check out. If already on MosqueFinderActivity, it records the click with a short-toast
 * callback.
 */
package com.melvolio.notice.notice_action

import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.showShortToast
import com.melvolio.nearest_mosque.MosqueFinderActivity
import com.melvolio.nearest_mosque.startMosqueFinderActivity
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.isAllPermissionsGranted
import com.utils.isLocationEnabled

fun ComponentActivity.launchMosqueFinderActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type mosque")

    if (this is MosqueFinderActivity) {
        noticeNotification.noticeUrlClicked(this) {
            showShortToast(KotlinUtils.getAlreadyOnMosqueScreen())
        }
    } else
        if (isLocationEnabled(this)) {
            // If location is off or any location permission is missing, the tap does nothing: no
            // toast, no launch and no recorded click.
            if (isAllPermissionsGranted(this, Constants.LOCATION_PERMISSIONS)) {
                if (isNetworkAvailable(this)) {
                    // The click is recorded inside the callback handed to
                    // startMosqueFinderActivity.
                    startMosqueFinderActivity {
                        noticeNotification.noticeUrlClicked(this)
                    }
                } else {
                    // Fully qualified because com.utils.Constants is imported under the same
                    // simple name for LOCATION_PERMISSIONS.
                    showShortToast(com.melvolio.core_module.localization.Constants.localizedString.checkInternet)
                }
            }
        }
}
