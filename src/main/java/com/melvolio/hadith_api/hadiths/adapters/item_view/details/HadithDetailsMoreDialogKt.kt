/*
 * Holds font-size bounds and the one bottom-sheet reference every HadithDetailsMoreDialog shares.
 */
@file:JvmName("HadithDetailsMoreDialogKt")

package com.melvolio.hadith_api.hadiths.adapters.item_view.details

import com.utils.bottomSheetDialog.MyBottomSheetDialog

val minTextSize: Float = 10.0f

var defTextSize: Float = 18.0f

var dialog: MyBottomSheetDialog? = null
