package bindings

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator

/** Views of the clock picker layout, as DigitalFragment names them. */
class DigitalBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val indicator: CircleIndicator,
    @JvmField val nextButton: AppCompatImageButton,
    @JvmField val previousButton: AppCompatImageButton,
    @JvmField val pager: ViewPager2,
    @JvmField val applyButton: ExtendedFloatingActionButton
)
