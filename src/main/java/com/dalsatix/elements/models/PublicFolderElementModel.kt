/*
 * Element model for a public folder, built either from a GeoJSON folder envelope or from a Parcel.
 * The envelope constructor maps folder fields into the base model, derives a permalink and a
 * numeric id, converts track stats, and flattens the folder's tracks, areas, routes, subfolders,
 * waypoints, map sources and maps into a single list of child entries through buildItems.
 * writeToParcel and the Parcel constructor carry the same extra fields in the same order, with the
 * children written as a count followed by five strings per child.
 */
package com.dalsatix.elements.models

import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.io.GeoJsonFolder
import com.dalsatix.locations.io.GeoJsonFolderEnvelope
import com.dalsatix.locations.io.GeoJsonFolderItem
import com.dalsatix.elements.ElementType
import app.util3.DateFormats
import app.notify.params.ParcelReader
import java.util.Date

class PublicFolderElementModel: ElementModel {

    var createdDate: Date? = null
    var folderId: String? = null
    var slug: String? = null
    var elementStatsModel: ElementStatsModel? = null
    /**
     * Only the constructors fill this list, and the order of the buildItems calls in the envelope
     * constructor sets the order of the children.
     */
    val children = ArrayList<ElementModelChildData>()
    /**
     * Always true, so canSave below is always true as well.
     */
    val expandable = true

    /**
     * Reads the folder fields after the base ones, in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel): super(parcel) {
        createdDate = ParcelReader.readSerializable(parcel, Date::class.java)
        folderId = parcel.readString()
        slug = parcel.readString()
        elementStatsModel = ParcelReader.readParcelable(parcel, ElementStatsModel::class.java)
        // Each child travels as its title, id, type name, description and icon name.
        repeat(parcel.readInt()) {
            // The !! calls expect title, id and type name to have been written non-null;
            // buildItems keeps only items that have both an id and a title, and an enum name is
            // never null. valueOf throws unless the name matches an ElementModelChildType constant
            // exactly.
            children.add(ElementModelChildData(parcel.readString()!!, parcel.readString()!!,
                    ElementModelChildType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString()))
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeSerializable(createdDate)
        parcel.writeString(folderId)
        parcel.writeString(slug)
        parcel.writeParcelable(elementStatsModel, flags)
        // The count goes first so the reader knows how many five-string groups follow.
        parcel.writeInt(children.size)
        children.forEach {
            parcel.writeString(it.title)
            parcel.writeString(it.id)
            parcel.writeString(it.type.name)
            parcel.writeString(it.description)
            parcel.writeString(it.iconName)
        }
    }

    /**
     * slug defaults to null. With slug "abc" the permalink is "/public/abc"; without a slug and
     * with folder id "f1" it is "/datasummary/folder/f1", and with no folder at all it becomes
     * "/datasummary/folder/null". The numeric id is the folder id's hashCode widened to Long, or
     * -1 when there is no id.
     */
    constructor(geoJsonFolderEnvelope: GeoJsonFolderEnvelope, slug: String? = null): super(
            geoJsonFolderEnvelope.folder?.getBoundingBox(),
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
        createdDate = geoJsonFolderEnvelope.folder?.timeCreated
        folderId = geoJsonFolderEnvelope.folder?.id
        this.slug = slug

        // elementStatsModel stays null unless the folder has trackStats. Ascent and distance become Float and
        // totalTime becomes Int.
        geoJsonFolderEnvelope.folder?.let { pFolder ->
            pFolder.trackStats?.let {
                // Only ascent, distance and total time are filled in; the other two arguments stay
                // null.
                elementStatsModel = (ElementStatsModel(
                        null,
                        it.ascent?.toFloat(),
                        it.distance?.toFloat(),
                        null,
                        it.totalTime?.toInt()
                ))
            }
        }

        // Each call appends in turn, so tracks come first and maps last; when there is no folder,
        // children stays empty.
        geoJsonFolderEnvelope.folder?.let {
            //adding items
            children.addAll(buildItems(it.tracks, ElementModelChildType.Track, it))
            children.addAll(buildItems(it.areas, ElementModelChildType.Area, it))
            children.addAll(buildItems(it.routes, ElementModelChildType.Route, it))
            children.addAll(buildItems(it.folders, ElementModelChildType.Folder, it))
            children.addAll(buildItems(it.waypoints, ElementModelChildType.Waypoint, it))
            children.addAll(buildItems(it.mapSources, ElementModelChildType.MapSource, it))
            children.addAll(buildItems(it.maps, ElementModelChildType.Map, it))
        }
    }

    override val canSave: Boolean get() {
        return expandable
    }

    /**
     * Returns the same instance, not a trimmed copy.
     */
    override fun minimalModel(): ElementModel {
        return this
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicFolderElementModel> = object : Parcelable.Creator<PublicFolderElementModel> {
            override fun createFromParcel(parcel: Parcel): PublicFolderElementModel = PublicFolderElementModel(parcel)
            override fun newArray(size: Int): Array<PublicFolderElementModel?> = arrayOfNulls(size)
        }

        /**
         * Turns one category of folder items into child entries of the given type. Items without
         * an id or a title are dropped, and a null array gives an empty list. The description is
         * the formatted creation date, or null when there is none. Only waypoints get an icon
         * name, found by matching the item id in folder.containedWaypoints; when nothing matches
         * it stays null.
         */
        fun buildItems(items: Array<GeoJsonFolderItem>?, type: ElementModelChildType, folder: GeoJsonFolder): List<ElementModelChildData> {
            return items?.mapNotNull { item ->
                if(item.id != null && item.title != null) {
                    return@mapNotNull ElementModelChildData(
                        title = item.title!!,
                        id = item.id!!,
                        type = type,
                        description = item.timeCreated?.let{ DateFormats.formatDate(it) },
                        iconName = when (type) {
                            ElementModelChildType.Waypoint -> {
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
