package com.mitator.clocklivewallpaper.ui.digital

import B0.c_2

import bindings.DigitalBinding

import digital.DigitalClickListener
import digital.DigitalPageFour
import digital.DigitalPageOne
import digital.DigitalPageThree
import digital.DigitalPageTwo
import digital.DigitalViewModel

import listeners.PagerNavigator

import adapters.DigitalPagerAdapter

import animation.AnimationMode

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

import d0.u_2

import k3.b_2

class DigitalFragment : u_2() {

    var preferences: SharedPreferences? = null
    var preferencesEditor:SharedPreferences.Editor? = null


    var paint: Paint? = null

    var binding: DigitalBinding? = null

    override fun t(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // Obtain the view model through the default provider key
        val viewModelProvider = c_2(viewModelStore, f(), defaultViewModelCreationExtras)
        // qualifiedName is null for local and anonymous classes, so the provider key cannot be
        // formed and setup fails before any view is built.
        val modelClass = DigitalViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModelProvider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className")

        // Inflate the layout and look up every required view
        val view = inflater.inflate(2131558469, container, false)
        // Each lookup throws with the resource name, so a layout missing any of these ids fails
        // during inflation, not on a later access.
        val indicator = b_2.y(view, 2131361923) as CircleIndicator?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361923))
        val button = b_2.y(view, 2131362024) as AppCompatImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362024))
        // This LinearLayout is not kept; it is only required to exist.
        b_2.y(view, 2131362085) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362085))
        val button1 = b_2.y(view, 2131362266) as AppCompatImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362266))
        val pager = b_2.y(view, 2131362386) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362386))
        val button2 = b_2.y(view, 2131362394) as ExtendedFloatingActionButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362394))
        // The layout's root must be a ConstraintLayout or this cast throws.
        val root = view as ConstraintLayout
        binding = DigitalBinding(root, indicator, button, button1, pager, button2)
        // MODE_PRIVATE keeps this preferences file readable only by this app.
        preferences = F().getSharedPreferences(F().getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        preferencesEditor=preferences?.edit()


        val viewPager = binding!!.pager
        // c() must be non-null here; the !! on the adds below throws otherwise.
        val pageAdapter: DigitalPagerAdapter? = c()?.let {
            DigitalPagerAdapter(
                it.e(),
                this.E().lifecycle,1
            )
        }
        val pageOne = DigitalPageOne()
        val pageTwo = DigitalPageTwo()
        val pageThree = DigitalPageThree()
        val pageFour = DigitalPageFour()

        // Add order fixes page positions: pageOne at 0 through pageFour at 3.
        pageAdapter!!.fragments.add(pageOne)
        pageAdapter!!.fragments.add(pageTwo)
        pageAdapter!!.fragments.add(pageThree)
        pageAdapter!!.fragments.add(pageFour)

        binding!!.pager.adapter = pageAdapter

        // Runs after the adapter holds all four pages; a missing "dg" key gives 0, the first page.
        if (preferences!=null){
            viewPager.b(preferences!!.getInt("dg",0))
        }



        val circleIndicator =binding!!.indicator

        circleIndicator.attachToViewPager(viewPager, false)
        // Must stay equal to the number of pages added above (4).
        circleIndicator.setItemCount(4)

        circleIndicator.setAnimationMode(AnimationMode.SLIDE)


        binding!!.button1.setOnClickListener(DigitalClickListener(this, 0))
        binding!!.button.setOnClickListener(DigitalClickListener(this, 1))
        binding!!.button2.setOnClickListener(PagerNavigator(this, viewPager, 2))

        val displayMetrics = i().displayMetrics
        val height = displayMetrics.heightPixels
        c().let {
            it?.resources
        }?.displayMetrics


        // Anti-aliased stroke only, 5 px wide; shapes drawn with it are outlines, not fills.
        paint = Paint().apply {
            isAntiAlias = true
        }

        paint!!.style = Paint.Style.STROKE
        paint!!.strokeWidth = 5f

        return binding!!.root
    }

    override fun u() {
        E_3 = true
        // Any later binding!! access throws until the layout is inflated again.
        binding = null
    }
}
