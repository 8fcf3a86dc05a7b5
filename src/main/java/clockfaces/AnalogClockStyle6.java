package clockfaces;

import android.content.Context;

public class AnalogClockStyle6 extends AnalogClockStyle0 {
    public AnalogClockStyle6(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking);
    }
}
