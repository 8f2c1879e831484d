package com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details

import com.melvolio.hadith_module.ViewBottomSheetDialog

/**
 * One shared top-level dialog slot for the whole file; it is null until something assigns it.
 */
var dialog: ViewBottomSheetDialog? = null
private val minTextSize = 10f
var defTextSize = 18f
