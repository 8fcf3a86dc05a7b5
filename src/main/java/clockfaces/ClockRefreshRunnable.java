package clockfaces;

import android.app.Activity;
import android.os.Handler;

import com.mitator.clocklivewallpaper.ui.analog.ClockSizeandPosition;
import com.mitator.clocklivewallpaper.ui.digital.DigitalClockSizeandPosition;

/**
 * Redraws the face of a size and position screen (kind 0 analog, 1 digital) and posts itself
 * again a second later, until the screen is gone.
 */
public final class ClockRefreshRunnable implements Runnable {
    private final Activity activity;
    private final Handler handler;
    private final int kind;

    public ClockRefreshRunnable(Activity activity, Handler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            ((ClockSizeandPosition) activity).applyClockStyle();
        } else if (kind == 1) {
            ((DigitalClockSizeandPosition) activity).applyClockStyle();
        }
        handler.postDelayed(this, 1000);
    }
}
