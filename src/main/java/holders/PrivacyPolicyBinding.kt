package holders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** Views of layout fragment_privacy, and the layout kind its caller passes. */
class PrivacyPolicyBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val webView: View,
    @JvmField val kind: Int
)
