/*
 * Base activity that gives subclasses cached ColorUtils, ColorModel and DrawableUtils through
 * getters and sets the status and navigation bar colours in onCreate. Each getter calls an init
 * method that builds its object on first use and then returns the same instance. ColorModel is
 * built from ColorUtils, and onCreate creates both before StatusNavigation runs.
 */
package com.melvolio.core_module

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation

abstract class BaseNoticeActivity : AppCompatActivity() {

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var context: Context
    protected lateinit var activity: AppCompatActivity

    private var _colorModel : ColorModel? = null
    val colorModel get() = initColorModel()

    private var _colorUtils : ColorUtils? = null
    val colorUtils get() = initColorUtils()

    private var _drawableUtils : DrawableUtils? = null
    val drawableUtils get() = initDrawableUtils()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        activity = this

        initColorUtils()
        initColorModel()

        StatusNavigation(this).setStatusNavigationColor(null, null)
    }


    private fun initColorUtils() : ColorUtils {
        if (_colorUtils == null) {
            _colorUtils = ColorUtils()
        }
        return _colorUtils!!
    }

    private fun initColorModel() : ColorModel {
        if (_colorModel == null) {
            // The !! throws if ColorUtils.initColorModel returns null for this activity.
            _colorModel = initColorUtils().initColorModel(this)!!
        }
        return _colorModel!!
    }

    private fun initDrawableUtils() : DrawableUtils {
        if (_drawableUtils == null) {
            _drawableUtils = DrawableUtils()
        }
        return _drawableUtils!!
    }

}
