/*
 * Schedules the home screen's guided tour when it is allowed. A 100 ms delayed task on the home
 * menu RecyclerView builds the list of views to highlight, shows the tour with styling taken from
 * the theme and language, and then calls turnOffHomeAppTour. getHomeViews builds that list in
 * order. The notice board comes first, and only if it is visible, followed by the entries from
 * getHomeRecyclerViewAppTourList.
 */
package com.melvolio.app_tour

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.melvolio.core_module.Utils
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.app_tour.AppTourModelConst
import com.melvolio.core_module.app_tour.AppTourModelMini
import com.melvolio.core_module.app_tour.NSVParams
import com.melvolio.core_module.app_tour.isAppTourSupported
import com.melvolio.core_module.app_tour.showAppTour
import com.melvolio.core_module.app_tour.turnOffHomeAppTour
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.LocalizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.salattime.databinding.ActivityPrayerTimeBinding
import com.melvolio.salattime.home_menu.getHomeRecyclerViewAppTourList

/**
 * Lets Java callers leave out willShowAppTour, which then defaults to isAppTourSupported().
 */
@JvmOverloads
fun Activity.homeScreenAppTour(
    binding: ActivityPrayerTimeBinding,
    colorModel: ColorModel,
    willShowAppTour: Boolean = isAppTourSupported()
){

    // Read once, before posting, so the text sizes follow the language in effect when the call is
    // made.
    val banglaLanguage = isBanglaLanguage()

    if (willShowAppTour)
        // The anchor list is built inside the delayed block, so the notice board's visibility is
        // checked 100 ms later rather than at call time.
        binding.prayerMainLayout.homeMenuView.recyclerView.postDelayed({
        // Replacing "#" with "#bb" adds an alpha prefix to the theme background, so "#112233"
        // becomes "#bb112233", a partly transparent overlay. Bangla uses the larger sizes, 20 and
        // 17 instead of 18 and 15.
        showAppTour(
            binding.getHomeViews(this),
            AppTourModelConst(
                -1,
                -1,
                Color.parseColor(colorModel.backgroundColor.replace("#", "#bb")),
                if (banglaLanguage) 20 else 18,
                if (banglaLanguage) 17 else 15
            )
        )
        // The home tour is shown only once
        turnOffHomeAppTour(this)

    },100)

}

private fun ActivityPrayerTimeBinding.getHomeViews(
    activity: Activity
): ArrayList<AppTourModelMini> {
    val localizedString: LocalizedString = Constants.localizedString
    val list = ArrayList<AppTourModelMini>()

    val noticeBoardLayout = prayerMainLayout.layoutHomeInfo.layoutHomeInfo

    // If the notice board is hidden, the tour starts directly with the home menu entries.
    if (noticeBoardLayout.visibility == View.VISIBLE) {
        list.add(
            AppTourModelMini(
                anchorView = noticeBoardLayout,
                title = Utils.getLocalizationOf("noticeboard_title"),
                description = Utils.getLocalizationOf("noticeboard_tour"),
                nsvParams = NSVParams(prayerMainLayout.nestedScrollView, 0)
            )
        )
    }

    list.addAll(getHomeRecyclerViewAppTourList(activity))

    return list
}
