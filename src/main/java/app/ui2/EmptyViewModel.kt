package app.ui2

import androidx.lifecycle.ViewModel

/**
 * Declares no state or members of its own beyond ViewModel.
 */
class EmptyViewModel: ViewModel()
