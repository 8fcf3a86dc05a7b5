/*
 * Checks the live wallpaper engine under Robolectric: settings go into the default shared
 * preferences, one engine draws frames onto a 320 x 470 bitmap, and ShadowCanvas reports what was
 * drawn. Settings committed between frames change the next frame, and visibility starts and stops
 * scheduled redraws on the main looper.
 */
package com.mitator.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class ClockWallpaperServiceTest {
    @Test
    public void engineDrawsStoredBackgroundAndFaceWhileVisible() {
        ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
        // A stored photo background with solid colour off, the clock place 120, 300 and the
        // digital face on page 3.
        prefs.edit().putString("bgg", Base64.encodeToString(new byte[] {1, 2, 3}, Base64.DEFAULT))
                .putBoolean("solidcolr", false).putInt("x", 120).putInt("y", 300)
                .putBoolean("digi", true).putInt("dg", 3).commit();
        ClockWallpaperService.ClockEngine engine =
                (ClockWallpaperService.ClockEngine) service.onCreateEngine();
        ShadowCanvas frame = frame(engine);
        // The three stored bytes are drawn as a bitmap over the whole canvas, then the time as
        // two-digit hours and minutes starting at the stored x.
        assertTrue(frame.getDescription().contains("Bitmap for 3 bytes at (0,0) with height=470 and width=320"));
        assertTrue(frame.getDrawnTextEvent(0).text.matches("\\d\\d:\\d\\d"));
        assertEquals(120, frame.getDrawnTextEvent(0).x, 0);

        // With solid colour on and analog page 9, the description ends with a colour fill and the
        // first circle is centred at the stored y.
        prefs.edit().putBoolean("solidcolr", true).putBoolean("digi", false).putInt("cl", 9).commit();
        frame = frame(engine);
        assertTrue(frame.getDescription().endsWith("draw color -16777216"));
        assertEquals(300, frame.getDrawnCircle(0).centerY, 0);

        engine.onVisibilityChanged(true);
        // A visible engine has a next frame queued on the main looper; hiding it leaves nothing
        // scheduled.
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        engine.onVisibilityChanged(false);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    static ShadowCanvas frame(ClockWallpaperService.ClockEngine engine) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        engine.drawFrame(canvas);
        return shadowOf(canvas);
    }
}
