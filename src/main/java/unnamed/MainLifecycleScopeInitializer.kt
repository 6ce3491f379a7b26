package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Lazy initializer of a fragment's main-thread scope: the fragment's lifecycle scope. */
class MainLifecycleScopeInitializer(private val fragment: Fragment) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = fragment.lifecycleScope
}
