/*
 * Renders text into ARGB_8888 bitmaps, recolours bitmaps and stacks several bitmaps onto one
 * background. getFontBitmap draws a single unwrapped line sized to its measured width. The two
 * textToBitmap overloads and textToBitmapWithGlowGradiant wrap text with a StaticLayout at a fixed
 * pixel width. They first attach shadow spans, and optionally gradient spans, for each effect
 * range. All three text renderers switch to a localized typeface and enlarge the size when
 * Utils.isFirstCharacterBangla returns true for the text. combineBitmaps lays bitmaps out
 * vertically or horizontally over a background stretched to fit them.
 */
package com.utils.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.CharacterStyle

import androidx.core.graphics.scale

import com.melvolio.book_module.utility.Constants
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.important_classes.ContentOrientation
import com.melvolio.core_module.important_classes.CustomGlow
import com.melvolio.core_module.important_classes.CustomGlowGradiant
import com.melvolio.core_module.important_classes.PaddingMargin
import com.utils.Utils

/**
 * Draws this bitmap through an SRC_IN colour filter onto a fresh bitmap of the same size, so
 * visible pixels take the given colour while keeping their own alpha; the receiver is left
 * unchanged.
 */
fun Bitmap.tintImage(color: Int): Bitmap {
    val paint = Paint()
    paint.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    val bitmap =
        Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(this, 0f, 0f, paint)
    return bitmap
}

fun Context.getFontBitmap(
    text: String?,
    color: Int,
    fontSizeSP: Float,
    typefaceStyle: Int,
    isStrikeThruText: Boolean = false
): Bitmap? {
    // Shadows the parameter so the Bangla branch can enlarge it before conversion to pixels.
    var fontSizeSP = fontSizeSP
    // A zero size returns no bitmap at all, so callers must accept null.
    if (fontSizeSP == 0f) {
        return null
    }

    val paint = Paint()
    paint.setAntiAlias(true)
    if (Utils.isFirstCharacterBangla(text)) {
        paint.setTypeface(
            Typeface.create(
                Typeface.createFromAsset(
                    this.getAssets(),
                    Constants.FONT_LOCALIZED
                ), typefaceStyle
            )
        )
        // Only the Bangla branch enlarges the size, e.g. 20 becomes 22 before conversion.
        fontSizeSP *= 1.1f
    } else {
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, typefaceStyle))
    }
    val fontSizPx = com.dorrovia.tos.quran.necessary.Utils.ConvertDptoPx(this, fontSizeSP)
    // Integer division, e.g. a 36 px font gives 4 px of padding on each side.
    val padding = fontSizPx / 9

    paint.setColor(color)
    paint.setTextSize(fontSizPx.toFloat())


    paint.setStrikeThruText(isStrikeThruText)


    // Width is the measured text plus both paddings and height is the pixel size divided by 0.75;
    // for 36 px that is 48 px tall and measured width + 8 wide.
    val wid = (paint.measureText(text) + (padding * 2).toFloat()).toInt()
    val hei = (fontSizPx.toDouble() / 0.75).toInt()

    val bitmap =
        Bitmap.createBitmap(wid, hei, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)

    // Draws the baseline at y equal to the pixel size, so the rest of the height lies below the
    // baseline.
    canvas.drawText(text!!, padding.toFloat(), fontSizPx.toFloat(), paint)

    return bitmap
}

/**
 * Wraps the string in a new SpannableStringBuilder and delegates, so the glow spans land on that
 * new builder.
 */
fun Context.textToBitmap(
    text: String,
    widthPx: Int,
    textSize: Float,
    textColor: Int = Color.BLACK,
    typefaceStyle: Int = Typeface.NORMAL,
    bgColor: Int = Color.TRANSPARENT,
    padding: Int = 0,
    glowEffects: List<CustomGlow> = emptyList()
): Bitmap = textToBitmap(
    SpannableStringBuilder(text), widthPx, textSize, textColor,
    typefaceStyle, bgColor, padding, glowEffects
)


