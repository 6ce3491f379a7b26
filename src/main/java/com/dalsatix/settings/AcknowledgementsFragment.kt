/*
 * Shows the app's open-source acknowledgements. It builds a library list configuration, hands it
 * to a LibsSupportFragment through the fragment's arguments, and places that child fragment inside
 * this fragment's layout. Window insets are then passed on from MainActivity.
 */
package com.dalsatix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsatix.activities.MainActivity
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.dalsatix.android.gaiagps.pro.R
import insets.forwardInsetsTo

class AcknowledgementsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // options for the libraries list: sorted, with license texts, and no about header,
        // versions, license dialog, loading spinner or search
        val libsConfig = LibsBuilder().apply {
            aboutShowIcon = false
            aboutShowVersion = false
            aboutShowVersionName = false
            aboutShowVersionCode = false
            showVersion = false
            showLicenseDialog = false
            showLoadingProgress = false
            searchEnabled = false
            sort = true
            showLicense = true
        }
        // LibsBuilder is serializable, so the whole configuration can travel in the child
        // fragment's arguments under the key the library fragment reads.
        val arguments = Bundle().apply {
            putSerializable("data", libsConfig)
        }
        val librariesFragment = LibsSupportFragment().apply {
            setArguments(arguments)
        }
        val view = inflater.inflate(
            R.layout.fragment_acknowledgements, container, false
        )
        // replace, not add, so a rebuilt view never ends up with two library lists in the frame.
        childFragmentManager.run {
            beginTransaction().run {
                replace(R.id.frame_layout_fragment_acknowledgements, librariesFragment)
                // commit is asynchronous, so the child fragment is attached after this view has
                // been returned and the frame exists.
                commit()
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.forwardInsetsTo(view)
    }
}
