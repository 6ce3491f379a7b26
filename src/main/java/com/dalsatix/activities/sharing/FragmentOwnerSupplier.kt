package com.dalsatix.activities.sharing

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner.
internal class FragmentOwnerSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Every call returns the same fragment instance; nothing is created.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
