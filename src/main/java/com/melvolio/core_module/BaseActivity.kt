/*
 * Base activity that creates ColorUtils, ColorModel and DrawableUtils on first use and caches one
 * of each per instance behind getters. onCreate stores the activity as both context and activity,
 * builds the colour helpers, then applies the status and navigation bar colours. Subclasses must
 * not read context or activity before super.onCreate, because the lateinit fields would throw.
 */
package com.melvolio.core_module

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation

abstract class BaseActivity : AppCompatActivityLib() {

    private var _colorUtils: ColorUtils? = null
    val colorUtils: ColorUtils
      get() {
          return initColorUtils()
      }

    private var _colorModel: ColorModel? = null
    val colorModel: ColorModel
      get() {
          return initColorModel()
      }

    private var _drawableUtils: DrawableUtils? = null
    val drawableUtils: DrawableUtils
      get() {
          return initDrawableUtils()
      }

    lateinit var context: Context
      protected set

    protected lateinit var activity: AppCompatActivity

    private fun initColorUtils(): ColorUtils {
        if (_colorUtils == null) {
            _colorUtils = ColorUtils()
        }
        return _colorUtils!!
    }

    private fun initColorModel(): ColorModel {
        if (_colorModel == null) {
            // Built once from this activity, so the model keeps the colours it had when first
            // read.
            _colorModel = initColorUtils().initColorModel(this)
        }
        return _colorModel!!
    }

    private fun initDrawableUtils(): DrawableUtils {
        if (_drawableUtils == null) {
            _drawableUtils = DrawableUtils()
        }
        return _drawableUtils!!
    }

    fun isLightTheme(): Boolean {
        // Colors.kt picks its theme-wise green and blue from this result.
        return colorUtils.willBeLight(colorModel.backgroundColorInt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is not forwarded, so the superclass restores nothing from it.
        super.onCreate(null)

        context = this
        activity = this

        //initialising ColorUtils and ColorModel
        initColorUtils()
        // Built here so both exist before the bar colours are set below.
        initColorModel()

        StatusNavigation(this).setStatusNavigationColor(null, null)
    }

}
