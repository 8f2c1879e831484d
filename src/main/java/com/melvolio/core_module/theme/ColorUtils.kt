/*
 * Loads theme data from bundled JSON assets and caches it for the whole process. getColorModel
 * takes the object named by the current theme name from colors/colors.json and maps it with Gson.
 * initColorModel keeps that result in the companion, and forceInitColorModel replaces it after a
 * theme change. getThemeList reads colors/theme_list.json into ThemeModel entries, cached the same
 * way through initThemeList.
 */
package com.melvolio.core_module.theme

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.melvolio.core_module.Utils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ColorUtils {
    private val TAG = "CHANGE_THEME"
    companion object {
        /**
         * Every ColorUtils instance shares this companion state. A null value means nothing is
         * loaded yet or the last load failed, so the init methods try again.
         */
        private var themeList: ArrayList<ThemeModel>? = null
        var colorModel: ColorModel? = null
    }

    fun initColorModel(context: Context?): ColorModel? {
        if (colorModel == null) colorModel = getColorModel(context)
        return colorModel
    }

    fun forceInitColorModel(context: Context?): ColorModel? {
        colorModel = getColorModel(context)
        return colorModel
    }

    fun getColorModel(context: Context?): ColorModel? {
        var colorModel: ColorModel?
        return try {
            val theme = context.getThemeName()
            val jsonString = Utils.loadFileFromAsset(context, "colors/colors.json")
            Log.d(TAG, "getColorModel: $jsonString\n ++++ $theme")
            val jObject = JSONObject(jsonString)

            // Throws JSONException when the file has no object for the theme name, for example a
            // stored "blue" with no "blue" key, and the method then returns null.
            val jArray = jObject.getJSONObject(theme)
            colorModel = Gson().fromJson(jArray.toString(), ColorModel::class.java)
            colorModel
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString(), e)
            null

        }
    }

    fun willBeLight(color: Int): Boolean {
        // Uses half relative luminance as the threshold: white, at 1.0, counts as light, while
        // mid-grey #808080, at about 0.216, counts as dark.
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) >= 0.5
    }

    fun initThemeList(context: Context?): ArrayList<ThemeModel>? {
        if (themeList == null) themeList = getThemeList(context)
        return themeList
    }

    private fun getThemeList(context: Context?): ArrayList<ThemeModel>? {
        var list: ArrayList<ThemeModel> = ArrayList()
        return try {
            list.clear()
            // A file whose top level is not an array throws JSONException here, so the method
            // returns null and initThemeList tries again on its next call.
            val jArray = JSONArray(Utils.loadFileFromAsset(context, "colors/theme_list.json"))

            for (i in 0 until jArray.length()) {
                list.add(Gson().fromJson(jArray[i].toString(), ThemeModel::class.java))
            }
            list
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

}
