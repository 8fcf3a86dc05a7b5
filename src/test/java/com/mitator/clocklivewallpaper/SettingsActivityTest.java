/*
 * Checks the settings screen under Robolectric. A fresh activity is built through setup for each
 * test, and its stored values are read from the activity's own preference manager. click finds a
 * preference by key, runs its click listener, requires the click to be reported handled and
 * returns the next activity the screen started, or null if it started none.
 */
package com.mitator.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    private final SharedPreferences prefs = activity.getPreferenceManager().getSharedPreferences();

    private Intent click(String key) {
        Preference pref = activity.findPreference(key);
        assertTrue(pref.getOnPreferenceClickListener().onPreferenceClick(pref));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksOpenWallpaperPreviewStoreAndDeveloperPage() {
        // lv opens the system live wallpaper chooser with this app's wallpaper service named as
        // the component to show.
        Intent wallpaper = click("lv");
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, wallpaper.getAction());
        assertEquals(new ComponentName(activity, ClockWallpaperService.class),
                wallpaper.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // rate and more both view store pages: rate through the store app's scheme, more through a
        // web page on the store's host.
        Intent rate = click("rate");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.mitator.clocklivewallpaper", rate.getDataString());
        Intent more = click("more");
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("play.google.com", more.getData().getHost());
    }

    @Test
    public void rateOpensTheWebStorePageWithoutAStoreApp() {
        // With checkActivities on, starting an intent that nothing resolves throws. Only a browser
        // for the web page is registered, so the asserted result shows rate falling back to the
        // web address.
        shadowOf(activity.getApplication()).checkActivities(true);
        String page = "https://play.google.com/store/apps/details?id=com.mitator.clocklivewallpaper";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        assertEquals(page, click("rate").getDataString());
    }

    @Test
    public void fontDialogChecksStoredFontAndStoresTheChoice() {
        // With no font stored the dialog checks radio0; checking radio9 stores the text "10" at
        // once, with no confirm step.
        click("font");
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup1);
        assertEquals(R.id.radio0, group.getCheckedRadioButtonId());
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio9)).setChecked(true);
        assertEquals("10", prefs.getString("font", "1"));
    }

    @Test
    public void checkBoxAndSizeBarStoreTheirValues() {
        ((CheckBoxPreference) activity.findPreference("digi")).setChecked(true);
        assertTrue(prefs.getBoolean("digi", false));
        // The size preference builds its own row, with the bar as its second child. The bar starts
        // at 10 when nothing is stored and saves each new progress immediately.
        LinearLayout row = (LinearLayout) activity.findPreference("size").getView(null, null);
        SeekBar bar = (SeekBar) row.getChildAt(1);
        assertEquals(10, bar.getProgress());
        bar.setProgress(3);
        assertEquals(3, prefs.getInt("size", 10));
    }
}
