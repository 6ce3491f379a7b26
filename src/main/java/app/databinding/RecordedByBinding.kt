/*
 * Binds one of two small rows to an ElementPageViewModel, chosen by mode. A non-zero mode shows an
 * image from trackDescriptionLiveData and a formatted track length; mode 0 shows a rating from
 * altitudeLiveData and a difficulty name from hikeSubtitle. Both modes share the same bits: 0x1
 * and 0x2 for the two observed values, 0x4 for a new view model and 0x8 for a full refresh. V
 * redraws only the view whose mask overlaps the pending bits.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.l0_2
import com.google.android.gms.internal.play_billing.q1_2
import com.google.android.material.textview.MaterialTextView
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import app.elementpage2.ElementPageViewModel
import images.ImageBindingAdapters
import app.search.SearchResultViewHolder
import trails.Difficulty

class RecordedByBinding(
  rootView: View,
  @JvmField val mode: Int,
) : androidx.databinding.l_2(2, rootView, null) {
  @JvmField
  var dirtyFlags: Long = -1

  @JvmField
  var viewModel: ElementPageViewModel? = null

  @JvmField
  val primaryView: View

  @JvmField
  val textView: TextView

  init {
    // h0 is asked for three views: index 0 is cast to LinearLayout, and indexes 1 and 2 become
    // primaryView and textView. Mode 1 expects an ImageView and a TextView, any other mode a
    // RatingBar and a MaterialTextView, and a mismatch makes the cast throw.
    val oldElements = androidx.databinding.l_2.h0(rootView, 3, null, null)
    when(mode) {
        1 -> {
            (oldElements[0] as LinearLayout).tag = null
            this.primaryView = oldElements[1] as ImageView
            this.primaryView.tag = null
            this.textView = oldElements[2] as TextView
            this.textView.tag = null
        }
        else -> {
            (oldElements[0] as LinearLayout).tag = null
            this.primaryView = oldElements[1] as RatingBar
            this.primaryView.tag = null
            this.textView = oldElements[2] as MaterialTextView
            this.textView.tag = null
        }
    }
    this.q0(rootView)
    this.d0()
  }

  override fun a0(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun d0() {
    synchronized(this) {
        // 0x8 is in both masks V draws with (0xd and 0xe), so the next pass fills both views.
        dirtyFlags = 0x8L
    }
    this.n0()
  }

  /**
   * In both modes, local field 0 is the value read under mask 0xd and local field 1 the value read
   * under 0xe. So bit 0x1 redraws only the text and bit 0x2 only the primary view.
   */
  override fun j0(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
    // field id 0 stands for every property of the observable
    when (localFieldId) {
        0 -> {
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            return false
        }
        1 -> {
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            return false
        }
    }
    return false
  }

  override fun r0(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
        // variable id of the view model
        10 -> {
			// Only variable id 10 is accepted, and a non-null value of another type makes the cast
			// throw. 0x4 sits in both 0xd and 0xe, so both views are redrawn.
			viewModel = variable as ElementPageViewModel?
			synchronized(this) {
				dirtyFlags = dirtyFlags or 0x4L
			}
			I(10)
			n0()
        }
        else -> variableSet = false
    }
    return variableSet
  }

  override fun V() {
    when {
        mode != 0 -> {
            var dirtyFlags = 0L
            // Snapshot and clear under the lock, so a change reported during V sets its bit again
            // for the next pass.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags
                this.dirtyFlags = 0
            }
            // localize variables for thread safety
            var trackLength: String? = null
            val viewModel = this.viewModel
            var trackLengthText: l0_2<String>? = null
            var trackDescription: String? = null
            var trackDescriptionLiveData: l0_2<String>? = null

            if ((dirtyFlags and 0xfL) != 0L) {
                    if ((dirtyFlags and 0xdL) != 0L) {
                            if (viewModel != null) {
                                // read viewModel.trackLengthText
                                trackLengthText = viewModel.trackLengthText
                            }
                        s0(0, trackLengthText)

                        // trackLength can be null when there is no view model or no value, and it
                        // is still formatted into R.string.recorded_by_format.
                        trackLength = trackLengthText?.value
                    }
                    if ((dirtyFlags and 0xeL) != 0L) {
                            if (viewModel != null) {
                                // read viewModel.trackDescriptionLiveData
                                trackDescriptionLiveData = viewModel.trackDescriptionLiveData
                            }
                        s0(1, trackDescriptionLiveData)

                        trackDescription = trackDescriptionLiveData?.value
                    }
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                // primaryView is cast to ImageView here, which matches the type init assigns for
                // mode 1.
                ImageBindingAdapters.bindImageSource(primaryView as ImageView, trackDescription)
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                q1_2.N(textView, textView.resources.getString(R.string.recorded_by_format, trackLength))
            }
        }
        else -> {
            var dirtyFlags = 0L
            synchronized(this) {
                dirtyFlags = this.dirtyFlags
                this.dirtyFlags = 0
            }
            // localize variables for thread safety
            var availability: String? = null
            val viewModel = this.viewModel
            var difficulty: Difficulty? = null
            var hikeSubtitle: l0_2<Difficulty>? = null
            var viewModelAltitudeLiveDataGetValue: Float? = null
            var viewModelAltitudeLiveData: l0_2<Float>? = null

            // Example: if only altitudeLiveData changed, the flags are 0x2 and 0x2 & 0xd is 0, so
            // hikeSubtitle is not re-read and only the rating is redrawn.
            if ((dirtyFlags and 0xfL) != 0L) {
                    if ((dirtyFlags and 0xdL) != 0L) {
                            if (viewModel != null) {
                                // read viewModel.hikeSubtitle
                                hikeSubtitle = viewModel.hikeSubtitle
                            }
                        s0(0, hikeSubtitle)

                        difficulty = hikeSubtitle?.value
                        if (difficulty != null) {
                            // A null difficulty leaves availability null. Otherwise its nameResId
                            // is resolved through MapApplication.instance rather than the view's
                            // own context.
                            availability = MapApplication.instance.getString(difficulty.nameResId)
                        }
                    }
                    if ((dirtyFlags and 0xeL) != 0L) {
                            if (viewModel != null) {
                                // read viewModel.altitudeLiveData
                                viewModelAltitudeLiveData = viewModel.altitudeLiveData
                            }
                        s0(1, viewModelAltitudeLiveData)

                        viewModelAltitudeLiveDataGetValue = viewModelAltitudeLiveData?.value
                    }
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                // The rating view receives the altitude value from altitudeLiveData, null
                // included.
                SearchResultViewHolder.setRatingOrHide(primaryView as RatingBar, viewModelAltitudeLiveDataGetValue)
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                q1_2.N(this.textView, availability)
            }
        }
    }
  }
}
