/*
 * Flashes a view's background between a theme's plain background colour and its colourful title
 * colour, then sets the plain colour again. One ValueAnimator is built per instance and reused by
 * every animate call, so each call first tears down the previous run's listeners before attaching
 * new ones for the given view.
 */
package com.melvolio.question.additional_question;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.melvolio.core_module.theme.ColorModel;

public class ColorAnimator {
    private final ValueAnimator colorAnimation;
    private final int defaultColor;

    /**
     * Both colours are read from the theme once here, so a later theme change needs a new instance
     * to take effect.
     */
    public ColorAnimator(ColorModel fallbackTheme) {
        int color = fallbackTheme.getBackgroundColorfulTitleColorInt();
        defaultColor = fallbackTheme.getBackgroundColorInt();
        // ArgbEvaluator blends each colour channel, so update listeners receive intermediate
        // colours rather than a hard switch.
        colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), defaultColor, color);
        colorAnimation.setDuration(250);
    }

    void animate(View binding) {
        // Any earlier run is cancelled (restoring its view) and its listeners are dropped, so
        // only the given view receives colour updates.
        colorAnimation.cancel();
        colorAnimation.removeAllUpdateListeners();
        colorAnimation.removeAllListeners();
        colorAnimation.addUpdateListener(animator -> binding.setBackgroundColor((Integer) animator.getAnimatedValue()));
        // Two repeats give three 250 ms passes from plain to title colour, about 750 ms of
        // flashing in all.
        colorAnimation.setRepeatCount(2);
        colorAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Restore the plain background once the flashing is over.
                binding.setBackgroundColor(defaultColor);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });

        colorAnimation.start();
    }

}
