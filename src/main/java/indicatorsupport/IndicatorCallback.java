/*
 * A Runnable that asks the CircleIndicator to redraw itself when run; only kind 0 does so, and any
 * other kind makes run do nothing.
 */
package indicatorsupport;

import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator;

/** Redraws the indicator when run (kind 0). */
public final class IndicatorCallback implements Runnable {
    private final CircleIndicator indicator;
    private final int kind;

    public IndicatorCallback(CircleIndicator indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            indicator.invalidate();
        }
    }
}
