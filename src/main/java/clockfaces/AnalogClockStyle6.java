/*
 * Analog face with a dark green dial, pale green ink and line marks, and a yellow seconds hand and
 * centre dot.
 */
package clockfaces;

import android.content.Context;

public class AnalogClockStyle6 extends AnalogClockStyle0 {
    public AnalogClockStyle6(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFF1B5E20, 0xFFE8F5E9, 0xFFFFEB3B, 0);
    }
}
