/*
 * Shows a dialog listing endeavors and categories to choose one for a track. onCreateView reads
 * the current choice from the arguments and marks matching entries as pressed. It lays them out as
 * a two-column grid on tablets or a single list otherwise. When the adapter reports a selection,
 * onItemSelectionChanged loads the track named in the arguments, replaces its activity with the
 * new id, saves it and tells endeavorChangedListener. It then clears the factory's selections and
 * dismisses.
 */
package com.dalsatix.activities.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.endeavors.EndeavorButtonAdapter
import com.dalsatix.endeavors.EndeavorListFactory
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.util.LogUtil

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import org.slf4j.Logger

@AndroidEntryPoint
class EndeavorDetailsPicker : Hilt_EndeavorDetailsPicker(), EndeavorButtonAdapter.ItemSelectionChangedListener {

    @Inject
    lateinit var app: MapApplication

    /**
     * Must be assigned before a selection is made on a track that exists, or the lateinit access
     * throws.
     */
    lateinit var endeavorChangedListener: OnEndeavorChangedListener
    private var chosenEndeavorId: String? = null

    @Inject
    lateinit var listFactory: EndeavorListFactory

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Null when the argument is absent; it is replaced by the picked id in
        // onItemSelectionChanged.
        chosenEndeavorId = arguments?.getString(CHOSEN_ENDEAVOR_KEY)
        val view = inflater.inflate(R.layout.picker_dialog, container, false)
        val recyclerPicker = view.findViewById<RecyclerView>(R.id.picker_list)
        val isLargeScreen = app.getMainActivity().isTablet
        val categories = listFactory.getCleanEndeavorsAndCategories()
        for (category in categories) {
            // The chosen id is lowercased before comparing, so an argument "Hiking" marks an entry
            // whose id or old_ids holds "hiking".
            category.pressed = category.id == chosenEndeavorId?.lowercase(Locale.ROOT) || category.old_ids.contains(
                    chosenEndeavorId?.lowercase(Locale.ROOT))
        }

        val adapter = EndeavorButtonAdapter(
                categories as MutableList<EndeavorListFactory.JsonStructuredEndeavor>,
                this,
                app.getMainActivity().isTablet
            )
        if (isLargeScreen) {
            val lm = GridLayoutManager(context, 2)
            // Header rows take both spans, and other rows take one, so on tablets two entries sit
            // side by side under a full-width header.
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.isHeader(position)) {
                        2
                    } else {
                        1
                    }
                }
            }
            recyclerPicker.layoutManager = lm
        } else {
            recyclerPicker.layoutManager = LinearLayoutManager(context)
        }
        recyclerPicker.setAdapter(adapter)
        val cancelButton = view.findViewById<Button>(R.id.mainButton)
        cancelButton.text = getString(R.string.cancel)
        cancelButton.setOnClickListener { _ ->
            dismiss()
        }
        val iconButton = view.findViewById<ImageButton>(R.id.iconButton)
        iconButton.visibility = View.INVISIBLE
        // Window settings are applied only when the fragment has a dialog; a touch outside does
        // not close it, but back does.
        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(true)
        }
        return view
    }

    override fun onItemSelectionChanged(ctx: Context, endeavor: EndeavorListFactory.JsonStructuredEndeavor) {
        chosenEndeavorId = endeavor.id
        // With no arguments tid is null, so no track is loaded or saved, though the picker still
        // clears selections and closes.
        val tid = arguments?.getLong(ENDEAVOR_TRACK_ID_KEY)
        val track = tid?.let { locationsProviderUtils.getTrack(it) }
        track?.let {
            // The track's activity list is cleared first, so it ends up holding only the new
            // endeavor id.
            it.activity.clear()
            it.activity.add(endeavor.id)
            it.save(true, false)
            endeavorChangedListener.onEndeavorChanged(it)
        }
        listFactory.clearSelections()
        dismiss()
    }

    interface OnEndeavorChangedListener {
        fun onEndeavorChanged(track: Track)
    }

    companion object {
        const val CHOSEN_ENDEAVOR_KEY: String = "chosenEndeavor"
        val LOG: Logger = LogUtil.getLogger(EndeavorDetailsPicker::class.java)

        const val ENDEAVOR_TRACK_ID_KEY: String = "trackID"
    }
}
