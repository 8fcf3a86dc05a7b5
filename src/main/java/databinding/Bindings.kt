package databinding

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator

/** Views of layout app_bar_main. */
class AppBarMainBinding(@JvmField val toolbar: Toolbar)

/** Views of layout activity_main. */
class ActivityMainBinding(
    @JvmField val root: DrawerLayout,
    @JvmField val appBarMain: AppBarMainBinding,
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val navView: NavigationView
)

/** Views of the clock picker layout, as AnalogFragment names them. */
class DigitalBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val circleIndicator: CircleIndicator,
    @JvmField val nextButton: AppCompatImageButton,
    @JvmField val previousButton: AppCompatImageButton,
    @JvmField val viewPager: ViewPager2,
    @JvmField val applyButton: ExtendedFloatingActionButton
)
