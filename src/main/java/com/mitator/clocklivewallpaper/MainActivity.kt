package com.mitator.clocklivewallpaper

import B0.c_2

import C.o_2

import V.d_2

import a.a_2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

import databinding.AppBarMainBinding

import f.A_2
import f.H_2
import f.M_2
import f.b_2
import f.i_2
import f.v_2

import java.lang.ref.WeakReference
import java.util.HashSet

import k0.B_2
import k0.D_2
import k0.F_2
import k0.y_2
import k0.z_2

import v2.e_2
import v2.f_2
import v2.h_2
import v2.m_2
import v2.w_2

class MainActivity : i_2() {

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }

    lateinit var binding: c_2

    @JvmField
    val adUnitId = "Android_Interstitial"

    // Declaré appBarConfiguration comme une propriété de classe de type o_2
    lateinit var appBarConfiguration: o_2

    /**
     * Up handling. At a top-level destination with a drawer, Up opens the drawer instead. With one
     * back stack entry, the task is rebuilt and this activity finishes. Otherwise the current
     * destination is popped. super.m() runs only when none of these apply.
     */
    override fun m(): Boolean {
        val navController: F_2 = a_2.q(this)
        val configuration = appBarConfiguration
        val currentDestination: B_2? = navController.g()
        // This is null when the configuration has no openable layout, and then the drawer branch
        // is skipped.
        val openable = configuration.d as d_2?

        if (openable != null && currentDestination != null && configuration.z(currentDestination)) {
            // If we're at the top level of this graph, then let the drawer handle Up as well
            val drawerLayout = openable as DrawerLayout
            // Gravity.START follows layout direction, so in right-to-left layouts the right-hand
            // drawer is opened.
            val drawerView = drawerLayout.d(Gravity.START)
            if (drawerView == null) {
                throw IllegalArgumentException(
                    "No drawer view found with gravity " + DrawerLayout.i(
                        Gravity.START
                    )
                )
            }
            drawerLayout.n(drawerView)
            return true
        }

        val destinationCount = navController.h()
        val backQueue: e_2 = navController.g_2
        // A count of 1 means nothing is left to pop inside this activity, so Up has to start a new
        // stack and leave it.
        if (destinationCount == 1) {
            // Only one destination is left on the back stack
            val activity: Activity? = navController.b
            val extras = activity?.intent?.extras
            // The deep-link ids extra is absent unless this activity was launched with a synthetic
            // back stack. In that case, Up walks outward through the enclosing graphs.
            if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                // Try to navigate to the root of the graph in case we are deep linking into a
                // nested graph
                val destination = navController.g()!!
                var startId: Int = destination.i
                var parent: D_2? = destination.c
                // Compares parent.m with the id of the level just left, moving outward. The first
                // parent where they differ becomes the only destination of the new stack.
                while (parent != null) {
                    if (parent.m != startId) {
                        val args = Bundle()
                        // The launching intent, and any arguments matched from its URI, are
                        // forwarded only when that intent carried data.
                        if (activity != null && activity.intent != null
                            && activity.intent.data != null
                        ) {
                            args.putParcelable(
                                "android-support-nav:controller:deepLinkIntent",
                                activity.intent
                            )
                            val currentGraph: D_2 = navController.k(backQueue)
                            val currentIntent = activity.intent
                            val deepLinkMatch: z_2? = currentGraph.h(
                                c_2(currentIntent),
                                true, currentGraph
                            )
                            if (deepLinkMatch?.c != null) {
                                args.putAll(deepLinkMatch.b.a(deepLinkMatch.c))
                            }
                        }
                        val b = A.k_2(navController)
                        val parentId = parent.i
                        val destinations = b.c as ArrayList<Any>
                        // Drops whatever destinations the builder already held, so the new stack
                        // holds exactly one entry: the parent found above.
                        destinations.clear()
                        destinations.add(y_2(parentId, null))
                        if (b.d != null) {
                            b.t()
                        }
                        (b.b as Intent).putExtra("android-support-nav:controller:deepLinkExtras", args)
                        b.b().b()
                        // Finishes after the new stack is started, so Up cannot come back to this
                        // instance.
                        activity?.finish()
                        return true
                    }
                    startId = parent.i
                    parent = parent.c
                }
            } else if (navController.f) {
                val hostActivity = activity!!
                val currentIntent = hostActivity.intent
                val currentExtras = currentIntent.extras!!
                val newDestId = currentExtras.getIntArray(
                    "android-support-nav:controller:deepLinkIds"
                )!!
                val deepLinkIds = f_2.V(newDestId)
                val newDestArgs = currentExtras.getParcelableArrayList<Bundle>(
                    "android-support-nav:controller:deepLinkArgs"
                )
                var newCurrentDestId = (m_2.f0(deepLinkIds) as Number).toInt()
                if (newDestArgs != null) {
                    m_2.f0(newDestArgs) as Bundle
                }

                if (!deepLinkIds.isEmpty()) {
                    // Find the navigation destination on the current nav graph
                    val currentNavDest = F_2.e(newCurrentDestId, navController.i(), false)
                    if (currentNavDest is D_2) {
                        newCurrentDestId = a_2.r(currentNavDest).i
                    }
                    val currentDest: B_2? = navController.g()
                    // If we are on the current deep link destination,
                    // construct our synthetic back stack
                    if (currentDest != null && newCurrentDestId == currentDest.i) {
                        // Add the current destination - placing its arguments in the Intent
                        val b = A.k_2(navController)
                        val newIntent = i1.a_2.c(
                            u2.d_2(
                                "android-support-nav:controller:deepLinkIntent",
                                currentIntent
                            )
                        )
                        val currentExtrasCopy = currentExtras
                            .getBundle("android-support-nav:controller:deepLinkExtras")
                        if (currentExtrasCopy != null) {
                            newIntent.putAll(currentExtrasCopy)
                        }
                        (b.b as Intent).putExtra("android-support-nav:controller:deepLinkExtras", newIntent)
                        var index = 0
                        // Arguments are paired with ids by position. When newDestArgs is present,
                        // it must have at least as many entries as deepLinkIds, or get(index)
                        // throws.
                        for (destId in deepLinkIds) {
                            val nextIndex = index + 1
                            if (index < 0) {
                                h_2.c0()
                            }
                            val destinationId = (destId as Number).toInt()
                            val safeDestArgs = newDestArgs?.get(index)
                            (b.c as ArrayList<Any>).add(y_2(destinationId, safeDestArgs))
                            if (b.d != null) {
                                b.t()
                            }
                            index = nextIndex
                        }
                        b.b().b()
                        hostActivity.finish()
                        return true
                    }
                }
            }
        } else if (!backQueue.isEmpty()) {
            val destination = navController.g()!!
            // Returns true only if the pop succeeded and c() also reported true. Otherwise
            // super.m() decides.
            if (navController.o(destination.i, true, false) && navController.c()) {
                return true
            }
        }

        return super.m()
    }

    @JvmField
    val loadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String?) {
        }

        override fun onUnityAdsFailedToLoad(
            placementId: String?,
            error: UnityAds.UnityAdsLoadError,
            message: String?
        ) {
        }

    }

    /**
     * Back never exits directly. The dialog_exit_txtexit view finishes the activity, and
     * dialog_exit_txtnotexit only dismisses the dialog.
     */
    override fun onBackPressed() {
        val builder = K.h_2(this, R.style.MaterialAlertDialog_Rounded)
        val view: View = layoutInflater.inflate(R.layout.dialog_exit, null)

        (builder.c as b_2).l = view

        val dialog: Dialog = builder.a()

        val no = view.findViewById<TextView>(R.id.dialog_exit_txtexit)
        no.setOnClickListener {
            finish()
        }
        val yes = view.findViewById<TextView>(R.id.dialog_exit_txtnotexit)
        yes.setOnClickListener {
            dialog.dismiss()
        }

        // Any failure to show the dialog is rethrown as an unchecked exception rather than
        // ignored.
        try {
            dialog.show()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Records which required view was looked up last, so the exception at the end names the
        // one that was missing.
        var missingId = R.id.app_bar_main
        val appBarView = k3.b_2.y(view, R.id.app_bar_main)
        if (appBarView != null) {
            val toolbar = k3.b_2.y(appBarView, R.id.toolbar) as Toolbar?
            if (toolbar == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.toolbar)
                )
            }
            val coordinatorLayout = appBarView as CoordinatorLayout
            val appBarBinding = AppBarMainBinding(toolbar)
            // The inflated root must be the DrawerLayout. Any other root type throws
            // ClassCastException here.
            val rootLayout = view as DrawerLayout
            val navView = k3.b_2.y(view, R.id.nav_view) as NavigationView?
            if (navView != null) {
                binding = c_2(rootLayout, appBarBinding, rootLayout, navView)
                setContentView(rootLayout)

                // Install the toolbar as the support action bar
                val supportToolbar = (binding.c as AppBarMainBinding).toolbar
                val delegate = c() as A_2
                // The toolbar replaces the current action bar. This throws if the window decor
                // already supplies one, so the theme must not request a window action bar.
                if (delegate.k is Activity) {
                    delegate.B()
                    val actionBar: a_2? = delegate.p
                    if (actionBar is M_2) {
                        throw IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.")
                    }
                    delegate.q = null
                    actionBar?.b0()
                    delegate.p = null
                    val host = delegate.k
                    val title: CharSequence? = if (host is Activity) host.title else delegate.r
                    val windowCallback: v_2 = delegate.n
                    val toolbarActionBar = H_2(supportToolbar, title, windowCallback)
                    delegate.p = toolbarActionBar
                    delegate.n.c = toolbarActionBar.k
                    supportToolbar.setBackInvokedCallbackEnabled(true)
                    delegate.b()
                }

                val drawerLayout = binding.d as DrawerLayout
                val navigationView = binding.e as NavigationView
                val navController: F_2 = a_2.q(this)

                // Store the configuration in the property you declared.
                val topLevelDestinations: MutableSet<Int?> =
                    HashSet<Int?>()
                // Up from these three destinations opens the drawer instead of navigating back.
                topLevelDestinations.addAll(
                    w_2.G0(
                        R.id.nav_clock,
                        R.id.nav_paid_clock,
                        R.id.nav_free_clock
                    )
                )
                appBarConfiguration = o_2(topLevelDestinations, drawerLayout, { false })

                navController.b(
                    n0.a_2(
                        this,
                        appBarConfiguration
                    )
                )
                navigationView.setNavigationItemSelectedListener(d0.d_2(navController, navigationView))

                // Held weakly so the destination listener does not keep the NavigationView alive
                // after it is gone.
                val weakReference = WeakReference(navigationView)
                navController.b(
                    n0.b_2(
                        weakReference,
                        navController
                    )
                )

                val menu = navigationView.getMenu()
                val rateUs = menu.findItem(R.id.nav_rate_us)
                rateUs.setOnMenuItemClickListener {
                    findViewById<TextView>(R.id.rateUs)?.setOnClickListener {

                        Toast.makeText(this, "paid", Toast.LENGTH_SHORT).show()
                    }
                    true
                }


                val privacy = menu.findItem(R.id.nav_privacy)
                privacy.setOnMenuItemClickListener {
                    Toast.makeText(this, "ok", Toast.LENGTH_SHORT).show()
                    true
                }


                val paidClockOnNavMenu = menu.findItem(R.id.nav_paid_clock)
                // Returning true consumes the click, so these items navigate here and the
                // selection listener set above does not run for them.
                paidClockOnNavMenu.setOnMenuItemClickListener {
                    navController.p(R.id.nav_paid_clock)
                    true
                }

                val digitalClockOnNavMenu = menu.findItem(R.id.nav_clock)
                digitalClockOnNavMenu.setOnMenuItemClickListener {
                    navController.p(R.id.nav_clock)
                    true
                }


                // The load is requested on every onCreate. The listener ignores both success and
                // failure.
                UnityAds.load(adUnitId, loadListener)
                return
            }
            missingId = R.id.nav_view
        }
        // Reached only when app_bar_main or nav_view was not found. The toolbar case throws
        // earlier.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
