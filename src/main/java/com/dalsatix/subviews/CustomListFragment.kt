package com.dalsatix.subviews

import androidx.fragment.app.ListFragment

/**
 * Base class of the app's list fragments (saved lists, sharing options, map source categories).
 */
open class CustomListFragment : ListFragment()
