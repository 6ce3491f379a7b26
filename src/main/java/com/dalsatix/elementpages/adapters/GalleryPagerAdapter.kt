/*
 * Pages through element photos, one fragment per URL. getCount and getItem read the URL list,
 * which setPhotoUrls replaces.
 */
package com.dalsatix.elementpages.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalsatix.elementpages.ui.GalleryFragment

class GalleryPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    private val photoUrls = ArrayList<String>()

    override fun getCount(): Int {
        return photoUrls.size
    }

    override fun getItem(position: Int): Fragment {
        // Each page is a new GalleryFragment that finds its URL in its arguments under
        // "elementPhotoUrl".
        val bundle = Bundle()
        bundle.putString("elementPhotoUrl", photoUrls[position])
        val fragment = GalleryFragment()
        fragment.arguments = bundle
        return fragment
    }

    /**
     * A null list leaves the adapter empty, with a count of zero.
     */
    fun setPhotoUrls(value: List<String>?) {
        photoUrls.clear()
        if (value != null) {
            photoUrls.addAll(value)
        }
    }
}
