/*
 * Registers the app's notice view provider with NoticeCallbackManager, so shared notice code can
 * inflate, fill and route results for notice cards. noticeInitialize must run before anything
 * reads that callback, and it replaces whatever callback was set before. The callback inflates a
 * card layout and hands it to loadNoticeAfterLoaded with fresh color and drawable helpers. It also
 * passes each activity or permission result to every listed feature's result launcher.
 */
package com.melvolio.notice

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melvolio.R
import com.melvolio.core_module.notice.NoticeCallbackManager
import com.melvolio.core_module.notice.NoticeViewProviderCallback
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.notice.notice_action.launchAsmaUlHusnaActivityResult
import com.melvolio.notice.notice_action.launchDuaActivityResult
import com.melvolio.notice.notice_action.launchHajjActivityResult
import com.melvolio.notice.notice_action.launchIslamicNamesActivityResult
import com.melvolio.notice.notice_action.launchKitabActivityResult
import com.melvolio.notice.notice_action.launchMyMosqueActivityResult
import com.melvolio.notice.notice_action.launchNamazShikkhaActivityResult
import com.melvolio.notice.notice_action.launchQuizActivityResult
import com.melvolio.notice.notice_action.launchQuranActivityResult
import com.melvolio.notice.notice_action.launchQuranMushafActivityResult
import com.melvolio.notice.notice_action.launchQuranShikkhaActivityResult
import com.melvolio.notice.notice_action.launchRamadanActivityResult
import com.melvolio.notice.notice_action.launchSunnahActivityResult
import com.melvolio.notice.notice_presentation.loadNoticeAfterLoaded

object NoticeInitialization {

    /**
     * The getter builds a new ColorUtils on every access and caches nothing, so two reads give two
     * separate instances.
     */
    internal val colorUtils: ColorUtils
        get() = ColorUtils()

    /**
     * Derives a ColorModel for the receiving activity through initColorModel; the !! throws
     * NullPointerException if that returns null.
     */
    internal val Activity.colorModel: ColorModel
        get() = colorUtils.initColorModel(this)!!

    /**
     * Like colorUtils, each read creates a new instance.
     */
    internal val drawableUtils: DrawableUtils
        get() = DrawableUtils()

    fun noticeInitialize() {
        NoticeCallbackManager.noticeViewProviderCallback = object : NoticeViewProviderCallback {
            override fun getNoticeLayoutView(activity: FragmentActivity): View {
                // Inflated with a null root, so the layout's root params are not resolved against
                // a parent; the caller attaches the returned view.
                return activity.layoutInflater.inflate(
                    R.layout.layout_card_notice, null
                )
            }

            override fun setupNoticeLayoutView(
                activity: FragmentActivity,
                noticeViewContainer: View,
                noticeScreenId: Int,
                tag: String
            ) {
                // Two ColorUtils instances are created here: one passed directly and one built
                // inside the colorModel getter.
                activity.loadNoticeAfterLoaded(
                    noticeViewContainer,
                    noticeScreenId,
                    tag,
                    colorUtils,
                    activity.colorModel,
                    drawableUtils,
                )
            }

            override fun onNoticeActivityOrPermissionResult(activity: FragmentActivity, requestCode: Int, resultCode: Int?) {
                // All thirteen launchers run in sequence with no early return, and each is given
                // the request code to match against its own; only quiz and my mosque also get
                // resultCode. A new feature's result handling has to be added to this list.
                activity.apply {
                    launchQuizActivityResult(requestCode, resultCode)
                    launchMyMosqueActivityResult(requestCode, resultCode)
                    launchQuranActivityResult(requestCode)
                    launchQuranMushafActivityResult(requestCode)
                    launchQuranShikkhaActivityResult(requestCode)
                    launchDuaActivityResult(requestCode)
                    launchKitabActivityResult(requestCode)
                    launchHajjActivityResult(requestCode)
                    launchRamadanActivityResult(requestCode)
                    launchNamazShikkhaActivityResult(requestCode)
                    launchSunnahActivityResult(requestCode)
                    launchIslamicNamesActivityResult(requestCode)
                    launchAsmaUlHusnaActivityResult(requestCode)
                }
            }

        }
    }
}
