package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

/**
 * File-private, so it does not clash with the other TAG in this package.
 */
private const val TAG = "FragmentBottomBar"
