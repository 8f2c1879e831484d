/*
 * Reports a widget's current size in pixels, read from the AppWidgetManager options bundle. The
 * bound it reads depends on screen orientation: portrait takes the minimum width and maximum
 * height, landscape takes the maximum width and minimum height. Each dp value is multiplied by the
 * display density and truncated, so 110 dp at density 2.75 gives 302 px.
 */
package com.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration

class WidgetSizeProvider(private val context: Context) {

    private val appWidgetManager = AppWidgetManager.getInstance(context)

    fun getWidgetsSize(widgetId: Int): Pair<Int, Int> {
        val isPortrait =
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val width = context.dip(getWidgetWidth(isPortrait, widgetId))
        val height = context.dip(getWidgetHeight(isPortrait, widgetId))

        return Pair(width, height)
    }

    private fun getWidgetWidth(isPortrait: Boolean, widgetId: Int): Int {
        return if (isPortrait) {
            getWidgetSizeInDp(widgetId, AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        } else {
            getWidgetSizeInDp(widgetId, AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        }
    }

    private fun getWidgetHeight(isPortrait: Boolean, widgetId: Int): Int {
        return if (isPortrait) {
            getWidgetSizeInDp(widgetId, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        } else {
            getWidgetSizeInDp(widgetId, AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        }
    }

    private fun getWidgetSizeInDp(widgetId: Int, key: String): Int {
        val newOptions = appWidgetManager.getAppWidgetOptions(widgetId)
        // Returns 0 when the option is absent, so either half of the pair can be zero.
        return newOptions.getInt(key, 0)
    }

    private fun Context.dip(value: Int): Int =
        (value * resources.displayMetrics.density).toInt()

}
