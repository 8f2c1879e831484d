/*
 * Drives a three-tab switcher on the speaker screen binding, where each tab shows one container
 * (the speaker refresh layout, the bookmark recycler view or the new-lecture pagination view) and
 * hides the other two. speakerTabHelper must run first: it colors the tab bar, selects tab1 and
 * installs the three click listeners. The selectedTab field is the state the listeners share, so
 * that tapping the tab already shown does nothing. Tab2 goes through
 * setBookmarkedSpeakerRecyclerView, which reads bookmarks from shared preferences and switches
 * tabs only when at least one bookmark exists.
 */
package com.melvolio.question.helper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvolio.boyan.SpeakerActivity
import com.melvolio.boyan.SpeakerParams
import com.melvolio.boyan.adapters.SpeakerAdapter
import com.melvolio.boyan.model.speaker.SpeakerItem
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.ActivitySpeakerAllBinding
import com.utils.Constants
import com.utils.prefs.MySharedPreference

class SpeakerHelper {
    /**
     * The highlighted tab, compared by reference in the listeners; it stays null until
     * speakerTabHelper runs.
     */
    private var selectedTab: TextView? = null

    fun ActivitySpeakerAllBinding.speakerTabHelper(speakerParams: SpeakerParams) {
        val colorModel = speakerParams.colorModel
           tabLayout.setBackgroundColor(colorModel.toolbarColorInt)
        // Tab1 is marked selected before any listener exists, so a first tap on tab1 neither
        // redraws nor refreshes.
        selectedTab = tab1
        setTabs(
            speakerParams.colorModel,
            tab1,
            layoutSpeakerPagination.layoutSpeakerRefreshLayout
        )

        tab1.setOnClickListener {
            if (selectedTab != tab1) {
                selectedTab = tab1
                setTabs(
                    speakerParams.colorModel,
                    tab1,
                    layoutSpeakerPagination.layoutSpeakerRefreshLayout
                )

                /** start : Bookmark Reload Checking*/
                if (speakerParams.activity is SpeakerActivity) {
                    with(speakerParams.activity as SpeakerActivity) {
                        // If the activity has flagged a bookmark change, the paging adapter is
                        // refreshed on returning to tab1. The flag is then cleared, so each flag
                        // causes one refresh.
                        if (this.willReloadForBookmark) {
                            this.speakerAdapterPaging.refresh()
                        }
                        setBookmarkReload(speakerParams.activity as SpeakerActivity)
                    }
                }
                /** end : Bookmark Reload Checking*/

            }

        }

        tab2.setOnClickListener {
            // This tab has no selectedTab check here, so every tap reloads the bookmarks and binds
            // a new adapter.
            setBookmarkedSpeakerRecyclerView(speakerParams)
        }

        tab3.setOnClickListener {
            if (selectedTab == tab3) {
                return@setOnClickListener
            }
            selectedTab = tab3

            setTabs(
                speakerParams.colorModel,
                tab3,
                fragmentNewLecturePagination
            )
        }
    }

    /**
     * The selectedTab parameter shadows the field, and the field is not changed here, so callers
     * must update it themselves.
     */
    private fun ActivitySpeakerAllBinding.setTabs(
        colorModel: ColorModel,
        selectedTab: TextView,
        selectedView: ViewGroup
    ) {
        val primaryTextColor = colorModel.toolbarTitleColorInt
        val secondaryTextColor = colorModel.toolbarSubTitleColorInt

        tab1.setTextColor(secondaryTextColor)
        tab2.setTextColor(secondaryTextColor)
        tab3.setTextColor(secondaryTextColor)
        tab1.textSize = 18f
        tab2.textSize = 18f
        tab3.textSize = 18f

        // All three containers are hidden before selectedView is shown, so exactly one is visible
        // whatever the previous state was.
        layoutSpeakerPagination.layoutSpeakerRefreshLayout.visibility = View.GONE
        rvSpeakerBookamrk.visibility = View.GONE
        fragmentNewLecturePagination.visibility = View.GONE

        selectedTab.setTextColor(primaryTextColor)
        selectedTab.textSize = 21f
        selectedView.visibility = View.VISIBLE
    }

    private fun setBookmarkReload(activity: SpeakerActivity) {
        activity.willReloadForBookmark = false
    }

    fun ActivitySpeakerAllBinding.setBookmarkedSpeakerRecyclerView(speakerParams: SpeakerParams) {
        val colorModel = speakerParams.colorModel

        val bookmarkedSpeakerList = MySharedPreference.getSpeakerItemList(
            MySharedPreference.getInstance(speakerParams.activity),
            Constants.KEY_SPEAKER_API_BOOKMARK
        )!!

        // sortBy reorders the list in place by position, which means the stored list must be
        // returned as a MutableList.
        if (bookmarkedSpeakerList.size>1){
            bookmarkedSpeakerList.sortBy {
                it.position
            }
        }


        // The adapter is bound before the emptiness check, so an empty list still replaces the
        // recycler view's adapter while the view stays hidden.
        val adapterSpeaker = SpeakerAdapter(speakerParams, bookmarkedSpeakerList)
        rvSpeakerBookamrk.adapter = adapterSpeaker

        // With zero bookmarks the current tab stays shown and a toast appears instead of a switch.
        if (bookmarkedSpeakerList.size>0) {
            if (selectedTab == tab2) {
                return
            }
            selectedTab = tab2

            setTabs(
                speakerParams.colorModel,
                tab2,
                rvSpeakerBookamrk
            )
        }else{
            getHafiziUtils().showToast(speakerParams.activity,"\u0995\u09cb\u09a8 \u09aa\u099b\u09a8\u09cd\u09a6\u09c0\u09df \u09ac\u0995\u09cd\u09a4\u09be\u09b0 \u09a4\u09be\u09b2\u09bf\u0995\u09be \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09bf\u09a4 \u09a8\u09c7\u0987\u0964")
        }

    }
}
