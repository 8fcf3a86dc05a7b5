package clockfaces;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.View;

import java.util.Calendar;

/**
 * An analog face: dial (or the "cfbg" image), marks, hands (seconds unless "displayHandSec" is
 * off), date line. Later styles pass other looks; digital faces replace only {@link #drawAt}.
 */
public class AnalogClockStyle0 extends View {
    protected final SharedPreferences prefs;
    private final boolean placed, ticking;
    /** Dial, ink and seconds colours, then the marks: 0 lines, 1 dots, 2 numbers. */
    protected final int[] look;

    public AnalogClockStyle0(Context context, boolean placed, boolean ticking) {
        this(context, placed, ticking, 0xFFFFFFFF, 0xFF000000, 0xFFFF0000, 0);
    }

    protected AnalogClockStyle0(Context context, boolean placed, boolean ticking, int... look) {
        super(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.placed = placed;
        this.ticking = ticking;
        this.look = look;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawAt(canvas, Calendar.getInstance());
        if (ticking) {
            postInvalidateDelayed(1000);
        }
    }

    /** Draws the face showing {@code time} where {@link #place} puts it. */
    public void drawAt(Canvas canvas, Calendar time) {
        float[] at = place();
        float x = at[0], y = at[1], r = at[2] / 2;
        String image = prefs.getBoolean("cfcolor", false) ? null : prefs.getString("cfbg", null);
        if (image == null) {
            canvas.drawCircle(x, y, r, paint(look[0]));
        } else {
            byte[] jpeg = Base64.decode(image, Base64.DEFAULT);
            Path circle = new Path();
            circle.addCircle(x, y, r, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(circle);
            canvas.drawBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length), null,
                    new RectF(x - r, y - r, x + r, y + r), null);
            canvas.restore();
        }
        Paint ink = paint(look[1]);
        ink.setTextSize(r / 6);
        ink.setStrokeWidth(r / 25);
        for (int i = 0; i < 12; i++) {
            float sin = (float) Math.sin(Math.PI * i / 6) * r;
            float cos = (float) Math.cos(Math.PI * i / 6) * r;
            if (look[3] == 0) {
                canvas.drawLine(x + sin * .8f, y - cos * .8f, x + sin * .92f, y - cos * .92f, ink);
            } else if (look[3] == 1) {
                canvas.drawCircle(x + sin * .86f, y - cos * .86f, r / 30, ink);
            } else {
                canvas.drawText("" + (i == 0 ? 12 : i), x + sin * .8f, y - cos * .8f + r / 16, ink);
            }
        }
        canvas.drawText(dateLine(time), x, y + r / 2, ink);
        float minutes = time.get(Calendar.MINUTE) + time.get(Calendar.SECOND) / 60f;
        hand(canvas, x, y, (time.get(Calendar.HOUR) + minutes / 60) / 12, r / 2, ink);
        hand(canvas, x, y, minutes / 60, r * .75f, ink);
        Paint red = paint(look[2]);
        red.setStrokeWidth(r / 60);
        if (prefs.getBoolean("displayHandSec", true)) {
            hand(canvas, x, y, time.get(Calendar.SECOND) / 60f, r * .85f, red);
        }
        canvas.drawCircle(x, y, r / 20, red);
    }

    /** A line from the centre, {@code turn} of a full turn clockwise from 12. */
    private static void hand(Canvas canvas, float x, float y, float turn, float len, Paint paint) {
        double a = 2 * Math.PI * turn;
        canvas.drawLine(x, y, x + len * (float) Math.sin(a), y - len * (float) Math.cos(a), paint);
    }

    /** Centre x, y and size: stored "x", "y", "size" as the size screens use them, or the bounds. */
    protected float[] place() {
        int w = getWidth(), h = getHeight();
        if (!placed) {
            return new float[] {w / 2f, h / 2f, Math.min(w, h)};
        }
        w = Resources.getSystem().getDisplayMetrics().widthPixels;
        h = Resources.getSystem().getDisplayMetrics().heightPixels;
        return new float[] {prefs.getInt("x", w / 2), prefs.getInt("y", h / 2),
                (int) (((float) (prefs.getInt("size", 10) + 1) / 13) * w)};
    }

    /** A centred paint of that colour, with a shadow layer when "shadow" is on. */
    protected Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        if (prefs.getBoolean("shadow", false)) {
            paint.setShadowLayer(4, 2, 2, 0x80000000);
        }
        return paint;
    }

    /** Weekday, day of month and month as "day", "date" and "month" ask, e.g. "Mon 15 Jan". */
    protected String dateLine(Calendar time) {
        String pattern = (prefs.getBoolean("day", false) ? "EEE " : "")
                + (prefs.getBoolean("date", false) ? "d " : "")
                + (prefs.getBoolean("month", false) ? "MMM" : "");
        return DateFormat.format(pattern.trim(), time).toString();
    }
}
