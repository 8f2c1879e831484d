/*
 * Function object that passes a CurrentPageInfo, or null, on to FragmentPageNavigation.setAdapters
 * so its lists are re-highlighted and scrolled.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

internal class AdaptersHandler(private val navigation: FragmentPageNavigation) : Function1<FragmentPageNavigation.CurrentPageInfo?, Unit> {
    override fun invoke(pagePosition: FragmentPageNavigation.CurrentPageInfo?) {
        navigation.setAdapters(pagePosition)
    }
}