fun Context.textToBitmap(
    text: SpannableStringBuilder,
    widthPx: Int,
    textSize: Float,
    textColor: Int = Color.BLACK,
    typefaceStyle: Int = Typeface.NORMAL,
    bgColor: Int = Color.TRANSPARENT,
    padding: Int = 0,
    glowEffects: List<CustomGlow> = emptyList(),
): Bitmap {
    // The bitmap width is taken straight from widthPx, so zero or negative values are rejected
    // with IllegalArgumentException.
    require(widthPx > 0) { "widthPx must be > 0" }

    // Treats textSize like sp: with density 2 and fontScale 1.0, a size of 16 becomes 32 px, or 40
    // px after the Bangla factor.
    val scale = resources.displayMetrics.density * resources.configuration.fontScale
    var fontSizePx = textSize * scale
    val paddingPx = padding * resources.displayMetrics.density

    val textPaint = TextPaint(
        Paint.ANTI_ALIAS_FLAG or
                Paint.SUBPIXEL_TEXT_FLAG
    ).apply {
        if (Utils.isFirstCharacterBangla(text.toString())) {
            typeface = Typeface.create(
                com.melvolio.core_module.Utils.getBanglaFont(this@textToBitmap),
                typefaceStyle
            )
            fontSizePx *= 1.25f
        } else {
            typeface = Typeface.create(Typeface.DEFAULT, typefaceStyle)
        }
        color = textColor
        this.textSize = fontSizePx
        textAlign = Paint.Align.LEFT
    }


    // Turns each inclusive glowRange into an exclusive span end clamped to the text, e.g. 2..5 on
    // 4 characters gives 2 until 4; empty or inverted results are skipped.
    glowEffects.forEach { glow ->
        val start = glow.glowRange.first.coerceAtLeast(0)
        val end = (glow.glowRange.last + 1).coerceAtMost(text.length)
        if (start < end) {
            // Spans are added to the passed builder itself, so they stay on the caller's text
            // after this returns.
            text.setSpan(
                object : CharacterStyle() {
                    override fun updateDrawState(tp: TextPaint) {
                        tp.setShadowLayer(
                            glow.glowRadius,
                            glow.glowDx,
                            glow.glowDy,
                            glow.glowColor
                        )
                    }
                },
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Wrap width excludes both paddings, e.g. widthPx 400 with padding 8 at density 2 leaves 368
    // px.
    val maxTextWidth = (widthPx - paddingPx * 2f).coerceAtLeast(0f).toInt()


    val layout =
        StaticLayout.Builder.obtain(text, 0, text.length, textPaint, maxTextWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .apply {
                // The high-quality break strategy is set only when isFromAPI passes for Q, while
                // hyphenation frequency is set in every case.
                if (isFromAPI(android.os.Build.VERSION_CODES.Q))
                    setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)
            }
            .build()

    // Height follows the wrapped line count plus both paddings, and is at least 1 px so
    // createBitmap always gets a positive size.
    val heightPx = (layout.height + paddingPx * 2f)
        .coerceAtLeast(1f)
        .toInt()

    val bitmap = Bitmap.createBitmap(
        widthPx,
        heightPx,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)

    // An opaque or tinted background is filled, and otherwise the canvas is cleared with CLEAR
    // mode.
    if (!bgColor.equals(Color.TRANSPARENT))
        canvas.drawColor(bgColor)
    else
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)


    // The padding offset applies only while the layout draws, and restoreToCount undoes it even if
    // drawing throws.
    val layerId = canvas.save()
    canvas.translate(paddingPx, paddingPx)
    try {
        layout.draw(canvas)
    } finally {
        canvas.restoreToCount(layerId)
    }

    return bitmap
}

/**
 * Works like the spannable textToBitmap, except that each effect may also paint its range with a
 * horizontal LinearGradient. It uses the asset font directly for Bangla text.
 */
fun Context.textToBitmapWithGlowGradiant(
    text: SpannableStringBuilder,
    widthPx: Int,
    textSize: Float,
    textColor: Int = Color.BLACK,
    typefaceStyle: Int = Typeface.NORMAL,
    bgColor: Int = Color.TRANSPARENT,
    padding: Int = 0,
    glowAndGradiantEffects: List<CustomGlowGradiant> = emptyList(),
): Bitmap {
    require(widthPx > 0) { "widthPx must be > 0" }

    val scale = resources.displayMetrics.density * resources.configuration.fontScale
    var fontSizePx = textSize * scale
    val paddingPx = padding * resources.displayMetrics.density

    val textPaint = TextPaint(
        Paint.ANTI_ALIAS_FLAG or
                Paint.SUBPIXEL_TEXT_FLAG
    ).apply {
        if (Utils.isFirstCharacterBangla(text.toString())) {
            typeface = Typeface.create(
                Typeface.createFromAsset(
                    this@textToBitmapWithGlowGradiant.getAssets(),
                    Constants.FONT_LOCALIZED
                ), typefaceStyle
            )
            fontSizePx *= 1.25f
        } else {
            typeface = Typeface.create(Typeface.DEFAULT, typefaceStyle)
        }
        color = textColor
        this.textSize = fontSizePx
        textAlign = Paint.Align.LEFT
    }


    // Horizontal position of each effect's first character, filled in once the layout is built.
    val gradientStartX = HashMap<Int, Float>()
    // Effects whose clamped range is empty are skipped and get no map entry.
    for (glow in glowAndGradiantEffects) {
        val start = glow.glowRange.first.coerceAtLeast(0)
        val end = (glow.glowRange.last + 1).coerceAtMost(text.length)
        if (start < end) {
            // The x position is unknown until the layout exists, so 0 is stored as a placeholder;
            // effects starting at the same index share one entry.
            gradientStartX[start] = 0f
            text.setSpan(
                object : CharacterStyle() {
                    // Reads gradientStartX each time the span is applied, so during draw it sees
                    // the positions filled in after the layout is built.
                    override fun updateDrawState(tp: TextPaint) {
                        tp.setShadowLayer(
                            glow.glowRadius,
                            glow.glowDx,
                            glow.glowDy,
                            glow.glowColor
                        )

                        // Optional gradient
                        glow.gradientColors?.let { colorsList ->
                            val colors = colorsList.toIntArray()
                            // With null positions, LinearGradient spreads the colours evenly.
                            val positions = glow.gradientPositions?.toFloatArray()

                            val textFromSpan = text.subSequence(start, end).toString()
                            // The gradient spans the whole range measured as one run with this
                            // span's paint; CLAMP holds the end colours beyond it.
                            val width = tp.measureText(textFromSpan)

                            val startX = gradientStartX[start] ?: 0f
                            val shader = LinearGradient(
                                startX, 0f, startX + width, 0f, // simple horizontal gradient
                                colors, positions, Shader.TileMode.CLAMP
                            )
                            tp.shader = shader
                        }
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    val maxTextWidth = (widthPx - paddingPx * 2f).coerceAtLeast(0f).toInt()


    val layout =
        StaticLayout.Builder.obtain(text, 0, text.length, textPaint, maxTextWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .apply {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                    setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)
            }
            .build()

    // Runs after build and before draw, replacing each placeholder with that character's x offset
    // in the layout, e.g. index 5 might map to 62.0.
    for (s in gradientStartX.keys.toList()) {
        gradientStartX[s] = layout.getPrimaryHorizontal(s)
    }

    val heightPx = (layout.height + paddingPx * 2f)
        .coerceAtLeast(1f)
        .toInt()

    val bitmap = Bitmap.createBitmap(
        widthPx,
        heightPx,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)

    if (!bgColor.equals(Color.TRANSPARENT))
        canvas.drawColor(bgColor)
    else
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)


    val layerId = canvas.save()
    canvas.translate(paddingPx, paddingPx)
    try {
        layout.draw(canvas)
    } finally {
        canvas.restoreToCount(layerId)
    }

    return bitmap
}

/**
 * Combines multiple bitmaps into one bitmap.
 *
 * @param backgroundBitmap The background bitmap to draw contents onto
 * @param contentBitmaps List of bitmaps to draw onto background
 * @param backgroundPadding Padding for background bitmap
 * @param contentGap Gap between content bitmaps (vertical or horizontal)
 * @param orientation Orientation of content bitmaps: VERTICAL or HORIZONTAL
 * @return Combined bitmap
 */
fun combineBitmaps(
    backgroundBitmap: Bitmap,
    contentBitmaps: List<Bitmap>,
    backgroundPadding: PaddingMargin = PaddingMargin.all(0),
    contentGap: Int = 8,
    orientation: ContentOrientation = ContentOrientation.VERTICAL
): Bitmap {
    // Content is never scaled in horizontal mode, and the result keeps the background's width in
    // both modes.
    val backgroundWidth = backgroundBitmap.width
    var totalContentHeight = 0

    // Resize contents if vertical: scale to background width minus padding
    val resizedContents = contentBitmaps.map { content ->
        if (orientation == ContentOrientation.VERTICAL) {
            // Every content is scaled to fill this width: background 500 with 20 px side padding
            // gives 460, so a 230×100 bitmap becomes 460×200.
            val maxWidth = backgroundWidth - backgroundPadding.left - backgroundPadding.right
            val scaleFactor = maxWidth.toFloat() / content.width
            val newHeight = (content.height * scaleFactor).toInt()
            val newWidth = (content.width * scaleFactor).toInt()
            val resized = content.scale(newWidth, newHeight)
            totalContentHeight += resized.height
            resized
        } else { // HORIZONTAL
            // In horizontal mode height is the tallest content, not a sum.
            totalContentHeight = maxOf(totalContentHeight, content.height)
            content
        }
    }

    // Add gaps between contents
    totalContentHeight += if (resizedContents.size > 1) contentGap * (resizedContents.size - 1) else 0

    // Total bitmap dimensions
    val totalWidth = backgroundWidth
    // E.g. three vertical contents 200, 100 and 50 tall with gap 8 give 350 + 16, plus top and
    // bottom padding.
    val totalHeight = totalContentHeight + backgroundPadding.top + backgroundPadding.bottom

    // Create result bitmap
    val resultBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888)
    // The background is scaled non-uniformly to the final size, so its aspect ratio follows the
    // content.
    val canvas = Canvas(resultBitmap)

    // Draw background
    canvas.drawBitmap(backgroundBitmap.scale(totalWidth, totalHeight), 0f, 0f, null)

    // Draw content bitmaps
    if (orientation == ContentOrientation.VERTICAL) {
        var currentY = backgroundPadding.top
        resizedContents.forEach { content ->
            val x = backgroundPadding.left
            canvas.drawBitmap(content, x.toFloat(), currentY.toFloat(), null)
            // Advances past each content and one gap; the last gap is never drawn because the
            // height counts only n−1 gaps.
            currentY += content.height + contentGap
        }
    } else { // HORIZONTAL
        var currentX = backgroundPadding.left
        resizedContents.forEach { content ->
            val y = backgroundPadding.top
            canvas.drawBitmap(content, currentX.toFloat(), y.toFloat(), null)
            // Columns start at the left padding and advance by each content's width plus the gap.
            currentX += content.width + contentGap
        }
    }

    return resultBitmap
}
