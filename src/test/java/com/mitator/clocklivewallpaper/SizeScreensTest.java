/*
 * Checks the analog and digital size and position screens under Robolectric. Each screen picks its
 * face from the stored page number and shows it in a container. A finger move over the container
 * stores a new place only inside the limits the face size allows, then replaces the face view, so
 * the tests compare child views by identity to see whether a rebuild happened.
 */
package com.mitator.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import clockfaces.AnalogClockStyle3;
import com.mitator.clocklivewallpaper.ui.analog.ClockSizeandPosition;
import com.mitator.clocklivewallpaper.ui.digital.DigitalClockSizeandPosition;
import digitalclocks.DigitalClockStyle2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SizeScreensTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Sends a single move event at (x, y) with no down event before it, so the test relies on the
     * screen acting on moves alone.
     */
    static void drag(View container, int x, int y) {
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
    }

    @Test
    public void analogScreenPlacesSizesRefreshesAndCloses() {
        prefs.edit().putInt("cl", 3).commit();
        ClockSizeandPosition screen = Robolectric.buildActivity(ClockSizeandPosition.class).setup().get();
        View face = screen.clockContainer.getChildAt(0);
        assertTrue(face instanceof AnalogClockStyle3);

        // 320 x 470 px screen, 270 px face: x is taken inside (135, 185), y inside (135, 335).
        drag(screen.clockContainer, 170, 300);
        assertEquals(170, prefs.getInt("x", 0));
        assertEquals(300, prefs.getInt("y", 0));
        // Java evaluates face before the assignment inside the second argument, so this one line
        // checks that the child was replaced and keeps the new view for the next check.
        assertNotSame(face, face = screen.clockContainer.getChildAt(0));
        // 185, 335 lies on the edge of the allowed range, which excludes its ends, so nothing is
        // stored and the same view stays.
        drag(screen.clockContainer, 185, 335);
        assertEquals(170, prefs.getInt("x", 0));
        assertEquals(300, prefs.getInt("y", 0));
        assertSame(face, screen.clockContainer.getChildAt(0));

        screen.sizeSeekBar.setProgress(0);
        assertEquals(0, prefs.getInt("size", 10));
        // Progress 0 gives (0 + 1) / 13 * 320 = 24.6, cut to 24 px, and the face is rebuilt at
        // that size.
        assertEquals(24, screen.clockSizePx);
        assertNotSame(face, face = screen.clockContainer.getChildAt(0));

        // Each second of main looper time replaces the face view again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotSame(face, face = screen.clockContainer.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotSame(face, screen.clockContainer.getChildAt(0));

        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void digitalScreenShowsStoredFaceAndStoresSize() {
        prefs.edit().putInt("dg", 2).commit();
        DigitalClockSizeandPosition screen =
                Robolectric.buildActivity(DigitalClockSizeandPosition.class).setup().get();
        assertTrue(screen.clockContainer.getChildAt(0) instanceof DigitalClockStyle2);
        screen.sizeSeekBar.setProgress(4);
        assertEquals(4, prefs.getInt("size", 10));
        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());

        prefs.edit().putInt("cl", 10).commit();
        // With analog page 10 stored, the screen shows no face at all.
        assertEquals(0, Robolectric.buildActivity(ClockSizeandPosition.class).setup().get()
                .clockContainer.getChildCount());
    }
}
