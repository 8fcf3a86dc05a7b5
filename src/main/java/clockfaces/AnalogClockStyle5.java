/*
 * Analog face with a pale pink dial, deep magenta ink and dot marks, and a blue seconds hand and
 * centre dot.
 */
package clockfaces;

import android.content.Context;

public class AnalogClockStyle5 extends AnalogClockStyle0 {
    public AnalogClockStyle5(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFFFCE4EC, 0xFF880E4F, 0xFF2196F3, 1);
    }
}
