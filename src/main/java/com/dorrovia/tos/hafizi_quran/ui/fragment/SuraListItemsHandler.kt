/*
 * Function object passing sura rows to FragmentPageNavigation.setSuraListItems, which turns each
 * row into a numbered label.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.dorrovia.tos.hafizi_quran.data.model.SuraRow

class SuraListItemsHandler(private val navigation: FragmentPageNavigation) : Function1<List<SuraRow>, Unit> {
    override fun invoke(items: List<SuraRow>) {
        navigation.setSuraListItems(items)
    }
}
