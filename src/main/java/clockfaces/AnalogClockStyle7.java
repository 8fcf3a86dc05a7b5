/*
 * Analog face whose dial colour has zero alpha, so the dial is see-through unless a "cfbg" image
 * is drawn; it has white dot marks.
 */
package clockfaces;

import android.content.Context;

public class AnalogClockStyle7 extends AnalogClockStyle0 {
    public AnalogClockStyle7(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0x00000000, 0xFFFFFFFF, 0xFFFF5252, 1);
    }
}
