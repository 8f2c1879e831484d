/*
 * Groups the inputs for the FAQ list adapter: the host activity, the parsed items, theme color and
 * drawable helpers, a click listener and a nullable flag that defaults to false.
 */
package com.melvolio.info

import android.app.Activity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.utils.listeners.ItemClickListener

data class ExpandedFaqParams(

    var activity: Activity,

    var expandedFaqs: ArrayList<ExpandedFaq>,

    var colorModel: ColorModel,

    var drawableUtils: DrawableUtils,

    var willExpandZakat: Boolean? = false,

    var itemClickListener: ItemClickListener,

    )
