/*
 * A ViewModel that holds no state and has no methods of its own.
 */
package digital

import androidx.lifecycle.ViewModel

class DigitalViewModel : ViewModel()
