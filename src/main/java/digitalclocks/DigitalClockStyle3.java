/*
 * Digital face with cyan text and no panel, since a panel colour of 0 skips it.
 */
package digitalclocks;

import android.content.Context;

public class DigitalClockStyle3 extends DigitalClockStyle0 {
    public DigitalClockStyle3(Context context, boolean placed, boolean ticking) {
        super(context, placed, ticking, 0xFF00E5FF, 0);
    }
}
