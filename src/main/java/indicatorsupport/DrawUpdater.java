package indicatorsupport;

import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator;

import indicatoranimation.IndicatorAnimation;
import indicatordrawer.AnimatedIndicatorDrawer;

/**
 * Hands an animation's values to the indicator's drawer and redraws: kind 0 the slide fraction,
 * kind 1 colours and radii (scale), kind 2 colours.
 */
public final class DrawUpdater {
    private final CircleIndicator indicator;
    private final int kind;

    public DrawUpdater(CircleIndicator indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    public void update(IndicatorAnimation animation) {
        AnimatedIndicatorDrawer drawer = (AnimatedIndicatorDrawer) indicator.drawer;
        switch (kind) {
            case 0:
                drawer.slideFraction = animation.fraction;
                break;
            case 1:
                drawer.currentRadius = animation.radius;
                drawer.nextRadius = animation.reverseRadius;
                // falls through: scale changes the colours too
            case 2:
                drawer.currentColor = animation.color;
                drawer.nextColor = animation.reverseColor;
                break;
        }
        indicator.invalidate();
    }
}
