/*
 * Sets up the app's main screen: a drawer layout with a toolbar, whose navigation menu and Up
 * button are driven by a NavController. onCreate looks up each required child view and throws a
 * NullPointerException naming the first one missing. It then installs the toolbar, marks three
 * clock destinations as top level, hooks menu items, and starts an ad load. appBarConfiguration is
 * set there, and onSupportNavigateUp reads it, so onCreate must finish before Up is handled. Up
 * can open the drawer, rebuild the task as a new back stack, or pop one destination; Back always
 * asks before finishing.
 */
package com.mitator.clocklivewallpaper

import databinding.ActivityMainBinding

import androidx.navigation.ui.AppBarConfiguration

import androidx.navigation.findNavController

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.HashSet

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination.DeepLinkMatch

import androidx.navigation.NavBackStackEntry

class MainActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }

    /**
     * Assigned only in onCreate, once every required view has been found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Placement id passed to UnityAds.load at the end of onCreate.
     */
    @JvmField
    val adUnitId = "Android_Interstitial"

    // Declaré appBarConfiguration comme une propriété de classe de type AppBarConfiguration
    lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Up handling. At a top-level destination with a drawer, Up opens the drawer instead. With one
     * back stack entry, the task is rebuilt and this activity finishes. Otherwise the current
     * destination is popped. super.onSupportNavigateUp() runs only when none of these apply.
     */
    override fun onSupportNavigateUp(): Boolean {
        // Looked up by the id of the nav host fragment inside the activity layout.
        val navController: NavController = findNavController(R.id.nav_host_fragment_content_main)
        val configuration = appBarConfiguration
        val currentDestination: NavDestination? = navController.currentDestination
        // This is the DrawerLayout that onCreate passed to AppBarConfiguration, so the cast below
        // holds.
        val openable = configuration.openableLayout

        if (openable != null && currentDestination != null && configuration.isTopLevelDestination(currentDestination)) {
            // If we're at the top level of this graph, then let the drawer handle Up as well
            val drawerLayout = openable as DrawerLayout
            // Opens the drawer from its start edge, which is the left in left-to-right layouts.
            drawerLayout.openDrawer(Gravity.START)
            return true
        }

        // Graph entries are left out of the count, so a stack of [root graph, nav_clock] counts as
        // 1.
        val destinationCount = navController.currentBackStack.value.count { it.destination !is NavGraph }
        val backQueue: List<NavBackStackEntry> = navController.currentBackStack.value
        if (destinationCount == 1) {
            // Only one destination is left on the back stack
            val extras = intent?.extras
            // Without a deepLinkIds extra, the activity was not started by a deep link builder, so
            // the parent graphs are walked instead.
            if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                // Try to navigate to the root of the graph in case we are deep linking into a
                // nested graph
                val destination = navController.currentDestination!!
                // Holds the id of the level most recently left, starting with the current
                // destination.
                var startId: Int = destination.id
                var parent: NavGraph? = destination.parent
                // Compares parent.startDestinationId with the id of the level just left, moving outward. The first
                // parent where they differ becomes the only destination of the new stack.
                while (parent != null) {
                    // For example, if the current destination x sits in nested graph G whose start
                    // is y, then y != x, so the new stack is built on G and lands on y; if every
                    // level is its parent's start, the loop ends and super decides.
                    if (parent.startDestinationId != startId) {
                        val args = Bundle()
                        // The launching intent and the arguments from its matching deep link are
                        // forwarded only when the intent carries data.
                        if (intent != null
                            && intent.data != null
                        ) {
                            args.putParcelable(
                                "android-support-nav:controller:deepLinkIntent",
                                intent
                            )
                            val currentGraph: NavGraph = navController.graph
                            val deepLinkMatch: DeepLinkMatch? = currentGraph.matchDeepLink(
                                NavDeepLinkRequest(intent)
                            )
                            if (deepLinkMatch?.matchingArgs != null) {
                                // Arguments parsed from the URI are merged with that destination's
                                // default arguments.
                                args.putAll(deepLinkMatch.destination.addInDefaultArgs(deepLinkMatch.matchingArgs))
                            }
                        }
                        // The rebuilt task replaces this one, so the activity finishes right after
                        // starting it.
                        val deepLinkBuilder = navController.createDeepLink()
                        deepLinkBuilder.setDestination(parent.id)
                        deepLinkBuilder.setArguments(args)
                        deepLinkBuilder.createTaskStackBuilder().startActivities()
                        finish()
                        return true
                    }
                    startId = parent.id
                    parent = parent.parent
                }
            } else if (navController.saveState()?.getBoolean("android-support-nav:controller:deepLinkHandled") == true) {
                val currentExtras = intent.extras!!
                val deepLinkIds = currentExtras.getIntArray(
                    "android-support-nav:controller:deepLinkIds"
                )!!.toMutableList()
                val newDestArgs = currentExtras.getParcelableArrayList<Bundle>(
                    "android-support-nav:controller:deepLinkArgs"
                )
                // The last id is the current destination; for ids [a, b, c], c is taken here and
                // the new stack will end at b.
                var newCurrentDestId = deepLinkIds.removeLast()
                if (newDestArgs != null) {
                    // Removes the matching last argument bundle, so the ids and bundles stay
                    // aligned by index.
                    newDestArgs.removeLast()
                }

                // If the deep link held a single id, there is no parent to rebuild, and control
                // falls through to super.
                if (!deepLinkIds.isEmpty()) {
                    // Find the navigation destination on the current nav graph
                    val currentNavDest = navController.graph.findNode(newCurrentDestId)
                    if (currentNavDest is NavGraph) {
                        // A graph id is replaced by its start destination, because the current
                        // destination is never a graph.
                        newCurrentDestId = currentNavDest.findStartDestination().id
                    }
                    val currentDest: NavDestination? = navController.currentDestination
                    // If we are on the current deep link destination,
                    // construct our synthetic back stack
                    if (currentDest != null && newCurrentDestId == currentDest.id) {
                        // Add the current destination - placing its arguments in the Intent
                        val deepLinkBuilder = navController.createDeepLink()
                        // The original intent and any deep link extras become the arguments of the
                        // rebuilt stack.
                        val args = bundleOf(
                            Pair(
                                "android-support-nav:controller:deepLinkIntent",
                                intent
                            )
                        )
                        val deepLinkExtras = currentExtras
                            .getBundle("android-support-nav:controller:deepLinkExtras")
                        if (deepLinkExtras != null) {
                            args.putAll(deepLinkExtras)
                        }
                        deepLinkBuilder.setArguments(args)
                        // Each remaining id is added with the bundle at the same index, or null
                        // args when no bundles were sent.
                        deepLinkIds.forEachIndexed { index, destId ->
                            deepLinkBuilder.addDestination(destId, newDestArgs?.get(index))
                        }
                        deepLinkBuilder.createTaskStackBuilder().startActivities()
                        finish()
                        return true
                    }
                }
            }
        } else if (!backQueue.isEmpty()) {
            // This branch runs when the non-graph count is not 1 but the stack is not empty.
            val destination = navController.currentDestination!!
            // Returns true only if the pop succeeded. Otherwise
            // super.onSupportNavigateUp() decides.
            if (navController.popBackStack(destination.id, true)) {
                return true
            }
        }

        // Reached when no branch above returned.
        return super.onSupportNavigateUp()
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
     * super.onBackPressed is never called, so Back always shows this dialog instead of popping a
     * destination; the activity finishes only through the exit text.
     */
    override fun onBackPressed() {
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val view: View = layoutInflater.inflate(R.layout.dialog_exit, null)

        builder.setView(view)

        val dialog: Dialog = builder.create()

        val exitText = view.findViewById<TextView>(R.id.dialog_exit_txtexit)
        exitText.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before finishing, so it does not outlive the activity
            // window.
            finish()
        }
        val notExitText = view.findViewById<TextView>(R.id.dialog_exit_txtnotexit)
        notExitText.setOnClickListener {
            dialog.dismiss()
        }

        // Any exception from show() is rethrown wrapped in an unchecked RuntimeException.
        try {
            dialog.show()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent and attached later by setContentView(rootLayout).
        val view: View = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Tracks which required view is absent for the error message: app_bar_main at first, then
        // nav_view once the app bar is found.
        var missingId = R.id.app_bar_main
        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.app_bar_main)
        if (appBarView != null) {
            val toolbar = ViewBindings.findChildViewById<Toolbar>(appBarView, R.id.toolbar)
            if (toolbar == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.toolbar)
                )
            }
            // The app bar view must be a CoordinatorLayout, otherwise this throws
            // ClassCastException.
            val coordinatorLayout = appBarView as CoordinatorLayout
            val appBarBinding = AppBarMainBinding(toolbar)
            // The root view fills both the root slot and the drawerLayout slot of the binding.
            val rootLayout = view as DrawerLayout
            val navView = ViewBindings.findChildViewById<NavigationView>(view, R.id.nav_view)
            if (navView != null) {
                binding = ActivityMainBinding(rootLayout, appBarBinding, rootLayout, navView)
                setContentView(rootLayout)

                // Install the toolbar as the support action bar
                val supportToolbar = binding.appBarMain.toolbar
                // This must run before setupActionBarWithNavController, which needs an action bar
                // to update.
                setSupportActionBar(supportToolbar)

                val drawerLayout = binding.drawerLayout
                val navigationView = binding.navView
                // findNavController can find the host only after setContentView has placed the
                // layout.
                val navController: NavController = findNavController(R.id.nav_host_fragment_content_main)

                // Store the configuration in the property you declared.
                val topLevelDestinations: MutableSet<Int> =
                    HashSet<Int>()
                // At these destinations, the toolbar shows the drawer icon and onSupportNavigateUp
                // opens the drawer.
                topLevelDestinations.addAll(
                    listOf(
                        R.id.nav_clock,
                        R.id.nav_paid_clock,
                        R.id.nav_free_clock
                    )
                )
                // The last argument is the fallback Up handler; returning false leaves Up
                // unhandled.
                appBarConfiguration = AppBarConfiguration(topLevelDestinations, drawerLayout, { false })

                setupActionBarWithNavController(
                    navController,
                    appBarConfiguration
                )
                // Menu items whose ids match destinations navigate to them through the controller.
                navigationView.setupWithNavController(navController)

                // Listeners set directly on a MenuItem that return true consume the click, so
                // these items bypass the NavigationView listener.
                val menu = navigationView.menu
                val rateUs = menu.findItem(R.id.nav_rate_us)
                rateUs.setOnMenuItemClickListener {
                    try {
                        // The market scheme opens a store app; ActivityNotFoundException means
                        // none is installed, so the web store page is opened instead.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                    }
                    true
                }


                val privacy = menu.findItem(R.id.nav_privacy)
                privacy.setOnMenuItemClickListener {
                    // A short toast is shown before navigating to the privacy destination.
                    Toast.makeText(this, "ok", Toast.LENGTH_SHORT).show()
                    navController.navigate(R.id.nav_privacy)
                    true
                }


                val paidClockOnNavMenu = menu.findItem(R.id.nav_paid_clock)
                paidClockOnNavMenu.setOnMenuItemClickListener {
                    navController.navigate(R.id.nav_paid_clock)
                    true
                }

                val digitalClockOnNavMenu = menu.findItem(R.id.nav_clock)
                digitalClockOnNavMenu.setOnMenuItemClickListener {
                    navController.navigate(R.id.nav_clock)
                    true
                }


                // Runs only after the whole UI setup has succeeded.
                UnityAds.load(adUnitId, loadListener)
                // Returning here skips the throw that reports a missing view.
                return
            }
            // Reached when the app bar was found but nav_view was not.
            missingId = R.id.nav_view
        }
        // The message carries the resource name of the first required view that was not found.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
