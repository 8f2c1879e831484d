package com.dorrovia.tos.hafizi_quran.ui.fragment

/**
 * Log tag for messages from the bottom bar fragment.
 */
private const val TAG = "FragmentBottomBar"
