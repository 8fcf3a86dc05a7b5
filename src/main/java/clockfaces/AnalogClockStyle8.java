/*
 * Analog face with a near-black dial, orange ink and numeral marks, and a white seconds hand and
 * centre dot.
 */
package clockfaces;

import android.content.Context;

public class AnalogClockStyle8 extends AnalogClockStyle0 {
    public AnalogClockStyle8(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFF212121, 0xFFFF6F00, 0xFFFFFFFF, 2);
    }
}
