/*
 * Builds the digital clock screen: it inflates the layout, checks that each required view is
 * present and wraps them in a DigitalBinding. It then fills a ClockPagerAdapter with four page
 * fragments and reopens the pager on the page index stored under "dg" in the app's private
 * preferences. A circle indicator is tied to the pager, and the previous, next and apply buttons
 * get click listeners that receive this fragment. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.mitator.clocklivewallpaper.ui.digital

import androidx.lifecycle.ViewModelProvider

import bindings.DigitalBinding

import digital.DigitalClickListener
import digital.DigitalPageFour
import digital.DigitalPageOne
import digital.DigitalPageThree
import digital.DigitalPageTwo
import digital.DigitalViewModel

import listeners.PagerNavigator

import clocks.ClockPagerAdapter

import indicatorsupport.AnimationMode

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

import com.mitator.clocklivewallpaper.R
import com.mitator.clocklivewallpaper.viewpagerindicator.indicator.CircleIndicator
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import androidx.fragment.app.Fragment

import androidx.viewbinding.ViewBindings

class DigitalFragment : Fragment() {

    var preferences: SharedPreferences? = null
    var preferencesEditor:SharedPreferences.Editor? = null


    var paint: Paint? = null

    var binding: DigitalBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?
    ): View {
        // Obtain the view model through the default provider key
        val viewModelProvider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        // Creates the view model on the first call and reuses it on later calls, scoped to this
        // fragment's store.
        viewModelProvider.get(DigitalViewModel::class.java)

        // Inflate the layout and look up every required view
        val view = inflater.inflate(R.layout.fragment_digital, container, false)
        val indicator = ViewBindings.findChildViewById<CircleIndicator>(view, R.id.circle_indicator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.circle_indicator))
        val nextButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.next_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.next_button))
        // This view is never used here, but the lookup still makes inflation fail early if the
        // layout lacks it.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.linear_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.linear_layout))
        val previousButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.previous_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.previous_button))
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_pager))
        val applyButton = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, R.id.apply_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.apply_button))
        // This cast assumes the layout root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        val root = view as ConstraintLayout
        binding = DigitalBinding(root, indicator, nextButton, previousButton, pager, applyButton)
        // Both the file name and the "dg" key must match those used wherever the page index is
        // saved, or the pager always starts at 0.
        preferences = requireContext().getSharedPreferences(requireContext().getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        preferencesEditor=preferences?.edit()


        val viewPager = binding!!.pager
        // activity must be non-null here; the !! on the adds below throws otherwise.
        val pageAdapter: ClockPagerAdapter? = activity?.let {
            // Uses the host activity's fragment manager and this view's lifecycle, so the page
            // fragments are managed with the current view.
            ClockPagerAdapter(
                it.supportFragmentManager,
                this.viewLifecycleOwner.lifecycle,1
            )
        }
        val pageOne = DigitalPageOne()
        val pageTwo = DigitalPageTwo()
        val pageThree = DigitalPageThree()
        val pageFour = DigitalPageFour()

        // Page order here sets the pager positions 0 to 3 that the stored "dg" index refers to.
        pageAdapter!!.fragments.add(pageOne)
        pageAdapter!!.fragments.add(pageTwo)
        pageAdapter!!.fragments.add(pageThree)
        pageAdapter!!.fragments.add(pageFour)

        // The adapter must be set before setCurrentItem below. ViewPager2 ignores that call while
        // it has no adapter or no items.
        binding!!.pager.adapter = pageAdapter

        if (preferences!=null){
            // Jumps to the page without animation. ViewPager2 clamps the index to 0..3, so a
            // stored 7 opens the fourth page and a missing key opens the first.
            viewPager.setCurrentItem(preferences!!.getInt("dg",0), false)
        }



        val circleIndicator =binding!!.indicator

        circleIndicator.attachToViewPager(viewPager, false)
        // This count must stay equal to the number of pages added above, or the dots and pages
        // fall out of step.
        circleIndicator.setItemCount(4)

        circleIndicator.setAnimationMode(AnimationMode.SLIDE)


        binding!!.previousButton.setOnClickListener(DigitalClickListener(this, 0))
        binding!!.nextButton.setOnClickListener(DigitalClickListener(this, 1))
        binding!!.applyButton.setOnClickListener(PagerNavigator(this, viewPager, 2))


        paint = Paint().apply {
            isAntiAlias = true
        }

        paint!!.style = Paint.Style.STROKE
        paint!!.strokeWidth = 5f

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here. Any binding!! use
        // after this point would throw.
        binding = null
    }
}
