/*
 * A ViewModel that holds no state and has no methods of its own.
 */
package clocks

import androidx.lifecycle.ViewModel

class AnalogViewModel : ViewModel()
