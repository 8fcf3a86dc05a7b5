/*
 * Handles the size bar on the analog or digital size and position screen. Each progress change is
 * saved under "size", turned into a clock size in pixels and applied at once by rebuilding the
 * face. The kind chooses which screen class the Activity is cast to, and any other kind ignores
 * the change.
 */
package listeners;

import android.app.Activity;
import android.widget.SeekBar;

import com.mitator.clocklivewallpaper.ui.analog.ClockSizeandPosition;
import com.mitator.clocklivewallpaper.ui.digital.DigitalClockSizeandPosition;

/**
 * The size bar of a size and position screen (kind 1 analog, 2 digital): stores "size",
 * recomputes the clock's size in pixels and rebuilds the face.
 */
public final class SizeSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final Activity activity;
    private final int kind;

    public SizeSeekBarChangeListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 1) {
            ClockSizeandPosition screen = (ClockSizeandPosition) activity;
            screen.sizeLevel = progress;
            screen.prefsEditor.putInt("size", progress).apply();
            // Progress p becomes (p + 1) / 13 of the screen width, so on a 320 px wide screen
            // progress 0 gives 24.6, cut to 24 px, and progress 10 gives 270 px; the float cast
            // keeps the fraction until the final truncation.
            screen.clockSizePx = (int) (((float) (progress + 1) / 13) * screen.screenWidth);
            screen.applyClockStyle();
        } else if (kind == 2) {
            DigitalClockSizeandPosition screen = (DigitalClockSizeandPosition) activity;
            screen.sizeLevel = progress;
            screen.prefsEditor.putInt("size", progress).apply();
            screen.clockSizePx = (int) (((float) (progress + 1) / 13) * screen.screenWidth);
            screen.applyClockStyle();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
