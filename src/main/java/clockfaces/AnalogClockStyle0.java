package clockfaces;

import android.content.Context;
import android.view.View;

/** SKELETON: to be written. */
public class AnalogClockStyle0 extends View {
    public AnalogClockStyle0(Context context, boolean placed, boolean ticking) {
        super(context);
    }
}
