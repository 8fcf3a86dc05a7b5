package clockfaces;

import android.content.Context;

public class AnalogClockStyle4 extends AnalogClockStyle0 {
    public AnalogClockStyle4(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking);
    }
}
