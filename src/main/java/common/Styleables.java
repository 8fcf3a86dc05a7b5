package common;

import com.mitator.clocklivewallpaper.R;

/** Styleable arrays that views outside the app package read. */
public final class Styleables {
    /** CircleIndicator: 0 colour, 1 gap, 2 item count, 3 radius, 4 selected colour. */
    public static final int[] circleIndicatorAttrs = R.styleable.CircleIndicator;

    private Styleables() {
    }
}
