/*
 * Shows the details screen for one photo. It marks the photo's location with a single pin, centers
 * on it, saves title and description edits through the Photo item and builds its actions according
 * to canShare. The lower half sets up injection by hand: getContext and onGetLayoutInflater use a
 * wrapped context, each onAttach overload wraps the context and injects members once, and h
 * creates the component manager lazily under a lock. injectMembers also assigns fields inherited
 * from DetailsFragment, so it has to run in onAttach before those fields are used.
 */
package com.dalsatix.activities.details

import app.details.actions.PhotoExportDialog
import app.details.actions.ShareItemAction
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import annotation.PointAnnotationGroup
import com.amplitude.ampli.Ampli
import com.google.android.gms.internal.play_billing.q1_2
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapbox.mapstyles.MapStyle
import core.CoreObjectImpl
import app.data.Photo
import detail.DetailsItemAdapter
import detail.PhotoActionItem
import detail.PhotoDetailsAction
import detail.ShowOnMapAction
import app.di.MapComponent
import app.waypoint.util.IconUtils
import app.search.SearchParamMap
import app.sections.MapIcons
import platform.AnalyticsController
import util.toPoint
import java.util.ArrayList
import javax.inject.Inject

class PhotoDetails : DetailsFragment(), nl.b_2 {
    @JvmField
    @Inject
    var ampli: Ampli? = null

    @JvmField
    @Inject
    var analyticsTracker: AnalyticsController? = null
    /**
     * Assigned in injectMembers, so drawAnnotations depends on the fragment being attached first.
     */
    @Inject
    lateinit var iconLoader: MapIcons

    /**
     * Set by drawAnnotations, then cleared and removed from the controller in onDestroyView.
     */
    private var annotationManager: PointAnnotationGroup? = null

    private val contentView: View? = null
    override val isTitleEditable: Boolean
        get() = (item as Photo).write

    override fun drawAnnotations(style: Style) {
        if (item == null)
            return

        // Renders the default waypoint icon into the style under a fixed image id. A single point
        // is then anchored at the icon's bottom so the pin tip sits on the photo's location. If
        // rendering returns null, the image is not added, but the point is still created.
        annotationManager = annotationController.createPointGroup().apply {
            textFont = MapStyle.DEFAULT_FONTSTACK
            val iconKey = IconUtils.defaultWaypointIcon().toKey()
            iconLoader.renderWaypointIcon(iconKey, false, MapApplication.instance.currentContext)?.also {
                style.addImage("photo-point-annotation-image", it)
            }
            addAnnotation(
                PointAnnotationOptions()
                    .withIconAnchor(IconAnchor.BOTTOM)
                    .withIconImage("photo-point-annotation-image")
                    .withGeometry((item as Photo).location.toPoint())
            )
        }
    }

    override val centerPoint: Point
        get() = (item as Photo).location.toPoint()

    override val itemTimestamp: Long
        get() = (item as Photo).time

    override val itemName: String?
        get() = (item as Photo).title
    override val itemNotes: String?
        get() = (item as Photo).description

    /**
     * Returns a new empty list on every call.
     */
    override fun getOverlayItems(): List<Any?> {
        return ArrayList()
    }

    override fun startLoader(): Int {
        loaderManager.initLoader(null, DetailsItemAdapter(this, 1))
        return 1
    }

    override fun deleteItem() {
        dismissDetails()
        (item as Photo).setSyncAll(true)
    }

    /**
     * Makes the same save call as setItemNotes, except the last flag is true here.
     */
    override fun setItemName(name: String) {
        (item as Photo).title = name
        (item as Photo).launchAsync(null, true, true)
    }

    override fun setItemNotes(notes: String) {
        (item as Photo).description = notes
        (item as Photo).launchAsync(null, true, false)
    }

    override val titleResId: Int
        get() = R.string.photo_title
    override val isDetailsEnabled: Boolean
        get() = true
    override val isNameEditable: Boolean
        get() =
            (item as Photo).write

    public override fun canEdit(): Boolean {
        return (item as Photo).write
    }

    /**
     * A writable photo always has details. Otherwise there are details only when the description
     * is non-empty, with a null description counted as length 0.
     */
    override val hasDetailsContent: Boolean
        get() = (item as Photo).write || (itemNotes?.length ?: 0) >  0

    override val actionItems: ArrayList<Any?>
        get() {
            // Always builds four actions. When canShare is false: code 0, code 1, export, details.
            // When it is true: code 1, share, export, details. The code-0 item and the share
            // action never appear together.
            val actions = ArrayList<Any?>(1)
            if (!canShare) {
                actions.add(PhotoActionItem(this,
                    0
                ))
            }
            actions.add(PhotoActionItem(this,
                1))
            if (canShare) {
                actions.add(
                    ShareItemAction(item as Photo, activity)
                )
            }
            actions.add(PhotoExportDialog(requireActivity())
            )
            actions.add(PhotoDetailsAction(this))
            return actions
        }

