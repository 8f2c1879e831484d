package com.melvolio.core_module.theme

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.melvolio.core_module.R
import com.melvolio.core_module.important_classes.CornerRadius

/**
 * Builds the themed drawables of the screens from the colours of a ColorModel: ripple
 * backgrounds, the toolbar back arrow, switch tints and the toast frame.
 */
class DrawableUtils {

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * A rounded rectangle in normalColor that shows a ripple in pressedColor when touched. A
     * strokeWidth above 0 draws a border in strokeColor.
     */
    @JvmOverloads
    fun getAdaptiveRippleDrawable(
        normalColor: Int,
        pressedColor: Int,
        radii: Int = 0,
        strokeColor: Int = 0,
        strokeWidth: Int = 0
    ): Drawable {
        val content = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radii.toFloat()
            setColor(normalColor)
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
        val mask = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radii.toFloat()
            setColor(Color.WHITE)
        }
        return RippleDrawable(ColorStateList.valueOf(pressedColor), content, mask)
    }

    /** The same ripple with each corner rounded on its own (e.g. only the right-hand corners). */
    fun getAdaptiveRippleDrawable(normalColor: Int, pressedColor: Int, cornerRadii: CornerRadius): Drawable {
        val content = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadii = cornerRadii.toFloatArray()
            setColor(normalColor)
        }
        val mask = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadii = cornerRadii.toFloatArray()
            setColor(Color.WHITE)
        }
        return RippleDrawable(ColorStateList.valueOf(pressedColor), content, mask)
    }

    /**
     * Like getAdaptiveRippleDrawable, with a top-to-bottom gradient from startColor through
     * centerColor to endColor as the resting background.
     */
    fun getAdaptiveRippleGradiantDrawable(
        startColor: Int,
        centerColor: Int,
        endColor: Int,
        radii: Int
    ): Drawable {
        val content = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, centerColor, endColor)
        ).apply { cornerRadius = radii.toFloat() }
        val mask = GradientDrawable().apply {
            cornerRadius = radii.toFloat()
            setColor(Color.WHITE)
        }
        return RippleDrawable(ColorStateList.valueOf(centerColor), content, mask)
    }

    /**
     * An oval in backgroundColorInt with a ripple in rippleColor, for round icon buttons.
     */
    fun getAdaptiveRippleDrawableCircular(backgroundColorInt: Int, rippleColor: Int): Drawable {
        val content = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(backgroundColorInt)
        }
        val mask = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
        }
        return RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask)
    }

    /**
     * An oval that shows backgroundColorInt at rest and selectedColor while pressed, with a ripple in
     * rippleColor and a border of strokeWidth pixels in the ripple colour.
     */
    fun getAdaptiveRippleDrawableCircular(
        backgroundColorInt: Int,
        selectedColor: Int,
        rippleColor: Int,
        strokeWidth: Int
    ): Drawable {
        val content = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            color = getPressedColorSelector(backgroundColorInt, selectedColor)
            setStroke(strokeWidth, rippleColor)
        }
        val mask = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
        }
        return RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask)
    }

    /**
     * normalColor at rest; pressedColor while pressed, focused or selected.
     */
    fun getPressedColorSelector(normalColor: Int, pressedColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(pressedColor, pressedColor, pressedColor, normalColor)
        )
    }

    /**
     * The toolbar's back chevron tinted in the theme's toolbar title colour; null when the icon
     * cannot be loaded.
     */
    fun getToolbarLeftArrow(context: Context, colorModel: ColorModel?): Drawable? {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_chevron_left) ?: return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        if (colorModel != null) DrawableCompat.setTint(wrapped, colorModel.toolbarTitleColorInt)
        return wrapped
    }

    /**
     * A close cross on a round background of ovalHeightWidth px, in the theme's colours: the up
     * button of a screen shown as a dialog.
     */
    fun crossOval(context: Context, ovalHeightWidth: Int, colorModel: ColorModel): Drawable {
        val oval = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(colorModel.backgroundColorSelectedInt)
            setSize(ovalHeightWidth, ovalHeightWidth)
        }
        val cross = ContextCompat.getDrawable(context, R.drawable.abc_ic_clear_material)?.mutate() ?: return oval
        DrawableCompat.setTint(cross, colorModel.toolbarTitleColorInt)
        val inset = ovalHeightWidth / 4
        return LayerDrawable(arrayOf(oval, cross)).apply { setLayerInset(1, inset, inset, inset, inset) }
    }

    /** A rectangle in backgroundColor with the given corner radii (px). */
    fun getDrawable(backgroundColor: Int, cornerRadius: CornerRadius): Drawable = GradientDrawable().apply {
        setColor(backgroundColor)
        cornerRadii = cornerRadius.toFloatArray()
    }

    /** A left-to-right gradient through the given colours (e.g. the shine over a notice). */
    fun getGradiantDrawable(colors: List<Int>): Drawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors.toIntArray())

    /**
     * Tints a switch: thumb and track take the colourful title colours when on, the light title
     * and selected background colours when off.
     */
    fun setSwitchColor(
        switchCompat: SwitchCompat,
        thumbOnColor: Int,
        trackOnColor: Int,
        thumbOffColor: Int,
        trackOffColor: Int
    ) {
        val checked = intArrayOf(android.R.attr.state_checked)
        val unchecked = intArrayOf()
        switchCompat.thumbTintList = ColorStateList(
            arrayOf(checked, unchecked), intArrayOf(thumbOnColor, thumbOffColor)
        )
        switchCompat.trackTintList = ColorStateList(
            arrayOf(checked, unchecked), intArrayOf(trackOnColor, trackOffColor)
        )
    }

    /**
     * The rounded frame of the custom toast: backgroundColor filled, strokeColor border.
     */
    fun getToastDrawable(backgroundColor: Int, strokeColor: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(24).toFloat()
            setColor(backgroundColor)
            setStroke(dpToPx(1), strokeColor)
        }
    }

    /** A filled rectangle with radius dp corners. */
    fun getRectNormalDrawable(color: Int, radius: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = dpToPx(radius).toFloat()
        setColor(color)
    }

    /** A rectangle in backgroundColor with radius px corners and a strokeWidth px border. */
    fun getDrawable(backgroundColor: Int, radius: Int, strokeColor: Int, strokeWidth: Int): Drawable =
        getDrawable(backgroundColor, radius.toFloat(), strokeColor, strokeWidth)

    fun getDrawable(backgroundColor: Int, radius: Float, strokeColor: Int, strokeWidth: Int): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(backgroundColor)
            setStroke(strokeWidth, strokeColor)
        }

    /** A rectangle in backgroundColor with the eight corner radii (px, pairs from top-left). */
    fun getDrawable(backgroundColor: Int, radii: FloatArray): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = radii
            setColor(backgroundColor)
        }

    /** The drawable resource resId tinted in color; null when it cannot be loaded. */
    fun drawable(context: Context, resId: Int, color: Int): Drawable? =
        getImageDrawable(AppCompatResources.getDrawable(context, resId), color)

    /** A copy of drawable tinted in color; null stays null. */
    fun getImageDrawable(drawable: Drawable?, color: Int): Drawable? {
        if (drawable == null) return null
        return DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) }
    }

    /** A filled circle. */
    fun getCircle(color: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }

    /** A circle in color with a strokeWidth px ring in strokeColor. */
    fun getCircle(color: Int, strokeColor: Int, strokeWidth: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        setStroke(strokeWidth, strokeColor)
    }

    /** A line of height px in color, for a list's item divider. */
    fun getRecyclerViewItemSeparatorVertical(color: Int, height: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        setSize(0, height)
    }

    /** A header background in color with radius dp rounding on the top corners only. */
    fun getCityHeader(color: Int, radius: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        val r = dpToPx(radius).toFloat()
        cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        setColor(color)
    }

    /** normalColor at rest, pressedColor while pressed. */
    fun getColorStateListTest(normalColor: Int, pressedColor: Int): ColorStateList =
        getPressedColorSelector(normalColor, pressedColor)

    fun getColorDrawableFromColor(color: Int): ColorDrawable = ColorDrawable(color)

    /** A one-pixel bitmap of color, for views that take only bitmaps. */
    fun getBitmapFromColor(color: Int): Bitmap =
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /** A rectangle in normalColor that turns pressedColor while pressed. */
    fun getRectangle(normalColor: Int, pressedColor: Int): Drawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
        addState(intArrayOf(), ColorDrawable(normalColor))
    }
}
