/*
 * Checks the analog and digital face pickers in MainActivity. A face index stored in default
 * shared preferences chooses the start page. The next and previous buttons move the pager and stop
 * at either end. Apply writes the current page back under the same key and starts that picker's
 * size-and-position screen.
 */
package com.mitator.clocklivewallpaper.ui;

import static com.mitator.clocklivewallpaper.MainActivityTest.drawerItem;
import static com.mitator.clocklivewallpaper.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.viewpager2.widget.ViewPager2;

import com.mitator.clocklivewallpaper.MainActivity;
import com.mitator.clocklivewallpaper.R;
import com.mitator.clocklivewallpaper.ui.analog.ClockSizeandPosition;
import com.mitator.clocklivewallpaper.ui.digital.DigitalClockSizeandPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /**
     * Default preferences are shared with the launched activity, so values written here before
     * launch decide the picker's start page.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Checks page count, the stored start page and the buttons, then applies. */
    private void pickAndApply(MainActivity activity, int pages, int stored, String key, Class<?> sizeScreen) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(pages, pager.getAdapter().getItemCount());
        assertEquals(stored, pager.getCurrentItem());
        activity.findViewById(R.id.next_button).performClick();
        // Next stops at the last page: stored 9 of 10 stays at 9, while stored 0 of 4 moves to 1.
        assertEquals(Math.min(stored + 1, pages - 1), pager.getCurrentItem());
        activity.findViewById(R.id.previous_button).performClick();
        activity.findViewById(R.id.previous_button).performClick();
        // Two previous clicks stop at page 0: 9 goes to 7, and 1 goes to 0.
        assertEquals(Math.max(Math.min(stored + 1, pages - 1) - 2, 0), pager.getCurrentItem());

        activity.findViewById(R.id.apply_button).performClick();
        // The default of -1 is never a page, so a missing write fails the check.
        assertEquals(pager.getCurrentItem(), prefs.getInt(key, -1));
        // The shadow returns the intent most recently passed to startActivity, which must target
        // the given screen class.
        assertEquals(sizeScreen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void analogPickerOpensOnStoredFaceAndApplies() {
        // commit() writes synchronously, so the value is in place before launch() reads it.
        prefs.edit().putInt("cl", 9).commit();
        pickAndApply(launch(), 10, 9, "cl", ClockSizeandPosition.class);
    }

    @Test
    public void digitalPickerOpensOnStoredFaceAndApplies() {
        prefs.edit().putInt("dg", 0).commit();
        MainActivity activity = launch();
        // Selecting the nav_clock drawer entry switches to the 4-page digital list before the
        // checks run.
        drawerItem(activity, R.id.nav_clock);
        pickAndApply(activity, 4, 0, "dg", DigitalClockSizeandPosition.class);
    }
}
