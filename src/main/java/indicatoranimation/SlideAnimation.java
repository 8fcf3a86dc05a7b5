package indicatoranimation;

import android.animation.ValueAnimator;

/** Runs 0..1: how far the selected circle has moved toward the next position. */
public final class SlideAnimation extends IndicatorAnimation {
    public SlideAnimation(int kind) {
        super(ValueAnimator.ofFloat(0f, 1f), kind);
    }
}
