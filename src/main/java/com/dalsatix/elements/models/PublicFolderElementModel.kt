package com.dalsatix.elements.models

import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.io.GeoJsonFolder
import com.dalsatix.locations.io.GeoJsonFolderEnvelope
import com.dalsatix.locations.io.GeoJsonFolderItem
import com.dalsatix.elements.ElementType
import app.elements2.ElementChildData
import app.elements2.FolderItemType
import app.util3.DateFormats
import java.util.Date

class PublicFolderElementModel: ElementModel {

    var timeCreated: Date? = null
    var folderId: String? = null
    var slug: String? = null
    var stats: ElementStatsModel? = null
    val items = ArrayList<ElementChildData>()
    val expandable = true

    constructor(parcel: Parcel): super(parcel)

    /**
     * The url is "/public/<slug>" when a slug is given, for example slug "abc" gives
     * "/public/abc". Otherwise it is "/datasummary/folder/<folder id>". The numeric id is the
     * folder id's hashCode, or -1 when there is no folder id.
     */
    constructor(geoJsonFolderEnvelope: GeoJsonFolderEnvelope, slug: String?): super(
            geoJsonFolderEnvelope.folder?.boundingBox,
            null,
            geoJsonFolderEnvelope.folder?.coverPhotoId,
            null,
            null,
            slug?.let { "/public/$it" } ?: "/datasummary/folder/${geoJsonFolderEnvelope.folder?.id}",
            null,
            R.drawable.action_folder_outline,
            geoJsonFolderEnvelope.folder?.id?.hashCode()?.toLong() ?: -1L,
            null,
            null,
            null,
            null,
            null,
            null,
            geoJsonFolderEnvelope.folder?.name,
            ElementType.PUBLIC_FOLDER,
            null) {
        timeCreated = geoJsonFolderEnvelope.folder?.timeCreated
        folderId = geoJsonFolderEnvelope.folder?.id
        this.slug = slug

        // stats stays null unless the folder has trackStats. Ascent and distance become Float and
        // totalTime becomes Int.
        geoJsonFolderEnvelope.folder?.let { pFolder ->
            pFolder.trackStats?.let {
                stats = (ElementStatsModel(
                        null,
                        it.ascent?.toFloat(),
                        it.distance?.toFloat(),
                        null,
                        it.totalTime?.toInt()
                ))
            }
        }

        // Items are listed by type in a fixed order: tracks, areas, routes, folders, waypoints,
        // map sources, then maps.
        geoJsonFolderEnvelope.folder?.let {
            //adding items
            items.addAll(buildItems(it.tracks, FolderItemType.Track, it))
            items.addAll(buildItems(it.areas, FolderItemType.Area, it))
            items.addAll(buildItems(it.routes, FolderItemType.Route, it))
            items.addAll(buildItems(it.folders, FolderItemType.Folder, it))
            items.addAll(buildItems(it.waypoints, FolderItemType.Waypoint, it))
            items.addAll(buildItems(it.mapSources, FolderItemType.MapSource, it))
            items.addAll(buildItems(it.maps, FolderItemType.Map, it))
        }
    }

    /**
     * expandable is always true, so this always returns true.
     */
    override fun isImported(): Boolean {
        return expandable
    }

    /**
     * Returns this same instance and does not make a new object.
     */
    override fun copy(): ElementModel {
        return this
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicFolderElementModel> = object : Parcelable.Creator<PublicFolderElementModel> {
            override fun createFromParcel(parcel: Parcel): PublicFolderElementModel = PublicFolderElementModel(parcel)
            override fun newArray(size: Int): Array<PublicFolderElementModel?> = arrayOfNulls(size)
        }

        /**
         * Entries missing an id or a title are dropped, and a null array yields an empty list.
         */
        fun buildItems(items: Array<GeoJsonFolderItem>?, type: FolderItemType, folder: GeoJsonFolder): List<ElementChildData> {
            return items?.mapNotNull { item ->
                if(item.id != null && item.title != null) {
                    return@mapNotNull ElementChildData(
                        title = item.title!!,
                        id = item.id!!,
                        type = type,
                        timeCreated = item.timeCreated?.let{ DateFormats.formatDate(it) },
                        iconImage = when (type) {
                            // Only waypoints get an icon. It comes from the folder's
                            // containedWaypoints entry with the same id, or null when there is no
                            // match.
                            FolderItemType.Waypoint -> {
                                folder.containedWaypoints.find {
                                    it.id == item.id
                                }?.icon
                            }
                            else -> null
                        }
                    )
                } else {
                    return@mapNotNull null
                }
            } ?: listOf()
        }
    }
}
