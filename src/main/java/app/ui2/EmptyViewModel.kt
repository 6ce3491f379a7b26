package app.ui2

import androidx.lifecycle.l1_2

/**
 * Declares no state or members of its own beyond l1_2.
 */
class EmptyViewModel: l1_2()
