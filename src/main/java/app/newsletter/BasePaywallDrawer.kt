/*
 * Gives a paywall bottom sheet a Hilt fragment component. The attach overloads run a one-time
 * injection, and getContext and the layout inflater hand out a component-wrapped context. The
 * view-model factory is routed through Hilt. showPaywall opens the purchase screen, and an OK
 * result closes the sheet. inject casts this to RouteBuilderPaywallDrawer, so a subclass of any
 * other type fails there with ClassCastException.
 */
package app.newsletter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.paywall.PurchaseSubscriptionActivity
import com.dalsatix.paywall.RouteBuilderPaywallDrawer
import com.dalsatix.paywall.RouteBuilderPaywallDrawer_GeneratedInjector
import com.dalsatix.paywall.SubscriptionPlans
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions

/**
 * Bottom-sheet base of the paywall drawers: attaches a fragment-scoped component and injects the
 * drawer's fields on the first attach, and opens the purchase screen through [purchaseLauncher].
 */
abstract class BasePaywallDrawer : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {
    /**
     * Null until the first attach. inject treats it as its done flag, and getContext returns it,
     * so the context reads null before attach.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * Built on first use; componentManager and generatedComponent share this one instance.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Opens PurchaseSubscriptionActivity; the drawer closes when the purchase screen reports OK.
     */
    val purchaseLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Allowing state loss lets the dismiss go through even when the result arrives
                // after the host has saved its state.
                dismissAllowingStateLoss()
            }
        }

    /**
     * Opens the purchase screen with [source] as its source_extra. The purchase screen picks its
     * plan itself.
     */
    fun showPaywall(
        supportFragmentManager: FragmentManager,
        source: String,
        plan: SubscriptionPlans,
        paywallSource: PaywallTriggerSource,
    ) {
        // requireContext reads the overridden getContext, so this throws unless the drawer has
        // attached and injected.
        purchaseLauncher.launch(
            Intent(requireContext(), PurchaseSubscriptionActivity::class.java).putExtra("source_extra", source)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails when a retained fragment is attached again to an activity other than the one its
        // wrapped context came from.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    /**
     * Both attach overloads may run; only the first wraps the context and injects.
     */
    private fun inject() {
        if (componentContext == null) {
            // super.getContext is needed here because this class's getContext still returns null
            // at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            (generatedComponent() as RouteBuilderPaywallDrawer_GeneratedInjector)
                .injectRouteBuilderPaywallDrawer(this as RouteBuilderPaywallDrawer)
        }
    }

    override fun getContext(): Context? = componentContext

    /**
     * The inflater gets the same kind of wrapper, so views inflated for the sheet see the fragment
     * component's context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this)
        )

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so view models with injected constructors can be made
     * for this fragment, and any others fall back to the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
