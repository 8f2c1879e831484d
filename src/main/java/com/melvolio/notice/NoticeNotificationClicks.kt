/*
 * Routes a tap on a notice notification to a destination chosen by its noticeAction string. The
 * action is checked against a fixed chain of keys in order, and the first match launches a feature
 * screen, an in-app review or a share, passing the notification and, for some features, the color
 * model. Four keys (shabaka, product, donation, zakat) match only while isNotGoogleReviewing
 * holds; otherwise they fall through to the final branch. There, a non-blank url opens through
 * noticeUrlClicked unless it belongs to one of those four keys during review, and the optional
 * whenNoClickActionFound callback covers the rest.
 */
package com.melvolio.notice

import androidx.activity.ComponentActivity
import com.melvolio.core_module.equalsIgnore
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.notice.notice_action.NoticeHomeAction
import com.melvolio.notice.notice_action.NoticeSalatTimeAction
import com.melvolio.notice.notice_action.launchAsmaUlHusnaActivityClicked
import com.melvolio.notice.notice_action.launchArticleActivityClicked
import com.melvolio.notice.notice_action.launchBiniyogActivityClicked
import com.melvolio.notice.notice_action.launchBoyanActivityClicked
import com.melvolio.notice.notice_action.launchCalendarActivityClicked
import com.melvolio.notice.notice_action.launchDuaActivityClicked
import com.melvolio.notice.notice_action.launchHadithActivityClicked
import com.melvolio.notice.notice_action.launchHajjActivityClicked
import com.melvolio.notice.notice_action.launchImportantDaysActivityClicked
import com.melvolio.notice.notice_action.launchIslamicNamesActivityClicked
import com.melvolio.notice.notice_action.launchKitabActivityClicked
import com.melvolio.notice.notice_action.launchMarriageActivityClicked
import com.melvolio.notice.notice_action.launchMasayelActivityClicked
import com.melvolio.notice.notice_action.launchMosqueFinderActivityClicked
import com.melvolio.notice.notice_action.launchMuhasabahActivityClicked
import com.melvolio.notice.notice_action.launchMyAccountActivityClicked
import com.melvolio.notice.notice_action.launchMyMosqueActivityClicked
import com.melvolio.notice.notice_action.launchNamazShikkhaActivityClicked
import com.melvolio.notice.notice_action.launchProductActivityClicked
import com.melvolio.notice.notice_action.launchQiblaActivityClicked
import com.melvolio.notice.notice_action.launchQuizActivityClicked
import com.melvolio.notice.notice_action.launchQuranActivityClicked
import com.melvolio.notice.notice_action.launchQuranMushafActivityClicked
import com.melvolio.notice.notice_action.launchQuranShikkhaActivityClicked
import com.melvolio.notice.notice_action.launchRamadanActivityClicked
import com.melvolio.notice.notice_action.launchSunnahActivityClicked
import com.melvolio.notice.notice_action.launchTasbihActivityClicked
import com.melvolio.notice.notice_action.launchZakatActivityClicked
import com.melvolio.notice.notice_action.noticeUrlClicked
import com.utils.isGoogleReviewing
import com.utils.isNotGoogleReviewing
import com.utils.launchInAppReview
import com.utils.shareAllApps

/**
 * whenNoClickActionFound is invoked only from the fallback branch, when neither an action key nor
 * a usable url leads anywhere; passing null makes that case do nothing.
 */
fun ComponentActivity.noticeNotificationClick(
    noticeNotification: NoticeNotification,
    colorModel: ColorModel,
    whenNoClickActionFound: (() -> Unit)? = null
) {

    // Both values are nullable; url is read up front but consulted only in the fallback branch.
    val noticeAction: String? = noticeNotification.noticeAction
    val url: String? = noticeNotification.url

    // Each branch calls equalsIgnore again, so an action that reaches the fallback has been
    // compared with all 32 keys.
    if (noticeAction.equalsIgnore("home")) {
        // home and salat_time wrap the notification in an action object and call its launch method
        // inside that scope, instead of a top-level launcher.
        with(NoticeHomeAction(noticeNotification)) { launchHomeScreenClicked() }
    }
    else if (noticeAction.equalsIgnore("salat_time")){
        with(NoticeSalatTimeAction(noticeNotification)) { launchSalatTimeScreenClicked() }
    }
    else if (noticeAction.equalsIgnore("quran")){
        // This and several other launchers also take colorModel; the rest receive only the
        // notification.
        launchQuranActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("quran_mushaf")){
        launchQuranMushafActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("quran_shikkha")){
        launchQuranShikkhaActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("dua")) {
        launchDuaActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("kitab")) {
        launchKitabActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("hadith")) {
        launchHadithActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("boyan")) {
        launchBoyanActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("article")) {
        launchArticleActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("shabaka") && isNotGoogleReviewing(this)){
        launchMarriageActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("product") && isNotGoogleReviewing(this)) {
        launchProductActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("donation") && isNotGoogleReviewing(this)){
        launchBiniyogActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("zakat") && isNotGoogleReviewing(this) ){
        launchZakatActivityClicked(noticeNotification)
    }

    else if (noticeAction.equalsIgnore("hajj")){
        launchHajjActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("ramadan")){
        launchRamadanActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("namaz_shikkha")){
        launchNamazShikkhaActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("tasbih")){
        launchTasbihActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("masayel")){
        launchMasayelActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("sunnah")){
        launchSunnahActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("islamic_names")){
        launchIslamicNamesActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("qibla")){
        launchQiblaActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("asma_ul_husna")){
        launchAsmaUlHusnaActivityClicked(noticeNotification, colorModel)
    }
    else if (noticeAction.equalsIgnore("calendar")){
        launchCalendarActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("important_days")){
        launchImportantDaysActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("find_mosque")){
        launchMosqueFinderActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("my_account")){
        launchMyAccountActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("quiz")){
        launchQuizActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("my_masjid")){
        launchMyMosqueActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("muhasabah")){
        launchMuhasabahActivityClicked(noticeNotification)
    }
    else if (noticeAction.equalsIgnore("rate")){
        // rate and share ignore the notification and act on the activity alone.
        launchInAppReview(this)
    }
    else if (noticeAction.equalsIgnore("share")){
        shareAllApps(this)
    }

    else{
        // A blank url counts the same as null, and the return leaves before the url branch.
        if (url.isNullOrBlank()) {
            whenNoClickActionFound?.invoke()
            return
        }
        else {
            // Example: action "zakat" with a url while isGoogleReviewing is true makes both sides
            // false, so the url stays closed and the callback runs. Action "promo" with a url
            // opens it whether or not review is on, since it is not one of the four gated keys.
            if (!isGoogleReviewing(this) ||
                (!noticeAction.equalsIgnore("shabaka")
                        && !noticeAction.equalsIgnore("product")
                        && !noticeAction.equalsIgnore("donation")
                        && !noticeAction.equalsIgnore("zakat"))) {
                // noticeUrlClicked is an extension on the notification and receives this activity
                // as its argument.
                noticeNotification.noticeUrlClicked(this)
            }
            else {
                // Reached only for the four gated keys during review, giving the same outcome as
                // the no-url path.
                whenNoClickActionFound?.invoke()
            }
        }

    }

}
