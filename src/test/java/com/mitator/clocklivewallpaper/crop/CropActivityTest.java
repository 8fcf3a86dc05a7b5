/*
 * Drives CropActivity under Robolectric. Each test writes a 200x100 PNG, starts the activity with
 * that file's URI and an oval flag, then fires menu actions straight into onOptionsItemSelected.
 * Results are read back from the app_pref preferences, where the crop is kept as a Base64 string
 * of image bytes. An oval crop is expected as a square under "cfbg". A background crop is expected
 * under "bgg" with the screen's aspect ratio. Home must finish the activity with nothing stored.
 */
package com.mitator.clocklivewallpaper.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.mitator.clocklivewallpaper.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // Starts CropActivity as a picker result would: a 200x100 PNG file and the oval extra.
    private CropActivity start(boolean oval) throws Exception {
        // TemporaryFolder gives each test a fresh folder, so the fixed file name never collides
        // between tests.
        File file = tmp.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The pixels stay blank because only the size matters: 200 wide by 100 high makes 100
            // px the shorter side, which the crop sizes below depend on.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("imageUri", Uri.fromFile(file).toString())
                .putExtra("oval", oval);
        // setup() takes the activity through create, start and resume, so it is live before any
        // menu action is sent to it.
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    private static void select(CropActivity activity, int id) {
        // Calls the handler with a menu item that carries only the id, without inflating or
        // showing the options menu.
        activity.onOptionsItemSelected(new RoboMenuItem(id));
    }

    private static SharedPreferences prefs(CropActivity activity) {
        return activity.getSharedPreferences(activity.getString(R.string.app_pref), Context.MODE_PRIVATE);
    }

    private static Bitmap stored(CropActivity activity, String key) {
        // The preference string is Base64 text; decoding it and then decoding the bytes as a
        // bitmap lets the tests check the stored image's real size.
        byte[] jpeg = Base64.decode(prefs(activity).getString(key, null), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Test
    public void ovalCropStoresSquareDial() throws Exception {
        CropActivity activity = start(true);
        select(activity, R.id.actionCrop);
        Bitmap dial = stored(activity, "cfbg");
        // The square side equals the source's shorter side: 200x100 gives 100x100.
        assertEquals(100, dial.getWidth());
        assertEquals(100, dial.getHeight());
        // The default is true, so this passes only if the activity explicitly wrote false.
        assertFalse(prefs(activity).getBoolean("cfcolor", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundCropHasScreenRatio() throws Exception {
        CropActivity activity = start(false);
        select(activity, R.id.actionCrop);
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        Bitmap bg = stored(activity, "bgg");
        // The tolerance absorbs integer rounding of the crop's pixel size.
        assertEquals((float) real.widthPixels / real.heightPixels, (float) bg.getWidth() / bg.getHeight(), 0.01f);
        assertFalse(prefs(activity).getBoolean("solidcolr", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotateTurnsImageAQuarter() throws Exception {
        CropActivity activity = start(false);
        // Rotating first turns the 200x100 source into 100x200 before the crop is taken.
        select(activity, R.id.actionRotate);
        select(activity, R.id.actionCrop);
        // The tall frame now spans the turned image's 100 px width; unturned it is 100 px high and narrower.
        Bitmap bg = stored(activity, "bgg");
        assertEquals(100, bg.getWidth());
        assertTrue(bg.getHeight() > 100);
    }

    @Test
    public void homeFinishesWithoutStoring() throws Exception {
        CropActivity activity = start(true);
        select(activity, android.R.id.home);
        assertTrue(activity.isFinishing());
        // getAll() being empty means no key at all was written, not just the two crop keys.
        assertTrue(prefs(activity).getAll().isEmpty());
    }
}
