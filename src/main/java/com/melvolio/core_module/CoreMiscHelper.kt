package com.melvolio.core_module

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatSeekBar
import com.melvolio.core_module.core.util.font.CustomFontProvider
import com.melvolio.core_module.core.util.font.FontUtils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

/**
 * The channel-wise average (alpha, red, green, blue) of the given colours; listing a colour twice
 * weights the result toward it.
 */
fun getMiddleColor(colors: IntArray): Int {
    if (colors.isEmpty()) return Color.TRANSPARENT
    var a = 0
    var r = 0
    var g = 0
    var b = 0
    for (color in colors) {
        a += Color.alpha(color)
        r += Color.red(color)
        g += Color.green(color)
        b += Color.blue(color)
    }
    val n = colors.size
    return Color.argb(a / n, r / n, g / n, b / n)
}

fun getMiddleColor(color1: Int, color2: Int): Int = getMiddleColor(intArrayOf(color1, color2))

fun isLightTheme(colorUtils: ColorUtils?, colorModel: ColorModel?): Boolean {
    if (colorUtils == null || colorModel == null) return false
    return colorUtils.willBeLight(colorModel.backgroundColorInt)
}

/** The text scale of the app language, see [Utils.increaseDecrease]. */
val increaseDecrease: Float
    get() = Utils.increaseDecrease().toFloat()

/**
 * Feature modules come from the Play Store; onResult gets true when its app is on the device, or
 * false with the message to show.
 */
fun whenPlayConsoleAvailable(context: Context, onResult: (isAvailable: Boolean, message: String?) -> Unit) {
    val isAvailable = try {
        context.packageManager.getPackageInfo("com.android.vending", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
    if (isAvailable) onResult(true, null)
    else onResult(false, "Google Play Store is not available on this device.")
}

/**
 * True when an activity of that class name is declared in this app (e.g. one of a feature module
 * that is installed).
 */
fun Context.isActivityExists(className: String): Boolean {
    val intent = Intent().setClassName(this, className)
    return intent.resolveActivity(packageManager) != null
}

fun getBanglaTypeface(context: Context): Typeface = CustomFontProvider.banglaTypeface(context)

private val assetTypefaces = HashMap<String, Typeface>()

/**
 * The text size and typeface for a text by the script it starts with: Arabic and Bangla take
 * their asset fonts, any other text the default typeface (null) at the English scale.
 */
fun getTextSizeAndTypeface(context: Context, text: String, textSize: Float): Pair<Float, Typeface?> {
    val language = when {
        Utils.isFirstCharacterArabic(text.trim()) -> "ar"
        Utils.isFirstCharacterBangla(text.trim()) -> "bn"
        else -> "en"
    }
    val font = FontUtils.returnCurrentFont(language)
    val typeface = font.assetFont?.let { path ->
        synchronized(assetTypefaces) {
            assetTypefaces.getOrPut(path) { Typeface.createFromAsset(context.assets, path) }
        }
    }
    return Pair(textSize * font.scale, typeface)
}

/**
 * Styles a seek bar as a display bar: a track in progressBackgroundColor framed in strokeColor,
 * and the progress as a left-to-right gradient of progressColors, all with cornerRadius corners. The
 * progress is clipped, so its end is cut straight.
 */
fun setStyle(
    seekBar: AppCompatSeekBar,
    progressBackgroundColor: Int,
    vararg progressColors: Int,
    cornerRadius: Int,
    strokeColor: Int
) {
    val progress = ClipDrawable(seekBarProgressShape(progressColors, cornerRadius), Gravity.START, ClipDrawable.HORIZONTAL)
    seekBar.progressDrawable = seekBarLayers(seekBar, progressBackgroundColor, cornerRadius, strokeColor, progress)
}

/**
 * As [setStyle], but the progress shape is scaled instead of clipped, so its end keeps the
 * rounded corners.
 */
fun setStyleWithCurveProgress(
    seekBar: AppCompatSeekBar,
    progressBackgroundColor: Int,
    vararg progressColors: Int,
    cornerRadius: Int,
    strokeColor: Int
) {
    val progress = ScaleDrawable(seekBarProgressShape(progressColors, cornerRadius), Gravity.START, 1f, -1f)
    seekBar.progressDrawable = seekBarLayers(seekBar, progressBackgroundColor, cornerRadius, strokeColor, progress)
}

private fun seekBarProgressShape(colors: IntArray, cornerRadius: Int): GradientDrawable {
    val gradient = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
    return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient).apply {
        this.cornerRadius = cornerRadius.toFloat()
    }
}

private fun seekBarLayers(
    seekBar: AppCompatSeekBar,
    trackColor: Int,
    cornerRadius: Int,
    strokeColor: Int,
    progress: android.graphics.drawable.Drawable
): LayerDrawable {
    val track = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius.toFloat()
        setColor(trackColor)
        setStroke(seekBar.resources.displayMetrics.density.toInt().coerceAtLeast(1), strokeColor)
    }
    return LayerDrawable(arrayOf(track, progress)).apply {
        setId(0, android.R.id.background)
        setId(1, android.R.id.progress)
    }
}
