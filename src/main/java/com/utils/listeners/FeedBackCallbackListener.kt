package com.utils.listeners

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Extension methods, so each handler runs with the bottom sheet as receiver.
 */
interface FeedBackCallbackListener {
    fun BottomSheetDialogFragment.onFacebookFeedback()
    fun BottomSheetDialogFragment.onServerFeedback()
    fun BottomSheetDialogFragment.onWhatsAppFeedback(pkg:String)
}
