/*
 * Grows a view's height from zero to a target over half a second and makes the view visible as the
 * animation starts.
 */
package velbetor.matka.uniwebview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

/**
 * Class containing animation utility methods.
 */
public final class AnimationUtility {

    private AnimationUtility() {
        // not called
    }


    /**
     * Animate layout from 0 to specified height.
     *
     * @param targetHeight Target height in pixels.
     */
    public static void animateLayoutHeight(final View view, final int targetHeight) {
        // Each animated value becomes the layout height. For example, a targetHeight of 300 steps
        // from 0 to 300 px over 500 ms, easing in and out.
        ValueAnimator anim = ValueAnimator.ofInt(0, targetHeight);
        anim.setDuration(500L);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        anim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            // The cast needs the view's parent to be a LinearLayout; other LayoutParams types
            // throw ClassCastException on the first frame.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = val;
            // Assigning the params again is what requests a new layout pass with the changed
            // height.
            view.setLayoutParams(layoutParams);
        });
        anim.start();
    }
}
