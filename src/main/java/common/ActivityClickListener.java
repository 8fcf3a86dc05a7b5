package common;

import android.app.Activity;
import android.view.View;

/** The back buttons of the size and position screens (kinds 4 and 5): close the screen. */
public final class ActivityClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4 || kind == 5) {
            activity.finish();
        }
    }
}
