package com.mitator.clocklivewallpaper.ui.analog

import B0.c_2

import animation.AnimationMode

import clocks.AnalogViewModel
import clocks.Clock10Fragment
import clocks.Clock1Fragment
import clocks.Clock2Fragment
import clocks.Clock3Fragment
import clocks.Clock4Fragment
import clocks.Clock5Fragment
import clocks.Clock6Fragment
import clocks.Clock7Fragment
import clocks.Clock8Fragment
import clocks.Clock9Fragment
import clocks.ClockPagerAdapter

import databinding.DigitalBinding

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import d0.M_2
import d0.u_2

import f.i_2

import g0.P_2
import g0.S_2
import g0.l_2

import h0.b_2

import java.util.ArrayList

import kotlin.jvm.internal.e_2
import kotlin.jvm.internal.v_2

class AnalogFragment : u_2() {
    @JvmField
    var editor: SharedPreferences.Editor? = null
    @JvmField
    var paint: Paint? = null
    @JvmField
    var binding: DigitalBinding? = null


    /**
     * Builds the clock picker. If a required view is missing, this throws NullPointerException
     * naming the first one not found, checked in layout order.
     */
    override fun t(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        val store: S_2 = viewModelStore
        val factory: P_2 = f()
        val creationExtras: b_2 = defaultViewModelCreationExtras
        val viewModelProvider = c_2(store, factory, creationExtras)
        val modelClass: e_2 = v_2.a(AnalogViewModel::class.java)
        val className = modelClass.b()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the default prefix plus the class name, so the same AnalogViewModel instance
        // is returned from this store each time.
        viewModelProvider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className)

        val view: View = inflater.inflate(R.layout.fragment_analog, container, false)
        // missingId is advanced before each lookup, so the final exception reports exactly the
        // view that failed.
        var missingId = R.id.circle_indicator
        val indicator = k3.b_2.y(view, R.id.circle_indicator) as CircleIndicator?
        if (indicator != null) {
            missingId = R.id.next_button
            val nextButton = k3.b_2.y(view, R.id.next_button) as AppCompatImageButton?
            if (nextButton != null) {
                missingId = R.id.linear_layout
                if (k3.b_2.y(view, R.id.linear_layout) as LinearLayout? != null) {
                    missingId = R.id.previous_button
                    val previousButton = k3.b_2.y(view, R.id.previous_button) as AppCompatImageButton?
                    if (previousButton != null) {
                        missingId = R.id.view_pager
                        val pager = k3.b_2.y(view, R.id.view_pager) as ViewPager2?
                        if (pager != null) {
                            missingId = R.id.apply_button
                            val applyButton = k3.b_2.y(view, R.id.apply_button) as ExtendedFloatingActionButton?
                            if (applyButton != null) {
                                val root = view as ConstraintLayout
                                binding = DigitalBinding(root, indicator, nextButton, previousButton, pager, applyButton)

                                val pref = F().getSharedPreferences(F().getString(R.string.mypref), Context.MODE_PRIVATE)

                                editor = pref!!.edit()
                                val viewPager = binding!!.viewPager

                                val hostActivity: i_2? = c()
                                // The adapter is null when c() returns null, and the !! below then
                                // throws.
                                val adapter = if (hostActivity != null) {
                                    val fragmentManager: M_2 = hostActivity.e()
                                    val lifecycle: l_2 = E().lifecycle
                                    ClockPagerAdapter(fragmentManager, lifecycle, 0)
                                } else {
                                    null
                                }
                                // The order of this list fixes each clock's page index. The saved
                                // "cl" index and setItemCount(10) both rely on these ten clocks in
                                // this order.
                                val fragments = adapter!!.fragments
                                fragments.add(Clock1Fragment())
                                fragments.add(Clock2Fragment())
                                fragments.add(Clock3Fragment())
                                fragments.add(Clock4Fragment())
                                fragments.add(Clock5Fragment())
                                fragments.add(Clock6Fragment())
                                fragments.add(Clock7Fragment())
                                fragments.add(Clock8Fragment())
                                fragments.add(Clock9Fragment())
                                fragments.add(Clock10Fragment())

                                binding!!.viewPager.setAdapter(adapter)

                                // Restores the last stored page, defaulting to page 0. This must
                                // follow setAdapter, or the pages it refers to would not exist
                                // yet.
                                viewPager.b(pref.getInt("cl", 0))

                                val circleIndicator = binding!!.circleIndicator

                                val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {}
                                (binding!!.viewPager.d.b as ArrayList<Any>).add(pageChangeCallback)

                                circleIndicator.attachToViewPager(viewPager, false)
                                circleIndicator.setItemCount(10)
                                circleIndicator.setAnimationMode(AnimationMode.SLIDE)

                                // ViewPager2 clamps currentItem to the adapter range, so pressing
                                // previous on the first page or next on the last does nothing.
                                binding!!.previousButton.setOnClickListener { binding!!.viewPager.currentItem -= 1 }
                                binding!!.nextButton.setOnClickListener { binding!!.viewPager.currentItem += 1 }
                                binding!!.applyButton.setOnClickListener {
                                    val currentItem = viewPager.currentItem

                                    viewPager.currentItem = currentItem
                                }
                                val height = i().displayMetrics.heightPixels
                                val context: Context? = c()
                                val resources: Resources? = context?.resources
                                val displayMetrics = resources?.displayMetrics
                                paint = Paint().apply { isAntiAlias = true }
                                paint!!.style = Paint.Style.STROKE
                                paint!!.strokeWidth = 5f

                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Releases the view binding. Listeners that dereference binding must not run after this point.
     */
    override fun u() {
        E_3 = true
        binding = null
    }
}
