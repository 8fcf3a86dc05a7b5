package indicatoranimation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * A ValueAnimator that the page scroll drives (its fraction follows the scroll progress), and the
 * last values it produced.
 */
public class IndicatorAnimation {
    public final ValueAnimator animator;
    public final int kind;
    public float fraction;
    public int color;
    public int reverseColor;
    public int radius;
    public int reverseRadius;

    public IndicatorAnimation(ValueAnimator animator, int kind) {
        this.animator = animator;
        this.kind = kind;
        animator.setInterpolator(new LinearInterpolator());
    }
}
