/*
 * Hosts the map fragment owned by the main activity inside this holder's map_holder_group
 * container. A fresh creation clears the container and adds the map fragment unless it is already
 * added, and destruction removes it again so a later holder can take it. Both steps fetch the map
 * fragment from the application's main activity each time rather than keeping a reference. Once
 * the view exists, a MainActivity with window focus gets its visible splash overlay hidden.
 */
package com.dalsatix.mapviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class MapFragmentHolder : Hilt_MapFragmentHolder() {

    internal val log: Logger by lazy { LoggerFactory.getLogger(MapFragmentHolder::class.java) }

    @Inject @ActivityIoCoroutineScope lateinit var ioCoroutineScope: CoroutineScope

    @Inject @MainDispatcher lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v: View = inflater.inflate(R.layout.map_fragment_holder, container, false)
        if (savedInstanceState != null) {
            // no need to ensure the map fragment gets attached if the fragment is being restored:
            return v
        }
        val mapFragment: Fragment = MapApplication.getInstance().mainActivity.mapFragment
        val mapHolderGroup = v.findViewById<ViewGroup>(R.id.map_holder_group)
        mapHolderGroup.removeAllViews()
        if (!mapFragment.isAdded) {
            // The map fragment may be attached to other fragment holders, do not re-attach
            val transaction = this.parentFragmentManager.beginTransaction()
            // commit() only schedules the add, so the map fragment is not yet attached when this
            // view is returned.
            transaction.add(R.id.map_holder_group, mapFragment)
            transaction.commit()
        }
        return v
    }

    override fun onDestroy() {
        // Detach the map fragment so it can be attached again when a holder is created later.
        val mapFragment: Fragment = MapApplication.getInstance().mainActivity.mapFragment
        // Removal is skipped once the parent manager has saved its state, since commit() after
        // that point throws IllegalStateException; the map fragment then stays added.
        if (mapFragment.isAdded && !this.parentFragmentManager.isStateSaved) {
            val transaction = this.parentFragmentManager.beginTransaction()
            transaction.remove(mapFragment)
            transaction.commit()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.requireActivity()
        if (activity is MainActivity) {
            val mainActivity: MainActivity = activity
            if (mainActivity.hasWindowFocus()) {
                val splashLayout = mainActivity.findViewById<FrameLayout>(R.id.splash_overlay)
                if (splashLayout != null && splashLayout.visibility == View.VISIBLE) {
                    // Eventually set the visibility to GONE
                    ioCoroutineScope.launch {
                        withContext(mainDispatcher) {
                            // The activity may have begun finishing before this runs, and then the
                            // overlay is left alone.
                            if (!mainActivity.isFinishing) {
                                log.debug("Hiding splash overlay")
                                splashLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