    /**
     * Shares the photo's related waypoint, not the photo itself. When there is no such waypoint,
     * nothing happens, and no analytics event is sent either.
     */
    override fun shareDownload() {
        if (item != null) {
            val photo = (item as Photo).getRelatedWaypoint()
            if (photo != null) {
                ampli!!.shareObject("photo", null)
                ShareItemAction(photo, activity).share(photo)
            }
        }
    }

    override fun getItemForId(id: Long): CoreObjectImpl? {
        return MapApplication.instance.dataAccess.getPhotoById(id)
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked through the application's analytics object, not through the
        // injected analyticsTracker.
        MapApplication.instance.analytics.trackScreen("Photo Details Fragment")
    }

    override fun onDestroyView() {
        // Releases the pin's group so the controller keeps nothing from a destroyed view, then
        // nulls the field.
        annotationManager?.run {
            clear()
            annotationController.removePointGroup(this)
            annotationManager = null
        }

        super.onDestroyView()
    }

    override fun onMainAction() {
        runAction(ShowOnMapAction(this,
            0))
        // The event is recorded after the show-on-map action has run, with "photo details" as its
        // origin.
        val map = SearchParamMap()
        map["event origin"] = "photo details"
        analyticsTracker!!.trackEvent(
            "Show on Main Map",
            map
        )
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * The wrapped context, built once by initInjectedContext and returned by getContext.
     */
    private var injectedContext: ll.j_2? = null
    private var contextInjected = false

    /**
     * Volatile so that the unlocked first check in h sees a manager another thread has already
     * set.
     */
    @Volatile
    private var componentManager: ll.f_2? = null
    private val componentLock = Any()
    /**
     * Guards injectMembers, so that the two onAttach overloads together inject only once.
     */
    private var injectorInjected = false


    /** Calls through to [Fragment.getContext]. */
    override fun getContext(): Context? =
        if (super.getContext() == null && !contextInjected) {
            // Returns null only when there is no base context and contextInjected is false.
            // Otherwise the wrapper is created if needed and returned, even after the base context
            // is gone.
            null
        } else {
            initInjectedContext()
            injectedContext
        }

    /** Wraps the fragment's context once so that it can be used for injection. */
    private fun initInjectedContext() {
        // The wrap happens only once. contextInjected is computed from the same base context at
        // that moment.
        if (injectedContext == null) {
            injectedContext = ll.j_2(
                super.getContext(),
                this
            )
            contextInjected = q1_2.x(super.getContext())
        }
    }

    /** Calls through to [Fragment.getDefaultViewModelProviderFactory]. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ks.a_2.C(this, super.getDefaultViewModelProviderFactory())


    /** Calls through to [Fragment.onAttach]. */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = injectedContext
        // The check passes when no wrapper exists yet, or when ll.f_2.c of the wrapper is this
        // same activity. Otherwise it fails with the message about retained fragments.
        a.a_2.g(
            context == null || ll.f_2.c(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )

        initInjectedContext()
        // Safe to call from both overloads, because injectMembers returns early after its first
        // run.
        injectMembers()
    }

    /** Calls through to [Fragment.onAttach]. */
    override fun onAttach(context: Context) = super.onAttach(context).also {

        initInjectedContext()
        injectMembers()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ll.j_2(inflater, this))
    }

    /**
     * Ensures that the Hilt generated component is created for this instance and returns the
     * generated extension instance.
     */
    override fun h(): Any {
        // Double-checked locking: the lock is taken only while the manager is still missing, and
        // is checked again inside the lock so only one manager is ever stored.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ll.f_2(this)
                }
            }
        }
        return componentManager!!.h()
    }


    /**
     * Fills this class's fields and inherited ones from the component returned by h. The component
     * has an app-wide part and a scoped part, and each field reads from one of the two.
     */
    private fun injectMembers() {
        if (injectorInjected) {
            return
        }
        // The flag is set before any work, so a nested or repeated call returns at once.
        injectorInjected = true

        val mapComponent =
            h() as MapComponent
        val appComponent = mapComponent.appComponent
        this.detailsAmpli = appComponent.ampli.get()
        this.mapSourceManager = appComponent.mapSourceManager.get()
        appComponent.gpsProvider.get()
        val scopedComponent = mapComponent.scopedComponent
        this.mapStyleApplier = scopedComponent.trackCache.get()
        this.annotationController = scopedComponent.photoCache.get()
        this.styleImageManager = scopedComponent.tileCache.get()
        this.mapClickHandler = scopedComponent.bitmapCache.get()
        this.mapViewHolder = scopedComponent.textureCache.get()

        this.iconLoader = appComponent.mapIcons.get()
        this.ampli = appComponent.ampli.get()
        this.analyticsTracker = appComponent.analytics.get()

    }
}
