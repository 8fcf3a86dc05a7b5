/*
 * Runs as a JUnit test. It reads the start system property, builds the chosen activity with the
 * intent it would get, runs pending main looper work and prints the decor view tree. The wallpaper
 * choice instead draws one engine frame at the display's size. In both cases save writes an image
 * only when Robolectric runs native graphics; otherwise it prints a note and returns.
 */
package com.mitator.clocklivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitator.clocklivewallpaper.crop.CropActivity;
import com.mitator.clocklivewallpaper.ui.analog.ClockSizeandPosition;
import com.mitator.clocklivewallpaper.ui.digital.DigitalClockSizeandPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts one entry point the way Android does and prints its views (marking hidden ones) (README: "Start").
 * -Dstart=main|settings|crop|analog|digital|wallpaper; crop takes -Dimage=FILE. Where native
 * graphics load (x86-64) it also saves target/start-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Without a start property the main screen is used; an unknown name throws
        // IllegalArgumentException before anything is built.
        String name = System.getProperty("start", "main");
        Intent intent = new Intent();
        Class<? extends Activity> screen = MainActivity.class;
        switch (name) {
            case "main":
                // Only main uses the package's launcher intent, as the home screen would; the
                // other screens receive an empty intent apart from the crop extra.
                intent = RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
                break;
            case "settings": screen = SettingsActivity.class; break;
            case "analog": screen = ClockSizeandPosition.class; break;
            case "digital": screen = DigitalClockSizeandPosition.class; break;
            case "crop":
                screen = CropActivity.class;
                // The crop screen gets the image as a file Uri string under "imageUri"; without
                // the image property, new File receives null and throws NullPointerException.
                intent.putExtra("imageUri", Uri.fromFile(new File(System.getProperty("image"))).toString());
                break;
            case "wallpaper":
                wallpaper();
                return;
            default: throw new IllegalArgumentException("unknown -Dstart=" + name);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The decor view's size after setup sizes the bitmap, and its draw method paints the whole
        // window onto it.
        save(root.getWidth(), root.getHeight(), root::draw, name);
    }

    /** The wallpaper's engine draws one frame of the stored background and face. */
    private void wallpaper() throws Exception {
        ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
        ClockWallpaperService.ClockEngine engine = (ClockWallpaperService.ClockEngine) service.onCreateEngine();
        android.util.DisplayMetrics screen = service.getResources().getDisplayMetrics();
        System.out.println("ClockWallpaperService: one frame of " + screen.widthPixels + "x" + screen.heightPixels);
        save(screen.widthPixels, screen.heightPixels, engine::drawFrame, "wallpaper");
    }

    private static void print(View view, String indent) {
        // Only ids with a non-zero top byte are looked up as resource names, because ids such as
        // View.generateViewId values have no entry and the lookup would throw; other views print
        // without an id.
        String id = view.getId() > 0 && view.getId() >>> 24 != 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hidden = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        // Each line holds the class name, then #id, the quoted text and (hidden) when present,
        // indented two spaces per level, e.g. "  TextView #title "Clock" (hidden)".
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text + hidden);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(int width, int height, java.util.function.Consumer<Canvas> draw, String name) throws Exception {
        // The graphics mode comes from the test's Robolectric configuration; only native mode
        // renders real pixels worth saving.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("(no PNG: native graphics do not load on this machine)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw.accept(new Canvas(bitmap));
        // The path is relative to the working directory, so the file lands in target beside
        // wherever the test runs, and FileOutputStream throws if that folder is missing.
        File out = new File("target/start-" + name + ".png");
        // try-with-resources closes the stream even when compress throws; PNG is lossless, so the
        // quality value of 100 has no effect.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("saved " + out);
    }
}
