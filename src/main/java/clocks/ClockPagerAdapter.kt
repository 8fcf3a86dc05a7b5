package clocks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a clock picker (kind 0 analog, 1 digital): one page per fragment, in list order. */
class ClockPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, @JvmField val kind: Int) :
    FragmentStateAdapter(fm, lifecycle) {
    @JvmField
    val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
