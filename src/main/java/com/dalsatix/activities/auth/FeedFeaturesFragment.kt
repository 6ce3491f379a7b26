/*
 * Inflates a two-button layout and gives each button a FeedFeaturesClickHandler built with this
 * fragment and the button's index: 0 for the first and 1 for the second. The handler alone decides
 * what a tap does.
 */
package com.dalsatix.activities.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.auth.FeedFeaturesClickHandler
import app.databinding.TwoButtonBindingBase
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedFeaturesFragment : Hilt_FeedFeaturesFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding =
      DataBindingUtil.inflate<TwoButtonBindingBase>(
        inflater,
        R.layout.feed_features_fragment,
        null,
        false,
      )

    binding.firstButton.setOnClickListener(FeedFeaturesClickHandler(this, 0))
    binding.secondButton.setOnClickListener(FeedFeaturesClickHandler(this, 1))

    return binding.root
  }
}
