package indicatoranimation;

import android.animation.ValueAnimator;

/** Colour and radius values; CircleIndicator sets them on the animator. */
public final class ScaleAnimation extends IndicatorAnimation {
    public ScaleAnimation(int kind) {
        super(new ValueAnimator(), kind);
    }
}
