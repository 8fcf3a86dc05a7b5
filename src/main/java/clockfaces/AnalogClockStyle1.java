/*
 * Analog face with a black dial, white ink and dot marks, and a red seconds hand and centre dot;
 * everything else is drawn as in AnalogClockStyle0.
 */
package clockfaces;

import android.content.Context;

public class AnalogClockStyle1 extends AnalogClockStyle0 {
    public AnalogClockStyle1(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFF000000, 0xFFFFFFFF, 0xFFFF1744, 1);
    }
}
