/*
 * Returns a view model factory on each call, chosen by caseIndex, so that it can be passed
 * wherever a zero-argument function is expected. Twenty-one of the explicit indices read the owner
 * lazy and use its value's default factory when that value implements
 * HasDefaultViewModelProviderFactory, falling back to the fragment's own default factory
 * otherwise. Indices 9, 11, 12, 17, 18, 26, 27 and 28, and every index outside 0 to 28, resolve
 * the fragment's activity, read a NavBackStackEntry from the owner and build the factory with
 * HiltViewModelFactory.createInternal. Nothing is cached in this class, so the fragment must be
 * attached to an activity whenever a back stack index is invoked.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import app.lazy.TypedLazy
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model factory for one of several fragments.
 * [caseIndex] picks the fragment, and with it whether the factory comes from
 * the owner held by [owner] or is built from a navigation back stack entry.
 */
class FragmentViewModelSupplier(
    val fragment: Fragment,
    val owner: Lazy<*>,
    val caseIndex: Int,
) : Lambda<Any?>(0),
    Function0<Any?> {

    /**
     * Takes no arguments, as Function0 requires. The result is typed Any?, so callers must cast it
     * to the factory type they expect. Each call evaluates the chosen branch again, so a back
     * stack index calls createInternal on every invoke, and an owner index returns whatever the
     * owner's value or the fragment reports at that moment.
     */
    override fun invoke(): Any? {
        // Branches are tested in order and the first match wins, so each value from 0 to 28 maps
        // to exactly one branch and every other value falls to else.
        return when (caseIndex) {
            // Example: if the owner's value implements HasDefaultViewModelProviderFactory, its
            // factory is returned. If the value is a plain object or null, the safe cast yields
            // null, the chain stays null and the fragment's own factory is used instead.
            0 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            // The owner lazy is read before the fallback is considered, even when the fragment's
            // factory is what ends up being returned. Any exception raised while producing the
            // lazy's value therefore surfaces here rather than being skipped.
            1 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            2 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            3 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            4 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            5 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            6 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            7 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            8 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            // This is the first back stack index. Unlike the owner branches it has no fallback, so
            // the owner must hold a NavBackStackEntry for the call to succeed.
            9 -> {
                // The activity is resolved before the back stack entry is read.
                val activity = (fragment as Fragment).requireActivity()
                // Both casts are unchecked: an owner that is not a TypedLazy, or a value that is not a
                // BackStackEntry, throws ClassCastException here. Because requireActivity runs
                // first, a fragment with no activity throws IllegalStateException before the lazy
                // is ever read.
                val backStackEntry = (owner as TypedLazy<*>).value as NavBackStackEntry
                // The factory handed on is the entry's default factory, paired with the
                // activity resolved above.
                HiltViewModelFactory.createInternal(activity, backStackEntry.defaultViewModelProviderFactory)
            }
            // Index 10 sits between the back stack indices 9 and 11 but takes the
            // owner-with-fallback path. Renumbering or reordering these branches would change
            // which fragment gets which kind of factory.
            10 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            11 -> {
                val activity = (fragment as Fragment).requireActivity()
                val backStackEntry = (owner as TypedLazy<*>).value as NavBackStackEntry
                HiltViewModelFactory.createInternal(activity, backStackEntry.defaultViewModelProviderFactory)
            }
            12 -> {
                val activity = (fragment as Fragment).requireActivity()
                val backStackEntry = (owner as TypedLazy<*>).value as NavBackStackEntry
                HiltViewModelFactory.createInternal(activity, backStackEntry.defaultViewModelProviderFactory)
            }
            // Indices 13 through 16 form one run on the owner path. A value whose class starts or
            // stops implementing HasDefaultViewModelProviderFactory switches between the owner's
            // factory and the fragment's factory without any change here.
            13 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            14 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            15 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            16 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            // Indices 17 and 18 are back stack cases. Take a TypedLazy owner whose value is a
            // String: requireActivity succeeds first, and then the cast to NavBackStackEntry
            // throws ClassCastException.
            17 -> {
                val activity = (fragment as Fragment).requireActivity()
                val backStackEntry = (owner as TypedLazy<*>).value as NavBackStackEntry
                HiltViewModelFactory.createInternal(activity, backStackEntry.defaultViewModelProviderFactory)
            }
            18 -> {
                val activity = (fragment as Fragment).requireActivity()
                val backStackEntry = (owner as TypedLazy<*>).value as NavBackStackEntry
                HiltViewModelFactory.createInternal(activity, backStackEntry.defaultViewModelProviderFactory)
            }
            // Indices 19 through 25 are the longest run on the owner path, seven in a row. Each
            // returns the value's factory when it has one and the fragment's factory otherwise.
            19 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            20 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            21 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            22 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            23 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            24 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            25 -> (owner as Lazy<*>).value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (fragment as Fragment).defaultViewModelProviderFactory
            // Indices 26, 27 and 28 close the explicit range on the back stack path, so the
            // highest explicit indices behave the same as the else branch.
            26 -> {
                val activity = (fragment as Fragment).requireActivity()
                val backStackEntry = (owner as TypedLazy<*>).value as NavBackStackEntry
                HiltViewModelFactory.createInternal(activity, backStackEntry.defaultViewModelProviderFactory)
            }
            27 -> {
                val activity = (fragment as Fragment).requireActivity()
                val backStackEntry = (owner as TypedLazy<*>).value as NavBackStackEntry
                HiltViewModelFactory.createInternal(activity, backStackEntry.defaultViewModelProviderFactory)
            }
            28 -> {
                val activity = (fragment as Fragment).requireActivity()
                val backStackEntry = (owner as TypedLazy<*>).value as NavBackStackEntry
                HiltViewModelFactory.createInternal(activity, backStackEntry.defaultViewModelProviderFactory)
            }
            else -> {
                // Any index above 28 or below 0 lands here and is treated as a back stack case, so
                // it needs a TypedLazy owner whose value is a BackStackEntry.
                val activity = (fragment as Fragment).requireActivity()
                // Example: caseIndex 40 with a TypedLazy owner holding a NavBackStackEntry builds
                // its factory the same way as index 9. With an owner that is not a TypedLazy it
                // throws ClassCastException, whereas an owner index would have fallen back to the
                // fragment's factory.
                val backStackEntry = (owner as TypedLazy<*>).value as NavBackStackEntry
                HiltViewModelFactory.createInternal(activity, backStackEntry.defaultViewModelProviderFactory)
            }
        }
    }
}
