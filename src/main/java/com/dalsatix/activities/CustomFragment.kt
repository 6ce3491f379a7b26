package com.dalsatix.activities

import androidx.fragment.app.Fragment

/**
 * Base class of the app's plain fragments; the Hilt bases extend it.
 */
open class CustomFragment : Fragment()
