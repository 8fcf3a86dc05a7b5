/*
 * Shows the privacy policy screen. It inflates a layout that must contain a WebView, then loads an
 * HTML page bundled in the app's assets into that view. The binding is held only while the view
 * exists.
 */
package com.mitator.clocklivewallpaper.ui.privacypolicy

import androidx.lifecycle.ViewModelProvider

import com.mitator.clocklivewallpaper.R

import holders.PrivacyPolicyBinding

import privacy.PrivacyPViewModel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.fragment.app.Fragment

import androidx.viewbinding.ViewBindings

class PrivacyPFragment : Fragment() {

    var binding: PrivacyPolicyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?
    ): View {
        // Obtain the view model through the default provider key
        val viewModelProvider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        // Creates or reuses the view model in this fragment's store.
        viewModelProvider.get(PrivacyPViewModel::class.java)

        // Inflate the layout and look up the required web view
        val view = inflater.inflate(R.layout.fragment_privacy, container, false)
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webView))
        val root = view as ConstraintLayout
        binding = PrivacyPolicyBinding(root, webView)

        // JavaScript is turned on so scripts in the loaded page can run.
        binding!!.webView.settings.javaScriptEnabled = true
        // The android_asset path reads the file from the app's assets folder, not from the
        // network.
        binding!!.webView.loadUrl("file:///android_asset/sample.html")


        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is destroyed.
        binding = null
    }
}
