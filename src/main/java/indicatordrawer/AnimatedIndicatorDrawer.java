package indicatordrawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator;

/**
 * Draws the circles with the animated values: kind 2 slides the selected circle from the current
 * toward the next position, kind 1 scales and recolours the current and next circles (the others
 * are drawn smaller), kind 0 only recolours them.
 */
public final class AnimatedIndicatorDrawer extends IndicatorDrawer {
    private final int kind;
    public float slideFraction;
    public int currentColor;
    public int nextColor;
    public int currentRadius;
    public int nextRadius;

    public AnimatedIndicatorDrawer(Paint paint, int color, int selectedColor, int radius, CircleIndicator indicator, int kind) {
        super(paint, color, selectedColor, radius, indicator);
        this.kind = kind;
        currentColor = selectedColor;
        nextColor = color;
        currentRadius = radius;
        nextRadius = kind == 1 ? (int) (radius * 0.8F) : radius;
    }

    @Override
    public void draw(Canvas canvas, int index) {
        int x = indicator.getCoordinateX(index);
        if (kind == 2) {
            circle(canvas, x, color, radius);
            // drawn after the last circle so that no other circle covers it
            if (index == indicator.getItemCount() - 1) {
                int from = indicator.getCoordinateX(indicator.getCurrentPosition());
                int to = indicator.getCoordinateX(indicator.getNextPosition());
                circle(canvas, from + (to - from) * slideFraction, selectedColor, radius);
            }
        } else if (index == indicator.getCurrentPosition()) {
            circle(canvas, x, currentColor, currentRadius);
        } else if (index == indicator.getNextPosition()) {
            circle(canvas, x, nextColor, nextRadius);
        } else {
            circle(canvas, x, color, kind == 1 ? (int) (radius * 0.8F) : radius);
        }
    }
}
