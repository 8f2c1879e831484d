/*
 * Wraps FragmentPageNavigation.setAdapters as a function object, forwarding each page info, null
 * included.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

private class AdaptersSetter(private val navigation:FragmentPageNavigation) :
(FragmentPageNavigation.CurrentPageInfo?)->Unit{
    override fun invoke(t:FragmentPageNavigation.CurrentPageInfo?){
        navigation.setAdapters(t)
    }
}
