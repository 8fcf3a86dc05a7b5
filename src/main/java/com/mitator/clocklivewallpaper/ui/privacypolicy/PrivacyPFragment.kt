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
        val modelClass = PrivacyPViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same default-key form as other fragments, with PrivacyPViewModel's qualified name
        // appended.
        viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java)

        // Inflate the layout and look up the required web view
        val view = inflater.inflate(R.layout.fragment_privacy, container, false)
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webView))
        val root = view as ConstraintLayout
        // Set before the web view setup below, which reads it back through binding!!; the page
        // loads from the app's bundled assets.
        binding = PrivacyPolicyBinding(root, webView, 14)

        (binding!!.webView as WebView).getSettings().javaScriptEnabled = true;
        (binding!!.webView as WebView).loadUrl("file:///android_asset/sample.html")


        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
