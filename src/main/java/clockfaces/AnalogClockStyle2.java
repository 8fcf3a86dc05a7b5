/*
 * Analog face with a dark blue dial, amber ink and numeral marks, and a white seconds hand and
 * centre dot.
 */
package clockfaces;

import android.content.Context;

public class AnalogClockStyle2 extends AnalogClockStyle0 {
    public AnalogClockStyle2(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFF1A237E, 0xFFFFD54F, 0xFFFFFFFF, 2);
    }
}
