package indicatoranimation;

import android.animation.ValueAnimator;

/** Colour values; CircleIndicator sets them on the animator. */
public final class ColorAnimation extends IndicatorAnimation {
    public ColorAnimation(int kind) {
        super(new ValueAnimator(), kind);
    }
}
