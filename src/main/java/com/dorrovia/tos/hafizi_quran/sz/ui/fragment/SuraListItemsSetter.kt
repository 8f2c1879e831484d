/*
 * Passes a list of sura rows to setSuraListItems, which fills the sura list.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

import com.dorrovia.tos.hafizi_quran.sz.data.model.SuraRow

private class SuraListItemsSetter(private val navigation: FragmentPageNavigation) :
    (List<SuraRow>) -> Unit {
    override fun invoke(t: List<SuraRow>) {
        navigation.setSuraListItems(t)
    }

}
