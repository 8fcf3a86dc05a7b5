/*
 * Replaces only the analog drawing and keeps the base class's placement, paints, date line and
 * once-a-second ticking. The size unit h is a third of the placed size. The optional panel is 3h
 * by 2h around the centre, the time text is h tall and the date text h/4.
 */
package digitalclocks;

import clockfaces.AnalogClockStyle0;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * A digital face: HH:mm (hh:mm when "24h" is off) in the "font" ("1".."10" = a.ttf..j.ttf), date
 * line. Looks: text colour, panel colour (0: none).
 */
public class DigitalClockStyle0 extends AnalogClockStyle0 {
    public DigitalClockStyle0(Context context, boolean placed, boolean ticking) {
        this(context, placed, ticking, 0xFFFFFFFF, 0);
    }

    protected DigitalClockStyle0(Context context, boolean placed, boolean ticking, int... look) {
        super(context, placed, ticking, look);
    }

    @Override
    public void drawAt(Canvas canvas, Calendar time) {
        float[] at = place();
        // For example, a placed size of 300 gives h=100, a 300x200 panel, corner radius 25, time
        // text 100 and date text 25.
        float x = at[0], y = at[1], h = at[2] / 3;
        if (look[1] != 0) {
            canvas.drawRoundRect(x - h * 1.5f, y - h, x + h * 1.5f, y + h, h / 4, h / 4,
                    paint(look[1]));
        }
        Paint paint = paint(look[0]);
        paint.setTextSize(h);
        // For example, font "3" gives 'a'+2, which is c.ttf. The stored text must parse as a whole
        // number.
        int font = Integer.parseInt(prefs.getString("font", "1"));
        // The typeface is loaded from assets again on every draw.
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                (char) ('a' + font - 1) + ".ttf"));
        String hours = prefs.getBoolean("24h", false) ? "HH:mm" : "hh:mm";
        canvas.drawText(DateFormat.format(hours, time).toString(), x, y + h / 3, paint);
        paint.setTextSize(h / 4);
        canvas.drawText(dateLine(time), x, y + h * .75f, paint);
    }
}
