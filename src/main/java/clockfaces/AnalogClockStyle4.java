/*
 * Analog face with a dark blue-grey dial, teal ink and line marks, and an orange seconds hand and
 * centre dot.
 */
package clockfaces;

import android.content.Context;

public class AnalogClockStyle4 extends AnalogClockStyle0 {
    public AnalogClockStyle4(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFF263238, 0xFF80CBC4, 0xFFFFAB40, 0);
    }
}
