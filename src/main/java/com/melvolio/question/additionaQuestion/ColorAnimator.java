/*
 * Flashes a view's background from the theme background color toward the colorful title color and
 * back, using one ValueAnimator built once and reused. Each animate call moves all of its
 * listeners over to the new view before starting. The animation plays three 250 ms passes, about
 * 750 ms in all, and then the background is set back to the default color.
 */
package com.melvolio.question.additionaQuestion;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.melvolio.core_module.theme.ColorModel;

public class ColorAnimator {

    private final ValueAnimator colorAnimation;
    private final int defaultColor;

    public ColorAnimator(ColorModel colorModel) {
        final int colorFrom = colorModel.getBackgroundColorfulTitleColorInt();
        defaultColor = colorModel.getBackgroundColorInt();
        // defaultColor is the start value and the title color is the end value, so each pass fades
        // away from the normal background.
        colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), defaultColor, colorFrom);
        colorAnimation.setDuration(250L);
    }

    /**
     * Any earlier run is cancelled (restoring its view) and its listeners are dropped, so only the
     * given view receives updates.
     */
    void animate(View view) {
        colorAnimation.cancel();
        colorAnimation.removeAllUpdateListeners();
        colorAnimation.removeAllListeners();
        colorAnimation.addUpdateListener(animator -> view.setBackgroundColor((Integer) animator.getAnimatedValue()));

        // A repeat count of 2 means 3 passes in all. With the default restart mode, each pass
        // jumps back to defaultColor.
        colorAnimation.setRepeatCount(2);
        colorAnimation.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // No-op
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The last animated value is the title color, so without this reset the
                        // view would stay highlighted.
                        view.setBackgroundColor(defaultColor);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        // No-op
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        // No-op
                    }
                });

        colorAnimation.start();
    }
}
