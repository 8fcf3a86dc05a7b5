/*
 * Analog face with a pale blue dial, dark blue ink and line marks, and a pink seconds hand and
 * centre dot.
 */
package clockfaces;

import android.content.Context;

public class AnalogClockStyle9 extends AnalogClockStyle0 {
    public AnalogClockStyle9(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFFE3F2FD, 0xFF0D47A1, 0xFFE91E63, 0);
    }
}
