package com.mitator.clocklivewallpaper.ui.privacypolicy

import B0.c_2

import holders.PrivacyPolicyBinding

import privacy.PrivacyPViewModel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import d0.u_2

import k3.b_2

class PrivacyPFragment : u_2() {

    var binding: PrivacyPolicyBinding? = null

    override fun t(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // Obtain the view model through the default provider key
        val viewModelProvider = c_2(viewModelStore, f(), defaultViewModelCreationExtras)
        val modelClass = PrivacyPViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same default-key form as other fragments, with PrivacyPViewModel's qualified name
        // appended.
        viewModelProvider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className")

        // Inflate the layout and look up the required web view
        val view = inflater.inflate(2131558470, container, false)
        val webView = b_2.y(view, 2131362281) as WebView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362281))
        val root = view as ConstraintLayout
        // Set before the web view setup below, which reads it back through binding!!; the page
        // loads from the app's bundled assets.
        binding = PrivacyPolicyBinding(root, webView, 14)

        (binding!!.webView as WebView).getSettings().javaScriptEnabled = true;
        (binding!!.webView as WebView).loadUrl("file:///android_asset/sample.html")


        return root
    }

    override fun u() {
        E_3 = true
        binding = null
    }
}
