/*
 * A custom image view that keeps its own zoom-and-pan matrix on top of a centred fit-to-view base.
 * Each touch goes to a ScaleGestureDetector for pinching and to a GestureDetector for double taps
 * and drags. Both update the shared scale and zoom fields, either through zoomBy or by translating
 * directly. apply() then rebuilds the base fit and concatenates the zoom into the image matrix.
 * setZoomable(false) discards the zoom state and returns the view to FIT_CENTER.
 */
package com.melvolio.importantdays.photo_details;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The holiday picture: pinch to zoom between minimumScale and maximumScale, double tap to go to
 * mediumScale and back, drag to move a zoomed picture. Zooming is off until setZoomable(true).
 */
public class HackyPhotoView extends AppCompatImageView {

    /**
     * The scale bounds are relative to the fitted picture; their setters only store the value, and
     * the current scale is not re-clamped until the next gesture.
     */
    private float minimumScale = 1f;
    private float mediumScale = 3f;
    private float maximumScale = 15f;
    private long zoomTransitionDuration = 200;
    private boolean zoomable = true;
    /**
     * The cumulative zoom relative to the fit: it goes from 1 to 3 after one double tap with the
     * default bounds, and the gesture code keeps it in step with the matrix.
     */
    private float scale = 1f;
    /**
     * Holds the user's zoom and pan in view pixels and is applied after the fit matrix.
     */
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public HackyPhotoView(Context context) {
        this(context, null);
    }

    public HackyPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the requested scale and then passes the ratio to zoomBy; for example,
                // scale 2 with a detector factor of 10 and a maximum of 15 gives target 15 and
                // zoomBy(7.5).
                float target = Math.max(minimumScale, Math.min(maximumScale, scale * detector.getScaleFactor()));
                zoomBy(target / scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between two levels: below mediumScale it jumps to mediumScale, otherwise
                // it returns to minimumScale; with the defaults, scale 1 gives factor 3 and scale
                // 3 gives factor 1/3.
                float target = scale < mediumScale ? mediumScale : minimumScale;
                zoomBy(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At the minimum scale a drag is not consumed, so an unzoomed picture stays put.
                if (scale <= minimumScale) return false;
                // dx and dy are the distance scrolled since the previous event (last minus
                // current), so negating them moves the picture with the finger.
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    private void zoomBy(float factor, float x, float y) {
        scale *= factor;
        zoom.postScale(factor, factor, x, y);
        // At or below the minimum the matrix is reset to drop any leftover pan, so the picture
        // snaps back to centred.
        if (scale <= minimumScale) zoom.reset();
        apply();
    }

    private void apply() {
        // The MATRIX scale type is required for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        Matrix m = new Matrix();
        // Without a drawable or before layout the base stays identity, so only the zoom applies.
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            // This computes the fit-centre base; for example, a 1000×500 picture in a 500×500 view
            // gives fit 0.5 and a vertical offset of (500 − 250) / 2 = 125 px.
            float fit = Math.min((float) getWidth() / getDrawable().getIntrinsicWidth(),
                    (float) getHeight() / getDrawable().getIntrinsicHeight());
            m.postScale(fit, fit);
            m.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * fit) / 2f,
                    (getHeight() - getDrawable().getIntrinsicHeight() * fit) / 2f);
        }
        // postConcat applies the zoom after the fit, in view coordinates, which is the frame the
        // detectors' focus points use.
        m.postConcat(zoom);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When zooming is off, the stock handling runs and the detectors receive nothing.
        if (!zoomable) return super.onTouchEvent(event);
        // Both detectors see every event, and returning true keeps this view receiving the rest of
        // the gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // while zoomed the picture keeps the gesture from the swipe-to-close parent
        getParent().requestDisallowInterceptTouchEvent(scale > minimumScale);
        return true;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        // Turning zoom on changes nothing until the next gesture, while turning it off discards
        // scale and pan.
        if (!zoomable) {
            scale = 1f;
            zoom.reset();
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    public void setZoomTransitionDuration(long milliseconds) {
        zoomTransitionDuration = milliseconds;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public void setMediumScale(float mediumScale) {
        this.mediumScale = mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }
}
