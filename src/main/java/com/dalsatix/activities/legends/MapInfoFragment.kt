/*
 * Displays a vertical list of map sources passed in the fragment arguments, opens a source's
 * legend when tapped, and can start a background legend load. onCreate reads and validates the
 * source list, and onCreateView then builds the list adapter from it, so onCreate must run first.
 * onResume sets the drawer toolbar title, and onDestroyView cancels the coroutines started for the
 * view. All argument keys are the ones written by argBundle.
 */
package com.dalsatix.activities.legends

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.core.os.BundleCompat
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.databinding.MapInfoListBinding
import app.legends.LegendSourcesLoader
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import java.util.ArrayList

class MapInfoFragment : Hilt_MapInfoFragment() {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var mapSourceController: MapSourceController

    @Inject
    lateinit var subscriptionController: SubscriptionController

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var sources: ArrayList<MapSource>

    lateinit var binding: MapInfoListBinding

    /**
     * The scope is created on first use. SupervisorJob keeps one failing child from cancelling its
     * siblings, and children run on the main dispatcher.
     */
    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + mainDispatcher) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments, a missing list or an empty list all throw here, so the fragment never
        // reaches onCreateView without sources; for example, argBundle(emptyList(), ...) fails at
        // this point.
        val sources = arguments?.let { BundleCompat.getParcelableArrayList(it, "sources key", MapSource::class.java) }
            ?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("Invalid sources")
        this.sources = sources
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.map_info_list, container, false)
        val view = binding.root

        binding.list.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The preview flag defaults to false when absent; the callback animates the list's
            // next layout change and opens the tapped source's legend.
            adapter = MapInfoListAdapter(
                sources,
                arguments?.getBoolean("map preview key", false) ?: false,
                { legendUrl ->
                    TransitionManager.beginDelayedTransition(this)
                    // The legend destination receives the tapped URL under "url_key".
                    this.findNavController().navigate(R.id.action_view_legend, Bundle().apply { putString("url_key", legendUrl) })
                }
            )
        }

        // The load starts only when the flag is true; missing arguments or a missing key launch
        // nothing. It runs in the fragment scope, so onDestroyView cancels it.
        arguments?.getBoolean("ALLOW_ADD_KEY", false)?.let { allowAdd ->
            if (allowAdd) scope.value.launch { LegendSourcesLoader(1, this@MapInfoFragment).load() }
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        // The title is set only when a drawer id exists and a drawer is found for it; a missing
        // title is passed on as null.
        getDrawerId()?.let {
            app.mainActivity.getBottomDrawerForId(it)?.setToolbarTitle(arguments?.getString("title key"))
        }
    }

    override fun onDestroyView() {
        // The isInitialized check avoids creating a scope just to cancel it. cancelChildren stops
        // the running jobs but leaves the scope usable, so a recreated view can launch in it
        // again.
        if (scope.isInitialized()) scope.value.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    companion object {
        const val UNSET = 0

        /**
         * Arguments under the keys that onCreate, onCreateView and onResume read.
         */
        fun argBundle(sources: List<MapSource>, title: String?, mapPreview: Boolean, allowAdd: Boolean) = Bundle().apply {
            // The list is copied into an ArrayList because putParcelableArrayList needs that type;
            // each key here must match the one read in onCreate, onCreateView or onResume.
            putParcelableArrayList("sources key", ArrayList(sources))
            putString("title key", title)
            putBoolean("map preview key", mapPreview)
            putBoolean("ALLOW_ADD_KEY", allowAdd)
        }
    }
}
