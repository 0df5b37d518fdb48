// Stand-in for the animation library com.podcopic.animationlib, which no reachable registry serves:
// only the members that the editors call, written for this app.
package com.podcopic.animationlib.library;

import android.animation.ObjectAnimator;
import android.view.View;

public class StartSmartAnimation {

    /**
     * Plays the animation on the view for duration ms after delay ms, starting from and ending at
     * where the view is now: Swing turns it back and forth, Bounce makes it jump up and down. The
     * stand-in plays it the same whatever the last argument says.
     */
    public static void startAnimation(View view, AnimationType type, long duration, long delay, boolean visible) {
        ObjectAnimator animator;
        if (type == AnimationType.Swing) {
            float r = view.getRotation();
            animator = ObjectAnimator.ofFloat(view, View.ROTATION, r, r + 15, r - 10, r + 5, r - 5, r);
        } else {
            float y = view.getTranslationY(), h = 16 * view.getResources().getDisplayMetrics().density;
            animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y, y - h, y, y - h / 2, y);
        }
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.start();
    }
}
