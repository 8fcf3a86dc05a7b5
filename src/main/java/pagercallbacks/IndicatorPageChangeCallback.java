/*
 * Mirrors the pager's scrolling on the indicator for kind 2. Every scroll step and every page
 * selection sets the current position, the next position one past it and the scroll progress, then
 * moves the animator to that fraction and redraws.
 */
package pagercallbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator;

/**
 * Moves the indicator with the pager (kind 2): the current and next positions and the scroll
 * progress, which sets the animator's fraction.
 */
public final class IndicatorPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final CircleIndicator indicator;
    private final int kind;

    public IndicatorPageChangeCallback(CircleIndicator indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (kind == 2) {
            follow(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 2) {
            // A selected page has no scroll offset, so progress 0 puts the animator back at its
            // start.
            follow(position, 0f);
        }
    }

    private void follow(int position, float progress) {
        indicator.currentPosition = position;
        indicator.nextPosition = position + 1;
        indicator.progressFraction = progress;
        // Without an animator only the fields change, and the redraw below still happens.
        if (indicator.animator != null) {
            indicator.animator.animator.setCurrentFraction(progress);
        }
        indicator.invalidate();
    }
}
