/*
 * Inflates the gallery view from a data-binding layout, hands it the photo URL taken from the
 * fragment's arguments, and flushes pending bindings so the view is filled in before it is
 * returned.
 */
package com.dalsatix.elementpages.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsatix.databinding.FragmentGalleryBinding

class GalleryFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing or null argument throws before any view is inflated.
        val url = arguments?.getString(KEY_ELEMENT_PHOTO_URL)
            ?: throw IllegalStateException("You must set the elementPhotoUrl argument")

        val binding = FragmentGalleryBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@GalleryFragment
            setVariable(29, url)
        }.also { it.executePendingBindings() }

        return binding.root
    }

    companion object {
        /**
         * Callers must store the URL string under this key in the fragment's arguments.
         */
        const val KEY_ELEMENT_PHOTO_URL = "elementPhotoUrl"
    }
}
