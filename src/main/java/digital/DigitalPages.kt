/*
 * Digital picker pages, each showing one unplaced, ticking digital face: DigitalPageOne shows
 * style 0, through DigitalPageFour showing style 3.
 */
package digital

import clocks.FacePage
import digitalclocks.DigitalClockStyle0
import digitalclocks.DigitalClockStyle1
import digitalclocks.DigitalClockStyle2
import digitalclocks.DigitalClockStyle3

class DigitalPageOne : FacePage({ DigitalClockStyle0(it, false, true) })
class DigitalPageTwo : FacePage({ DigitalClockStyle1(it, false, true) })
class DigitalPageThree : FacePage({ DigitalClockStyle2(it, false, true) })
class DigitalPageFour : FacePage({ DigitalClockStyle3(it, false, true) })
