package com.dalsatix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.d4_2
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.dalsatix.android.gaiagps.pro.R
import insets.forwardInsetsTo
import sc.d_2

class AcknowledgementsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // options for the libraries list
        val libsConfig = d_2().apply {
            i = false
            m = false
            p = false
            q = false
            r = false
            t = false
            e = false
            f = false
            a = true
            b = true
        }
        val arguments = Bundle().apply {
            putSerializable("data", libsConfig)
        }
        val librariesFragment = LibsSupportFragment().apply {
            setArguments(arguments)
        }
        val view = inflater.inflate(
            R.layout.fragment_acknowledgements, container, false
        )
        childFragmentManager.run {
            beginTransaction().run {
                replace(R.id.frame_layout_fragment_acknowledgements, librariesFragment)
                commit()
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        d4_2.u(this)?.forwardInsetsTo(view)
    }
}
