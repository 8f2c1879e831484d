/*
 * Routes a tapped notice to a screen based on its noticeAction, and falls back to its url when the
 * action matches no known screen. Branches are tried in order, and only the first match runs, so a
 * notice that has both a known action and a url opens the screen and ignores the url. Most
 * launchers are extension functions on this activity; some also take the color model so the target
 * screen can be themed. The home and salat_time cases go through wrapper objects built around the
 * notice, whose member extensions run inside a with block.
 */
package com.melvolio.notice

import androidx.activity.ComponentActivity
import com.melvolio.core_module.equalsIgnore
import com.melvolio.core_module.notice.model.Notice
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.notice.notice_action.launchArticleActivityClicked
import com.melvolio.notice.notice_action.launchAsmaUlHusnaActivityClicked
import com.melvolio.notice.notice_action.launchBoyanActivityClicked
import com.melvolio.notice.notice_action.launchCalendarActivityClicked
import com.melvolio.notice.notice_action.launchDonationActivityClicked
import com.melvolio.notice.notice_action.launchDuaActivityClicked
import com.melvolio.notice.notice_action.launchMosqueFinderActivityClicked
import com.melvolio.notice.notice_action.launchHadithActivityClicked
import com.melvolio.notice.notice_action.launchHajjActivityClicked
import com.melvolio.notice.notice_action.NoticeHomeAction
import com.melvolio.notice.notice_action.launchImportantDaysActivityClicked
import com.melvolio.notice.notice_action.launchIslamicNamesActivityClicked
import com.melvolio.notice.notice_action.launchKitabActivityClicked
import com.melvolio.notice.notice_action.launchMasayelActivityClicked
import com.melvolio.notice.notice_action.launchMyAccountActivityClicked
import com.melvolio.notice.notice_action.launchNamazShikkhaActivityClicked
import com.melvolio.notice.notice_action.launchQiblaActivityClicked
import com.melvolio.notice.notice_action.launchQuizActivityClicked
import com.melvolio.notice.notice_action.launchQuranActivityClicked
import com.melvolio.notice.notice_action.launchQuranMushafActivityClicked
import com.melvolio.notice.notice_action.launchQuranShikkhaActivityClicked
import com.melvolio.notice.notice_action.launchRamadanActivityClicked
import com.melvolio.notice.notice_action.NoticeSalatTimeAction
import com.melvolio.notice.notice_action.launchSunnahActivityClicked
import com.melvolio.notice.notice_action.launchTasbihActivityClicked
import com.melvolio.notice.notice_action.noticeUrlClicked
import com.melvolio.notice.notice_action.launchZakatActivityClicked

/**
 * whenNoClickActionFound runs only when the action is unrecognized and the url is null or blank.
 * If it is null, such a notice does nothing. For example, action "quiz" with any url opens the
 * quiz screen, while an unlisted action with url "   " falls through to the callback.
 */
fun ComponentActivity.noticeClick(
    notice: Notice,
    colorModel: ColorModel,
    whenNoClickActionFound: (() -> Unit)? = null
) {
    // Every branch compares this value through equalsIgnore against a fixed key, so any new screen
    // needs both a key string here and its own branch.
    val action = notice.noticeAction
    val url = notice.url
    when {
        action.equalsIgnore("home") -> {
            // NoticeHomeAction wraps the notice, and with makes its launchHomeScreenClicked member
            // callable in this scope.
            with(NoticeHomeAction(notice)) { launchHomeScreenClicked() }
        }

        action.equalsIgnore("salat_time") -> {
            with(NoticeSalatTimeAction(notice)) { launchSalatTimeScreenClicked() }
        }

        action.equalsIgnore("quran") -> {
            // The launchers that receive colorModel pass the caller's theme to the target screen,
            // while the others get only the notice.
            launchQuranActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("quran_mushaf") -> {
            launchQuranMushafActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("quran_shikkha") -> {
            launchQuranShikkhaActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("dua") -> {
            launchDuaActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("kitab") -> {
            launchKitabActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("hadith") -> {
            launchHadithActivityClicked(notice)
        }

        action.equalsIgnore("boyan") -> {
            launchBoyanActivityClicked(notice)
        }

        action.equalsIgnore("article") -> {
            launchArticleActivityClicked(notice)
        }

        action.equalsIgnore("hajj") -> {
            launchHajjActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("ramadan") -> {
            launchRamadanActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("namaz_shikkha") -> {
            launchNamazShikkhaActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("tasbih") -> {
            launchTasbihActivityClicked(notice)
        }

        action.equalsIgnore("masayel") -> {
            launchMasayelActivityClicked(notice)
        }

        action.equalsIgnore("sunnah") -> {
            launchSunnahActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("islamic_names") -> {
            launchIslamicNamesActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("qibla") -> {
            launchQiblaActivityClicked(notice)
        }

        action.equalsIgnore("asma_ul_husna") -> {
            launchAsmaUlHusnaActivityClicked(notice, colorModel)
        }

        action.equalsIgnore("zakat") -> {
            launchZakatActivityClicked(notice)
        }

        action.equalsIgnore("calendar") -> {
            launchCalendarActivityClicked(notice)
        }

        action.equalsIgnore("important_days") -> {
            launchImportantDaysActivityClicked(notice)
        }

        action.equalsIgnore("find_mosque") -> {
            launchMosqueFinderActivityClicked(notice)
        }

        action.equalsIgnore("my_account") -> {
            launchMyAccountActivityClicked(notice)
        }

        action.equalsIgnore("quiz") -> {
            launchQuizActivityClicked(notice)
        }

        action.equalsIgnore("donation") -> {
            launchDonationActivityClicked(notice)
        }

        // This is reached only after every action key has failed to match, so the url is a
        // fallback and never overrides a known action.
        !url.isNullOrBlank() -> {
            // The url handler is an extension on the notice and receives this activity as its
            // context.
            notice.noticeUrlClicked(this)
        }

        else -> {
            // The safe call means a missing callback quietly ignores the click.
            whenNoClickActionFound?.invoke()
        }
    }
}
