/*
 * Builds the ordered list of display fields for a hadith, picked by a mode string, with a
 * per-field visibility flag. Only an exact "KEY_VIEW" gives the short view list; any other value
 * gives the full copy/share list. Each entry pairs a key with a label and a willShow flag. Because
 * willShow is mutable, callers can toggle fields in place on the list this class holds.
 */
package com.melvolio.hadith_api.hadiths.model

import android.util.Log

/**
 * The list default refers to viewOrCopyShare, so it is built from whatever mode is passed. Passing
 * hadithViewModels explicitly skips both branches and their logging. A data-class copy() keeps the
 * same list reference, so toggling willShow on a copy also changes the source.
 */
data class AllHadithViewModel(
    val viewOrCopyShare: String = "KEY_VIEW",
    // The view mode shows fewer fields by default than copy/share
    val hadithViewModels: ArrayList<HadithViewModel> = if (viewOrCopyShare == "KEY_VIEW") {
        /**
         * The log lines run only when the default list is built.
         */
        Log.d("DREG_HADITH", "viewOrCopyShare: $viewOrCopyShare")
        /**
         * View mode has six entries. Only the Arabic description and the two Bangla fields start
         * visible; the Arabic title, note and explanation start hidden. Each default evaluation
         * creates a new list, so toggles on one instance do not reach another.
         */
        arrayListOf(

            HadithViewModel(
                "KEY_TITLE_ARABIC",
                "\u09aa\u09b0\u09bf\u099a\u09cd\u099b\u09c7\u09a6 (\u0986\u09b0\u09ac\u09bf)",
                false
            ),

            HadithViewModel(
                "KEY_DESCRIPTION_ARABIC", "\u09b9\u09be\u09a6\u09c0\u09b8 (\u0986\u09b0\u09ac\u09bf)", true
            ),


            HadithViewModel(
                "KEY_TITLE_BANGLA",
                "\u09aa\u09b0\u09bf\u099a\u09cd\u099b\u09c7\u09a6 (\u09ac\u09be\u0982\u09b2\u09be)",
                true
            ),
            HadithViewModel(
                "KEY_DESCRIPTION_BANGLA",
                "\u09b9\u09be\u09a6\u09c0\u09b8 (\u09ac\u09be\u0982\u09b2\u09be)",
                true
            ),
            HadithViewModel("KEY_NOTE", "\u09a8\u09cb\u099f", false),
            HadithViewModel(
                "KEY_EXPLANATION_V2",
                "\u09b9\u09be\u09a6\u09c0\u09b8\u09c7\u09b0 \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be",
                false
            ),


            )
    } else {
        // Reached for any mode other than "KEY_VIEW", including empty or misspelled strings.
        Log.d("DREG_HADITH", "viewOrCopyShare: $viewOrCopyShare")
        // Copy/share mode has twelve entries, all starting visible. Source and website come first
        // and reference, type and narrator come last. It also adds an Arabic description without
        // harkat beside the one with harkat.
        arrayListOf(
            HadithViewModel(
                "KEY_SOURCE",
                "\u0985\u09cd\u09af\u09be\u09aa\u09b8\u09c7\u09b0 \u09b2\u09bf\u0982\u0995",
                true
            ),
            HadithViewModel("KEY_WEBSITE", "\u0993\u09df\u09c7\u09ac\u09b8\u09be\u0987\u099f", true),
            HadithViewModel(
                "KEY_TITLE_ARABIC",
                "\u09aa\u09b0\u09bf\u099a\u09cd\u099b\u09c7\u09a6 (\u0986\u09b0\u09ac\u09bf)",
                true
            ),

            HadithViewModel(
                "KEY_DESCRIPTION_ARABIC",
                "\u09b9\u09be\u09a6\u09c0\u09b8 (\u0986\u09b0\u09ac\u09bf) - \u09b9\u09b0\u0995\u09a4 \u09b8\u09b9",
                true
            ),

            HadithViewModel(
                "KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT",
                "\u09b9\u09be\u09a6\u09c0\u09b8 (\u0986\u09b0\u09ac\u09bf) - \u09b9\u09b0\u0995\u09a4 \u099b\u09be\u09dc\u09be",
                true
            ),

            HadithViewModel(
                "KEY_TITLE_BANGLA",
                "\u09aa\u09b0\u09bf\u099a\u09cd\u099b\u09c7\u09a6 (\u09ac\u09be\u0982\u09b2\u09be)",
                true
            ),
            HadithViewModel(
                "KEY_DESCRIPTION_BANGLA",
                "\u09b9\u09be\u09a6\u09c0\u09b8 (\u09ac\u09be\u0982\u09b2\u09be)",
                true
            ),
            HadithViewModel("KEY_NOTE", "\u09a8\u09cb\u099f", true),
            HadithViewModel(
                "KEY_EXPLANATION_V2",
                "\u09b9\u09be\u09a6\u09c0\u09b8\u09c7\u09b0 \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be",
                true
            ),

            HadithViewModel(
                "KEY_HADITH_REFERENCE",
                "\u09b9\u09be\u09a6\u09c0\u09b8\u09c7\u09b0 \u09b8\u09a8\u09a6",
                true
            ),
            HadithViewModel("KEY_HADITH_TYPE", "\u09a4\u09be\u09b9\u0995\u09c0\u0995", true),
            HadithViewModel(
                "KEY_HADITH_NARRATOR",
                "\u09b9\u09be\u09a6\u09c0\u09b8\u09c7\u09b0 \u09ac\u09b0\u09cd\u09a8\u09a8\u09be\u0995\u09be\u09b0\u09c0",
                true
            ),
        )
    }
)
