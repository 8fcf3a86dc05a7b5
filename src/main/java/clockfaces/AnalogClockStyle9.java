package clockfaces;

import android.content.Context;

public class AnalogClockStyle9 extends AnalogClockStyle0 {
    public AnalogClockStyle9(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking);
    }
}
