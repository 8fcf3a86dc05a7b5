/*
 * An empty ViewModel with no state or methods of its own.
 */
package privacy

import androidx.lifecycle.ViewModel

class PrivacyPViewModel : ViewModel()
