/*
 * Wraps three fragment actions as lambdas. Each reads the binding or context only when invoked, so
 * the Geocoder lambda throws if the fragment is detached.
 */
package unnamed

import android.location.Geocoder
import android.view.View
import com.dalsatix.activities.lorrirex.LorriRexFragment

private val LorriRexFragment.clearAddressError: () -> Unit
  get() = { binding.addressTextInputLayout.error = null }

private val LorriRexFragment.hideActivitiesError: () -> Unit
  get() = { binding.activitiesErrorTextView.visibility = View.GONE }

internal val LorriRexFragment.geocoder: () -> Geocoder
  get() = { Geocoder(requireContext()) }
