package holders

import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout

/** Views of layout fragment_privacy. */
class PrivacyPolicyBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val webView: WebView
)
