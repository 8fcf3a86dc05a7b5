/*
 * Builds the analog picker's pages, each a fragment whose whole view is one face built from the
 * inflater's context, with no layout file. The faces are made unplaced, so they centre in the page
 * and take the shorter side as their size. They are also made ticking, so each redraws itself
 * about once a second while it is shown.
 */
package clocks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import clockfaces.AnalogClockStyle0
import clockfaces.AnalogClockStyle1
import clockfaces.AnalogClockStyle2
import clockfaces.AnalogClockStyle3
import clockfaces.AnalogClockStyle4
import clockfaces.AnalogClockStyle5
import clockfaces.AnalogClockStyle6
import clockfaces.AnalogClockStyle7
import clockfaces.AnalogClockStyle8
import clockfaces.AnalogClockStyle9

/** A picker page: the face that [face] builds, filling the page and ticking by itself. */
open class FacePage(private val face: (android.content.Context) -> View) : Fragment() {
    /**
     * A new face is built on each call, so a recreated page gets a fresh view; the container is
     * not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        face(inflater.context)
}

/**
 * Fragment numbers run one ahead of style numbers: Clock1Fragment shows style 0, and
 * Clock10Fragment shows style 9.
 */
class Clock1Fragment : FacePage({ AnalogClockStyle0(it, false, true) })
class Clock2Fragment : FacePage({ AnalogClockStyle1(it, false, true) })
class Clock3Fragment : FacePage({ AnalogClockStyle2(it, false, true) })
class Clock4Fragment : FacePage({ AnalogClockStyle3(it, false, true) })
class Clock5Fragment : FacePage({ AnalogClockStyle4(it, false, true) })
class Clock6Fragment : FacePage({ AnalogClockStyle5(it, false, true) })
class Clock7Fragment : FacePage({ AnalogClockStyle6(it, false, true) })
class Clock8Fragment : FacePage({ AnalogClockStyle7(it, false, true) })
class Clock9Fragment : FacePage({ AnalogClockStyle8(it, false, true) })
class Clock10Fragment : FacePage({ AnalogClockStyle9(it, false, true) })
