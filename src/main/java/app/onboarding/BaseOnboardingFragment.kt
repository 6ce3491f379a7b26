/*
 * Base for onboarding screens that sets up Hilt injection by hand and inflates one shared layout.
 * Attaching builds a context wrapper and the fragment component once, then inject runs;
 * onCreateView inflates simple_onboarding_fragment into binding and calls the subclass's
 * bindViews, and onViewCreated turns on edge-to-edge drawing for an AppCompatActivity host.
 * Subclasses supply only bindViews, since view creation is final.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import com.dalsatix.databinding.SimpleOnboardingFragmentBinding
import dagger.hilt.internal.GeneratedComponentManager
import androidx.core.view.ViewCompat
import androidx.activity.enableEdgeToEdge
import com.dalsatix.android.gaiagps.pro.R

abstract class BaseOnboardingFragment : Fragment(), GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    private var contextWrapperReady = false
    private var injected = false
    /**
     * Assigned in onCreateView before bindViews runs; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: SimpleOnboardingFragmentBinding

    @Volatile private var componentManager: FragmentComponentManager? = null
    private val lock = Any()

    fun initializeContext() {
        // Only the first call builds the wrapper, so later attaches reuse the wrapper made from
        // the first context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() != null || contextWrapperReady) {
            initializeContext()
            return contextWrapper
        }
        return null
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Runs once; casts the generated component to this fragment's injector type.
     */
    open fun inject() {
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }

    final override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /** @see [Fragment.onAttach] */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Throws if the fragment is attached again to a different activity than the one its
        // wrapper was built from.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        initializeContext()
        inject()
    }

    /** @see [Fragment.onAttach] */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both onAttach overloads may run for one attach; initializeContext and inject do nothing
        // the second time.
        initializeContext()
        inject()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root gets no layout params from container.
        binding = DataBindingUtil.inflate(inflater, R.layout.simple_onboarding_fragment, null, false)
        bindViews()
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val result = super.onGetLayoutInflater(savedInstanceState)
        // Re-wraps the inflater's context so views inflated through it see the Hilt context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            if (it is AppCompatActivity) {
                it.enableEdgeToEdge()
                val mainContent: View = it.findViewById(android.R.id.content)
                ViewCompat.requestApplyInsets(mainContent)
            }
        }
    }

    abstract fun bindViews()
}
