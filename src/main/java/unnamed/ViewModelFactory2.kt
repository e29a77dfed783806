package unnamed

import androidx.lifecycle.ViewModelProvider

/** Creates view models for a ViewModelProvider (the interface [ViewModelFactory] implements). */
typealias ViewModelFactory2 = ViewModelProvider.Factory
