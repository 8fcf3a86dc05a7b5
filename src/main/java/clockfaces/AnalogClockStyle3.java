/*
 * Analog face with a beige dial, brown ink and numeral marks, and a red seconds hand and centre
 * dot.
 */
package clockfaces;

import android.content.Context;

public class AnalogClockStyle3 extends AnalogClockStyle0 {
    public AnalogClockStyle3(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFFF5F5DC, 0xFF5D4037, 0xFFD32F2F, 2);
    }
}
