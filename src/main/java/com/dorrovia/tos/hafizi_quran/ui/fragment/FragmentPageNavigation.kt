package com.dorrovia.tos.hafizi_quran.ui.fragment

/**
 * Log tag for messages from the page navigation fragment.
 */
private const val TAG = "FragmentPageNavigation"
