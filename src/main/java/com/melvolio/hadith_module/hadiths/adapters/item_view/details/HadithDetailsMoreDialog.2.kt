package com.melvolio.hadith_module.hadiths.adapters.item_view.details

import com.melvolio.hadith_module.ViewBottomSheetDialog

/**
 * the default text size of hadith details
 * */
private var defTextSize = 18f

/**
 * @see [com.melvolio.hadith_module.ViewBottomSheetDialog] reused dialog instance */
private var dialog: ViewBottomSheetDialog? = null

/**
 * minimum size of text */
private val minTextSize = 10f
