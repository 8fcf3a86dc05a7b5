/*
 * Checks analog and digital clock faces under Robolectric by drawing each at one fixed time,
 * 15:00:00 on a Monday, onto a 320 x 470 bitmap and reading circles, lines and texts back from
 * ShadowCanvas. Preferences are committed before a face is built, and the helpers return hands and
 * texts in the order they were drawn.
 */
package com.mitator.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.util.Base64;

import clockfaces.AnalogClockStyle0;
import clockfaces.AnalogClockStyle2;
import digitalclocks.DigitalClockStyle1;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class FacesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** What the face draws at Monday 15 January 2024, 15:00:00. */
    static ShadowCanvas draw(AnalogClockStyle0 face) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        face.drawAt(canvas, new GregorianCalendar(2024, 0, 15, 15, 0, 0));
        return shadowOf(canvas);
    }

    /** The lines from (x, y): the hands. */
    static List<ShadowCanvas.LinePaintHistoryEvent> hands(ShadowCanvas canvas, float x, float y) {
        // Keeps only the lines that start exactly at the given point, taken as the hands, in
        // drawing order.
        return IntStream.range(0, canvas.getLinePaintHistoryCount()).mapToObj(canvas::getDrawnLine)
                .filter(line -> line.startX == x && line.startY == y).toList();
    }

    static List<String> texts(ShadowCanvas canvas) {
        return IntStream.range(0, canvas.getTextHistoryCount())
                .mapToObj(i -> canvas.getDrawnTextEvent(i).text).toList();
    }

    @Test
    public void analogHandsShowTheTimeAtTheStoredPlace() {
        // 320 px wide test screen, size 10: 11 / 13 * 320 = 270 px, radius 135.
        prefs.edit().putInt("x", 100).putInt("y", 200).commit();
        ShadowCanvas canvas = draw(new AnalogClockStyle0(app, true, false));
        assertEquals(135, canvas.getDrawnCircle(0).radius, 0.01);
        List<ShadowCanvas.LinePaintHistoryEvent> hands = hands(canvas, 100, 200);
        // Three lines leave the stored centre. The first ends half the 135 px radius to the right
        // on the same row, where an hour hand points at three. The second ends straight above, as
        // a minute hand does at zero minutes.
        assertEquals(3, hands.size());
        assertEquals(100 + 135 / 2f, hands.get(0).stopX, 0.01);
        assertEquals(200, hands.get(0).stopY, 0.01);
        assertEquals(100, hands.get(1).stopX, 0.01);
        assertTrue(hands.get(1).stopY < 200);

        // This face takes its size from its own layout instead: at 200 x 100 its circle is centred
        // at x 100, half the width, with radius 50, half the shorter side.
        AnalogClockStyle0 page = new AnalogClockStyle2(app, false, false);
        page.layout(0, 0, 200, 100);
        canvas = draw(page);
        assertEquals(100, canvas.getDrawnCircle(0).centerX, 0);
        assertEquals(50, canvas.getDrawnCircle(0).radius, 0);
    }

    @Test
    public void settingsChangeWhatTheFacesDraw() {
        prefs.edit().putBoolean("displayHandSec", false).putBoolean("day", true)
                .putBoolean("date", true).putBoolean("month", true).putBoolean("shadow", true)
                .putString("cfbg", Base64.encodeToString(new byte[] {1, 2}, Base64.DEFAULT))
                .putBoolean("cfcolor", false).putString("font", "3").commit();
        ShadowCanvas canvas = draw(new AnalogClockStyle0(app, true, false));
        // With no place stored, the hands start at the canvas centre 160, 235, and with the
        // seconds hand off only two remain.
        assertEquals(2, hands(canvas, 160, 235).size());
        assertTrue(texts(canvas).contains("Mon 15 Jan"));
        assertTrue(canvas.getDescription().contains("Bitmap for 2 bytes"));
        // Shadow on gives the first drawn line a shadow radius of 4.
        assertEquals(4, shadowOf(canvas.getDrawnLine(0).paint).getShadowRadius(), 0);

        canvas = draw(new DigitalClockStyle1(app, true, false));
        // The digital face writes the time and then the day line. Without 24h set, 15:00 shows as
        // 03:00, and font "3" selects the c.ttf family.
        assertEquals(List.of("03:00", "Mon 15 Jan"), texts(canvas));
        assertEquals("c.ttf", shadowOf(canvas.getDrawnTextEvent(0).paint.getTypeface())
                .getFontDescription().getFamilyName());
        prefs.edit().putBoolean("24h", true).commit();
        assertEquals("15:00", draw(new DigitalClockStyle1(app, true, false)).getDrawnTextEvent(0).text);
    }
}
