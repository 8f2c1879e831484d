package com.melvolio.core_module;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Bitmap changes for the reader's cover images: colour inversion for the dark theme and a blur for
 * backgrounds.
 */
public class ImageUtils {

    /**
     * Mode for changeColor / changeBitmap: each RGB channel becomes 255 minus itself, alpha is
     * kept.
     */
    public static final int INVERT = 1;

    private static final float[] INVERT_MATRIX = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0
    };

    /**
     * Blur radius in pixels used by fastblur.
     */
    private static final int BLUR_RADIUS = 8;

    public Bitmap changeBitmap(Bitmap bitmap, int mode) {
        return changeColor(bitmap, mode);
    }

    /**
     * Inverts the drawable's colours in place (a colour filter on the drawable itself).
     */
    public void invertDrawable(Drawable drawable) {
        drawable.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(INVERT_MATRIX)));
    }

    /**
     * A new bitmap drawn from the given one through the mode's colour matrix; the source is left
     * as it is. An unknown mode gives an unchanged copy.
     */
    public static Bitmap changeColor(Bitmap bitmap, int mode) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        if (mode == INVERT) {
            paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(INVERT_MATRIX)));
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * A blurred copy: a horizontal then a vertical running-average pass of BLUR_RADIUS pixels
     * over each channel. Callers shrink the bitmap first (e.g. to 50 x 50), which widens the blur.
     */
    public static Bitmap fastblur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        int[] pass = new int[w * h];
        boxBlur(pixels, pass, w, h, 1, w);
        boxBlur(pass, pixels, h, w, w, 1);

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages each line of `length` pixels (step `step` apart) over a window of BLUR_RADIUS on
     * each side; `lines` lines start `lineStep` apart. Window edges are clamped to the line.
     */
    private static void boxBlur(int[] src, int[] dst, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - BLUR_RADIUS);
                int to = Math.min(length - 1, i + BLUR_RADIUS);
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = from; k <= to; k++) {
                    int p = src[start + k * step];
                    a += (p >>> 24) & 0xff;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                int n = to - from + 1;
                dst[start + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
