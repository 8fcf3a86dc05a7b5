/*
 * Shows a swipeable pager of ten analog clock fragments with a circle indicator and previous and
 * next buttons. It opens on the page stored under the preference key "cl". The apply button saves
 * the current page index under that key and opens ClockSizeandPosition. Views are bound by looking
 * up each required child in turn, and the lookup throws a NullPointerException naming the first
 * one missing. binding is cleared in onDestroyView, so the click handlers that dereference it with
 * !! are valid only while the view exists.
 */
package com.mitator.clocklivewallpaper.ui.analog

import androidx.lifecycle.ViewModelProvider

import indicatorsupport.AnimationMode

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

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment

import android.content.Intent
import androidx.lifecycle.Lifecycle

import androidx.viewbinding.ViewBindings

import com.mitator.clocklivewallpaper.R

class AnalogFragment : Fragment() {
    /**
     * Taken from the preference file named by R.string.mypref in onCreateView and used by the
     * apply button.
     */
    @JvmField
    var editor: SharedPreferences.Editor? = null
    /**
     * Configured at the end of onCreateView as an antialiased stroke paint 5 pixels wide.
     */
    @JvmField
    var paint: Paint? = null
    /**
     * Set only after all required views are found, and nulled in onDestroyView.
     */
    @JvmField
    var binding: DigitalBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?,
    ): View {
        // Fetches or creates the AnalogViewModel held in this fragment's store; the returned
        // instance is not kept.
        val viewModelProvider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        viewModelProvider.get(AnalogViewModel::class.java)

        val view: View = inflater.inflate(R.layout.fragment_analog, container, false)
        // missingId moves ahead before each lookup, so the error names the first view that is
        // absent.
        var missingId = R.id.circle_indicator
        val indicator = ViewBindings.findChildViewById<CircleIndicator>(view, R.id.circle_indicator)
        if (indicator != null) {
            missingId = R.id.next_button
            val nextButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.next_button)
            if (nextButton != null) {
                missingId = R.id.linear_layout
                // linear_layout is only checked for presence and is not stored in the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linear_layout) != null) {
                    missingId = R.id.previous_button
                    val previousButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.previous_button)
                    if (previousButton != null) {
                        missingId = R.id.view_pager
                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                        if (pager != null) {
                            missingId = R.id.apply_button
                            val applyButton = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, R.id.apply_button)
                            if (applyButton != null) {
                                val root = view as ConstraintLayout
                                binding = DigitalBinding(root, indicator, nextButton, previousButton, pager, applyButton)

                                val pref = requireContext().getSharedPreferences(requireContext().getString(R.string.mypref), Context.MODE_PRIVATE)

                                editor = pref!!.edit()
                                val viewPager = binding!!.viewPager

                                val hostActivity = activity
                                // The adapter is null when activity is null, and the !! below then
                                // throws.
                                val adapter = if (hostActivity != null) {
                                    val fragmentManager: FragmentManager = hostActivity.supportFragmentManager
                                    val lifecycle: Lifecycle = viewLifecycleOwner.lifecycle
                                    // Uses the view lifecycle, so the pages follow this fragment's
                                    // view rather than the fragment itself.
                                    ClockPagerAdapter(fragmentManager, lifecycle, 0)
                                } else {
                                    null
                                }
                                // The order of adds fixes the page mapping: index 0 is
                                // Clock1Fragment and index 9 is Clock10Fragment.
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

                                // Set after the list is filled, so the adapter reports all ten
                                // pages from the start.
                                binding!!.viewPager.setAdapter(adapter)

                                // Restores the saved page without animation; for example, a stored
                                // 3 opens Clock4Fragment, and a missing key opens page 0.
                                viewPager.setCurrentItem(pref.getInt("cl", 0), false)

                                val circleIndicator = binding!!.circleIndicator

                                // The callback overrides nothing, so registering it adds no
                                // behaviour on page changes.
                                val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {}
                                binding!!.viewPager.registerOnPageChangeCallback(pageChangeCallback)

                                circleIndicator.attachToViewPager(viewPager, false)
                                // Fixed at 10 to match the ten fragments added above.
                                circleIndicator.setItemCount(10)
                                circleIndicator.setAnimationMode(AnimationMode.SLIDE)

                                // ViewPager2 clamps the index, so Previous on page 0 and Next on
                                // page 9 stay put.
                                binding!!.previousButton.setOnClickListener { binding!!.viewPager.currentItem -= 1 }
                                binding!!.nextButton.setOnClickListener { binding!!.viewPager.currentItem += 1 }
                                binding!!.applyButton.setOnClickListener {
                                    // apply() writes asynchronously; the index is stored before
                                    // the next screen starts.
                                    editor!!.putInt("cl", viewPager.currentItem).apply()
                                    startActivity(Intent(requireContext(), ClockSizeandPosition::class.java))
                                }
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
        // The message carries the resource name of the first required view that was not found.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is destroyed, which is why later uses of binding!!
        // would throw.
        binding = null
    }
}
