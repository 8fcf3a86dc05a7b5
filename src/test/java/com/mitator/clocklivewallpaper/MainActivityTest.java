/*
 * Checks the main activity's launch, navigation drawer, up button and exit dialog under
 * Robolectric. launch starts the activity from the package's launcher intent and runs pending main
 * looper work. nav finds the controller of the content navigation host. drawerItem fires a drawer
 * menu entry and lets its navigation finish. Destinations are compared by menu and graph id, so
 * the assertions follow the navigation graph rather than fragment classes.
 */
package com.mitator.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    public static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup takes the activity through create, start, resume and visible; idling the looper
        // afterwards runs whatever those steps posted, so tests see a settled screen.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
    }

    public static void drawerItem(MainActivity activity, int id) {
        activity.binding.navView.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void launcherStartsWithToolbarAndAnalogPicker() {
        MainActivity activity = launch();
        // After launch the app-wide night mode is MODE_NIGHT_NO, and the layout's toolbar is the
        // one bound as the toolbar view.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertSame(activity.binding.appBarMain.toolbar, activity.findViewById(R.id.toolbar));
        // The analog picker is the first destination, titled "Analog clocks".
        assertEquals(R.id.nav_paid_clock, nav(activity).getCurrentDestination().getId());
        assertEquals("Analog clocks", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = launch();
        drawerItem(activity, R.id.nav_clock);
        assertEquals(R.id.nav_clock, nav(activity).getCurrentDestination().getId());
        drawerItem(activity, R.id.nav_paid_clock);
        assertEquals(R.id.nav_paid_clock, nav(activity).getCurrentDestination().getId());
        drawerItem(activity, R.id.nav_privacy);
        assertEquals(R.id.nav_privacy, nav(activity).getCurrentDestination().getId());
        // The privacy screen loads a page from the app's assets into its WebView.
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/sample.html", shadowOf(webView).getLastLoadedUrl());

        // Rate us starts an activity that views the app's store page instead of navigating inside
        // the app.
        drawerItem(activity, R.id.nav_rate_us);
        assertEquals("market://details?id=com.mitator.clocklivewallpaper",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void upOpensTheDrawerAtTopLevelAndPopsElsewhere() {
        MainActivity activity = launch();
        drawerItem(activity, R.id.nav_privacy);
        // From the privacy screen, up is handled by popping back to the analog picker, the start
        // destination.
        assertTrue(activity.onSupportNavigateUp());
        idle();
        assertEquals(R.id.nav_paid_clock, nav(activity).getCurrentDestination().getId());

        // At the top level up opens the drawer instead. The drawer slides in over time, so the
        // looper clock is advanced by a second and computeScroll applies the finished scroll
        // before visibility is checked.
        DrawerLayout drawer = activity.binding.drawerLayout;
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        assertTrue(activity.onSupportNavigateUp());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(Gravity.START));
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = launch();
        // Back first shows an exit dialog. The "not exit" choice closes it and leaves the activity
        // running; the "exit" choice finishes the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_exit_txtnotexit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit_txtexit).performClick();
        assertTrue(activity.isFinishing());
    }
}
