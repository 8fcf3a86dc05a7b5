/*
 * Runs the clock as a live wallpaper. Each engine holds one placed, non-ticking instance of every
 * analog and digital face. While the wallpaper is visible, the engine draws a frame about once a
 * second by posting itself on its handler: a black fill, then the stored background image unless a
 * solid colour is chosen, then the face the settings pick. Visibility changes and destruction
 * cancel the pending post, so only one chain of frames runs at a time.
 */
package com.mitator.clocklivewallpaper;

import clockfaces.AnalogClockStyle0;
import clockfaces.AnalogClockStyle1;
import clockfaces.AnalogClockStyle2;
import clockfaces.AnalogClockStyle3;
import clockfaces.AnalogClockStyle4;
import clockfaces.AnalogClockStyle5;
import clockfaces.AnalogClockStyle6;
import clockfaces.AnalogClockStyle7;
import clockfaces.AnalogClockStyle8;
import clockfaces.AnalogClockStyle9;

import digitalclocks.DigitalClockStyle0;
import digitalclocks.DigitalClockStyle1;
import digitalclocks.DigitalClockStyle2;
import digitalclocks.DigitalClockStyle3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Base64;

/** The live wallpaper: while visible, a frame each second of the stored background and face. */
public class ClockWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    /**
     * The engine is its own Runnable, so removeCallbacks(this) cancels exactly the frames it
     * posted.
     */
    class ClockEngine extends Engine implements Runnable {
        private final Handler handler = new Handler();
        private final Context c = ClockWallpaperService.this;
        /** One placed face per style; faces read the settings each time they draw. */
        private final AnalogClockStyle0[] analog = {new AnalogClockStyle0(c, true, false),
                new AnalogClockStyle1(c, true, false), new AnalogClockStyle2(c, true, false),
                new AnalogClockStyle3(c, true, false), new AnalogClockStyle4(c, true, false),
                new AnalogClockStyle5(c, true, false), new AnalogClockStyle6(c, true, false),
                new AnalogClockStyle7(c, true, false), new AnalogClockStyle8(c, true, false),
                new AnalogClockStyle9(c, true, false)};
        /**
         * This array is typed as the analog base because digital faces extend it and replace only
         * drawAt. The stored "dg" must be 0..3 and "cl" must be 0..9 to index these arrays.
         */
        private final AnalogClockStyle0[] digital = {new DigitalClockStyle0(c, true, false),
                new DigitalClockStyle1(c, true, false), new DigitalClockStyle2(c, true, false),
                new DigitalClockStyle3(c, true, false)};
        /** The last "bgg" text and its image, decoded once. */
        private String source;
        private Bitmap background;

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Removing first means that repeated visible calls never leave two chains of posts
            // running and doubling the frame rate.
            handler.removeCallbacks(this);
            if (visible) {
                // Draws at once rather than waiting a second for the first frame.
                run();
            }
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // lockCanvas can return null when the surface is not ready; that frame is then
            // skipped, but the next one is still posted below.
            Canvas canvas = getSurfaceHolder().lockCanvas();
            if (canvas != null) {
                drawFrame(canvas);
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            }
            handler.postDelayed(this, 1000);
        }

        /** Black, then "bgg" stretched unless "solidcolr"; then face "cl", or "dg" when "digi". */
        void drawFrame(Canvas canvas) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
            String image = prefs.getBoolean("solidcolr", false) ? null : prefs.getString("bgg", null);
            canvas.drawColor(0xFF000000);
            if (image != null) {
                // Decodes only when the stored text has changed, and source is updated in the same
                // expression, so the same "bgg" seen on every frame is decoded just once.
                if (!image.equals(source)) {
                    byte[] jpeg = Base64.decode(source = image, Base64.DEFAULT);
                    background = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                }
                // Stretched over the whole canvas, so the image's aspect ratio is not kept.
                canvas.drawBitmap(background, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            }
            // View.draw runs the face's onDraw, which calls drawAt with the current time; ticking
            // is off, so the face posts no redraw of its own. The faces are never laid out here,
            // which is why they are built placed: place() then reads the stored "x", "y" and
            // "size" against the display width instead of the view's bounds.
            boolean digi = prefs.getBoolean("digi", false);
            (digi ? digital[prefs.getInt("dg", 0)] : analog[prefs.getInt("cl", 0)]).draw(canvas);
        }
    }
}
