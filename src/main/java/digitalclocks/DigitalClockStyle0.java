package digitalclocks;

import android.content.Context;
import android.view.View;

/** SKELETON: to be written. */
public class DigitalClockStyle0 extends View {
    public DigitalClockStyle0(Context context, boolean placed, boolean ticking) {
        super(context);
    }
}
