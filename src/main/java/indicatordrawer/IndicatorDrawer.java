/*
 * Paints the dots of a page indicator one index at a time: CircleIndicator supplies each dot's x,
 * the shared y and the current position, and the drawer picks the selected or the normal colour.
 */
package indicatordrawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator;

/** Draws circle index: the selected colour at the current position, the normal one elsewhere. */
public class IndicatorDrawer {
    public final Paint paint;
    public final int color;
    public final int selectedColor;
    public final int radius;
    public final CircleIndicator indicator;

    public IndicatorDrawer(Paint paint, int color, int selectedColor, int radius, CircleIndicator indicator) {
        this.paint = paint;
        this.color = color;
        this.selectedColor = selectedColor;
        this.radius = radius;
        this.indicator = indicator;
    }

    public void draw(Canvas canvas, int index) {
        circle(canvas, indicator.getCoordinateX(index), index == indicator.getCurrentPosition() ? selectedColor : color, radius);
    }

    /**
     * Sets the shared Paint's colour before every circle, because one Paint serves all dots and
     * keeps whatever colour the previous call left on it.
     */
    protected final void circle(Canvas canvas, float x, int circleColor, int circleRadius) {
        paint.setColor(circleColor);
        canvas.drawCircle(x, indicator.getCoordinateY(), circleRadius, paint);
    }
}
