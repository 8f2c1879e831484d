/*
 * Animates the toolbar's layout height between a remembered value and zero to hide or show the
 * action bar, and sets system UI flags for fullscreen. All state is static: toolbarHeight is
 * captured on the first hide, and a single shared animator means a toggle that arrives during an
 * animation is dropped. showActionBar grows the toolbar up to toolbarHeight, so it only brings the
 * bar back after a hide has recorded that height.
 */
package com.melvolio.hajj;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

//animated show/hide of the action bar and fullscreen system UI
public class ShowHide {

    private static View mDecorView;
    private static int toolbarHeight;
    private static int animDuration = 200;
    private static ValueAnimator vaActionBar;

    /**
     * Picks the direction from isShowing; hide only reports the bar hidden once its animation
     * ends, so a toggle during the shrink chooses hide again and is ignored.
     */
    public static void showHideActionBar(Activity activity, ActionBar actionBar, Toolbar toolbar) {
        if (actionBar.isShowing()) {
            hideActionBar(actionBar, toolbar);
        } else {
            showActionBar(actionBar, toolbar);
        }
    }

    private static void showActionBar(ActionBar actionBar, Toolbar toolbar) {
        // A new animator on each run keeps listeners from piling up on a reused one.
        if (vaActionBar == null || vaActionBar.isRunning() == false) {
            vaActionBar = ValueAnimator.ofInt(0, toolbarHeight);
        } else {
            return;
        }
        vaActionBar.addUpdateListener(animation -> {
            // The cast requires the toolbar to sit inside an AppBarLayout.
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.height = (Integer) animation.getAnimatedValue();
            toolbar.requestLayout();
        });
        vaActionBar.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Shown at the start so the bar is visible while it grows.
                if (actionBar != null)
                    actionBar.show();
            }
        });
        vaActionBar.setDuration(animDuration);
        vaActionBar.start();
    }

    public static void hideActionBar(ActionBar actionBar, Toolbar toolbar) {
        // Taken only once, from the height measured before the first hide; for example, a
        // 168-pixel toolbar then animates from 168 to 0 and back, over 200 ms each way.
        if (toolbarHeight == 0)
            toolbarHeight = toolbar.getHeight();
        if (vaActionBar == null || vaActionBar.isRunning() == false) {
            vaActionBar = ValueAnimator.ofInt(toolbarHeight, 0);
        } else {
            return;
        }
        vaActionBar.addUpdateListener(animation -> {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.height = (Integer) animation.getAnimatedValue();
            toolbar.requestLayout();
        });
        vaActionBar.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Hidden only at the end so the toolbar stays visible while it shrinks.
                if (actionBar != null)
                    actionBar.hide();
            }
        });
        vaActionBar.setDuration(animDuration);
        vaActionBar.start();
    }

    public static void hideSystemUI(View decorView) {
        // Lays content out behind the bars and hides both status and navigation bars; plain
        // IMMERSIVE means an edge swipe brings the bars back and they stay.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    private static void showSystemUI(View decorView) {
        // Keeps the stable fullscreen layout but drops the hiding flags, so the bars return
        // without the content moving.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }
}
