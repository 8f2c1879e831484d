package com.utils.listeners

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The feedback sheet's three choices; each handler gets the sheet, to dismiss it or reach its
 * activity.
 */
interface FeedBackCallbackListener {
    fun onFacebookFeedback(fragment: BottomSheetDialogFragment)
    fun onServerFeedback(fragment: BottomSheetDialogFragment)
    fun onWhatsAppFeedback(fragment: BottomSheetDialogFragment, pkg: String)
}
