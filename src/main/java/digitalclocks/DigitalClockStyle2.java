/*
 * Digital face with amber text on a dark brown panel; otherwise drawn as in DigitalClockStyle0.
 */
package digitalclocks;

import android.content.Context;

public class DigitalClockStyle2 extends DigitalClockStyle0 {
    public DigitalClockStyle2(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFFFFAB00, 0xFF3E2723);
    }
}
