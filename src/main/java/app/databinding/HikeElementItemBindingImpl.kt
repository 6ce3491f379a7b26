/*
 * Binds one hike list row. setVariable stores three inputs (a user location, a presenter value and
 * a hike element model), sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. The model drives the title,
 * difficulty, elevation gain, rating, thumbnail and location line, the model plus the user
 * location drive the distance, and the presenter drives the saved icon.
 */
package app.databinding

import adapters.BindingAdapters
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.window.layout.WindowMetricsCalculator
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.gms.internal.play_billing.TextBindings
import com.google.android.material.textview.MaterialTextView
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementStatsModel
import elements.Difficulty
import app.sync3.ImageSize
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import support.BundleUtils
import app.elements2.UIUtils
import app.util3.UnitFormat

class HikeElementItemBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>,
) : HikeElementItemBinding(null, root,
    bindings[6] as MaterialTextView,
    bindings[8] as MaterialTextView,
    bindings[7] as MaterialTextView,
    bindings[1] as ImageView,
    bindings[5] as RatingBar,
    bindings[2] as ImageView,
    bindings[3] as MaterialTextView,
    bindings[4] as MaterialTextView,
) {

    companion object {

        /**
         * Tells mapBindings to place the view whose id is stats into slot 9 of the bindings array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.stats, 9)
        }
    }

    // Bits 0-2 mark location, presenter and data as changed; bit 3 forces a full rebind.
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Collects ten views from the layout: slot 0 is the root ConstraintLayout, slot 9 is the stats
     * view, and slots 1 to 8 are handed to the superclass constructor.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 10, null, sViewsWithIds))

    /**
     * Runs after mDirtyFlags has been set to -1, so invalidateAll at the end narrows the flags to
     * the single full-rebind bit and schedules the first pass.
     */
    init {
        bindings[9] as LinearLayout
        difficultyView.tag = null
        distanceView.tag = null
        elevationView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        thumbnailView.tag = null
        ratingView.tag = null
        savedView.tag = null
        locationView.tag = null
        titleView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit is set, including the full-rebind bit set at
     * construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces all flags with bit 3 alone, which every mask in executeBindings includes, so the
     * next pass refreshes every section.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Ids 36, 34 and 10 select location, presenter and data. Each stores the value, ORs in its bit
     * under the lock, notifies observers and requests a rebind, while any other id returns false
     * and leaves state untouched.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            36 -> {
                mLocation = variable as Location?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(36)
                requestRebind()
            }
            34 -> {
                mPresenter = variable as elements.DeleteResult?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(34)
                requestRebind()
            }
            10 -> {
                mData = variable as com.dalsatix.elements.models.HikeElementModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(10)
                requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * No observable fields are tracked, so field changes never mark the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    override fun executeBindings() {
        var dataTitle: String? = null
        var dataStats: ElementStatsModel? = null
        var dataStatsElevationGain: Float? = null
        var dataDifficulty: Difficulty? = null
        var dataRating: Float? = null
        var dataLocation: Location? = null
        // Takes and clears the flags under the lock, so a variable set during this pass raises a
        // new bit and another rebind instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val location = mLocation
        val presenter = mPresenter
        val data = mData
        // Mask 0xd covers location, data and full rebind. Setting only the location (0x1) passes
        // this test but not the 0xc test, so only data.location is read and only the distance line
        // updates.
        if ((dirtyFlags and 0xdL) != 0L) {
            if ((dirtyFlags and 0xcL) != 0L) {
                if (data != null) {
                    dataTitle = data.title
                    dataStats = data.stats
                    dataDifficulty = data.difficulty
                    dataRating = data.rating
                }
                if (dataStats != null) {
                    dataStatsElevationGain = dataStats.elevationGain
                }
            }
            if (data != null) {
                dataLocation = data.location
            }
        }
        // Reached when data changed or a full rebind was requested. With null data, difficulty,
        // elevation and location are hidden and the thumbnail is cleared.
        if ((dirtyFlags and 0xcL) != 0L) {
            if (dataDifficulty == null) {
                difficultyView.visibility = View.GONE
            } else {
                difficultyView.text = dataDifficulty.label
                difficultyView.setTextColor(UIUtils.resolveColor(dataDifficulty.color))
                difficultyView.visibility = View.VISIBLE
            }

            if (dataStatsElevationGain == null) {
                elevationView.visibility = View.GONE
            } else {
                elevationView.text = UnitFormat.formatElevation(dataStatsElevationGain.toDouble(), true)
                elevationView.visibility = View.VISIBLE
            }

            var thumbnailUrl: String? = null
            if (data != null) {
                val typeKey = data.type?.key
                val id = data.id
                if (id != null && typeKey != null) {
                    val photoId = data.photoId
                    val connectivityManager = thumbnailView.context
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // With no active network, the check below falls through to the WEB size.
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    // Larger images only on Wi-Fi
                    val size = if (activeNetworkInfo != null && activeNetworkInfo.isConnected
                        && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        ImageSize.SCALED
                    } else {
                        ImageSize.WEB
                    }
                    val sizeValue = size.value
                    val context = thumbnailView.context
                    // An element with a photo loads that photo at the chosen size. A null or empty
                    // photoId switches to a map thumbnail URL built from the type key, the id and
                    // a pixel size.
                    if (photoId.isNullOrEmpty()) {
                        // Without a photo, use a terrain map thumbnail of the element
                        var width = 0
                        // Height is 45% of the width, rounded, so a width of 400 gives a height of
                        // 180. Any failure other than cancellation yields null, which leaves no
                        // URL and an empty image. Cancellation is rethrown so it still propagates.
                        val height = try {
                            width = if (size == ImageSize.FULL) {
                                WindowMetricsCalculator.getOrCreate()
                                    .computeMaximumWindowMetrics(context).bounds.width()
                            } else {
                                sizeValue.toInt()
                            }
                            (width * 0.45f).roundToInt()
                        } catch (e: Exception) {
                            if (e is CancellationException) {
                                throw e
                            }
                            null
                        }
                        if (height != null) {
                            thumbnailUrl = BundleUtils.format(
                                "thumbnail/%s/%d/%d/%d/2/terrain/png", typeKey, id, width, height)
                        }
                    } else {
                        thumbnailUrl = BundleUtils.format("api/objects/photo/%s/image/%s", photoId, sizeValue)
                    }
                }
            }
            // Corners are rounded by 4 dp converted to pixels, so at density 2.0 the radius is 8
            // px. An empty or null URL clears the image, so the view does not keep an earlier
            // picture.
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                val radius = 4.0f * MapApplication.instance.baseContext.resources.displayMetrics.density
                thumbnailView.load(thumbnailUrl) {
                    transformations(RoundedCornersTransformation(radius))
                }
            } else {
                thumbnailView.setImageDrawable(null)
            }

            BindingAdapters.setRatingOrHide(ratingView, dataRating)

            // Show at most the two most specific breadcrumbs
            var locationText: String? = null
            // Parts are gathered most specific first (locality, region, country), empty ones are
            // skipped, and the first two are joined. With only region "A" and country "B", the
            // text is "A, B".
            if (data != null) {
                val breadcrumbs = data.breadcrumbs
                val country = breadcrumbs?.country
                val region = breadcrumbs?.region
                val locality = breadcrumbs?.locality
                val parts = ArrayList<String?>(3)
                if (!TextUtils.isEmpty(locality)) {
                    parts.add(locality)
                }
                if (!TextUtils.isEmpty(region)) {
                    parts.add(region)
                }
                if (!TextUtils.isEmpty(country)) {
                    parts.add(country)
                }
                locationText = if (parts.size >= 2) {
                    TextUtils.join(", ", parts.subList(0, 2))
                } else if (parts.size == 1) {
                    parts[0]
                } else {
                    null
                }
            }
            // If no breadcrumb is usable, locationName is the fallback. If that is also empty, the
            // line is hidden.
            if (TextUtils.isEmpty(locationText) && data != null) {
                locationText = data.locationName
            }
            if (TextUtils.isEmpty(locationText)) {
                locationView.visibility = View.GONE
            } else {
                locationView.visibility = View.VISIBLE
                locationView.text = locationText
            }

            TextBindings.setTextOrGone(titleView, dataTitle)
        }
        // Distance needs both the user location and the element location, and Location.distanceTo
        // gives meters. When either is missing, INVISIBLE is used instead of GONE, so the view
        // keeps its space in the layout.
        if ((dirtyFlags and 0xdL) != 0L) {
            if (dataLocation != null && location != null) {
                distanceView.text = MapApplication.instance.getString(R.string.distance_away,
                    UnitFormat.formatDistance(location.distanceTo(dataLocation), true, 1, false))
                distanceView.visibility = View.VISIBLE
            } else {
                distanceView.visibility = View.INVISIBLE
            }
        }
        // Mask 0xa covers presenter and full rebind. A null presenter hides the icon. Ordinals 0,
        // 5 and 6 show the on drawable, and any other ordinal shows the off drawable.
        if ((dirtyFlags and 0xaL) != 0L) {
            if (presenter != null) {
                savedView.visibility = View.VISIBLE
                val ordinal = presenter.ordinal
                if (ordinal != 0 && ordinal != 5 && ordinal != 6) {
                    savedView.setImageResource(R.drawable.ic_saved_off)
                } else {
                    savedView.setImageResource(R.drawable.ic_saved_on)
                }
            } else {
                savedView.visibility = View.GONE
            }
        }
    }
}
