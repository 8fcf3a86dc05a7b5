package indicatoranimation;

import android.animation.ValueAnimator;

import indicatorsupport.DrawUpdater;

/**
 * Keeps the animator's current values in its animation and passes them on: kind 0 colours,
 * kind 1 colours and radii, kind 2 the slide fraction.
 */
public final class IndicatorAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final IndicatorAnimation animation;
    private final DrawUpdater drawUpdater;
    private final int kind;

    public IndicatorAnimationUpdateListener(IndicatorAnimation animation, DrawUpdater drawUpdater, int kind) {
        this.animation = animation;
        this.drawUpdater = drawUpdater;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 2:
                animation.fraction = (float) valueAnimator.getAnimatedValue();
                break;
            case 1:
                animation.radius = (int) valueAnimator.getAnimatedValue("animate_radius");
                animation.reverseRadius = (int) valueAnimator.getAnimatedValue("animate_radius_reverse");
                // falls through: scale changes the colours too
            case 0:
                animation.color = (int) valueAnimator.getAnimatedValue("animate_color");
                animation.reverseColor = (int) valueAnimator.getAnimatedValue("animate_color_reverse");
                break;
        }
        drawUpdater.update(animation);
    }
}
