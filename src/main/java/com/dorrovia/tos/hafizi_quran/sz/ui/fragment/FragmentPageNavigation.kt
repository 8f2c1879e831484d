package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

/**
 * File-private, so it does not clash with the TAG in FragmentBottomBar.kt.
 */
private const val TAG = "FragmentPageNavigation"
