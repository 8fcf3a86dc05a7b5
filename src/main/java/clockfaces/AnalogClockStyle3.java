package clockfaces;

import android.content.Context;

public class AnalogClockStyle3 extends AnalogClockStyle0 {
    public AnalogClockStyle3(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking);
    }
}
