/*
 * Bundles what the FAQ adapter needs: host activity, FAQ items, theme colors, drawable helper and
 * tap listener.
 */
package com.utils.info

import android.app.Activity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.utils.listeners.ItemClickListener

data class ExpandedFaqParams(var activity: Activity, var expandedFaqs: ArrayList<ExpandedFaq>, var colorModel : ColorModel, var drawableUtils: DrawableUtils, var itemClickListener: ItemClickListener)
