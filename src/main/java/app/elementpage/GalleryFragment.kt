/*
 * Shows a single photo by inflating the gallery layout with data binding and binding to it the URL
 * passed in the "elementPhotoUrl" argument.
 */
package app.elementpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ImageUrlBinding
import com.dalsatix.android.gaiagps.pro.R

class GalleryFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing arguments bundle and a missing key both fail fast with IllegalStateException
        // when the view is created.
        val imageUrl = arguments?.getString("elementPhotoUrl")
            ?: throw IllegalStateException("You must set the elementPhotoUrl argument")

        val binding = DataBindingUtil.inflate<ImageUrlBinding>(inflater, R.layout.fragment_gallery, group, false)
        // Tying the binding to the view lifecycle rather than the fragment stops its observers
        // when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)

        // binding variable id 30 takes the photo URL
        binding.setVariable(30, imageUrl)
        // Applies the bindings immediately, so the returned root already holds the URL instead of
        // waiting for the next frame.
        binding.executePendingBindings()
        return binding.root
    }
}
