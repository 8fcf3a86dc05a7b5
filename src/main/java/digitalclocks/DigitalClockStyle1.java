/*
 * Digital face with bright green text on a black panel; otherwise drawn as in DigitalClockStyle0.
 */
package digitalclocks;

import android.content.Context;

public class DigitalClockStyle1 extends DigitalClockStyle0 {
    public DigitalClockStyle1(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFF76FF03, 0xFF000000);
    }
}
