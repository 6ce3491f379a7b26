package com.dalsatix.elements.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import app.notify.params.ParcelReader
import com.dalsatix.elements.ElementType

class OsmElementModel : ElementModel {
    val osmSource: String?
    val stats: ElementStatsModel?
    val author: String?
    val hikes: List<HikeElementModel>?
    val metadata: List<ElementMetadataModel>?
    val websites: List<ElementWebsiteModel>?

    constructor(parcel: Parcel) : super(parcel) {
        // Fields are read in exactly the order writeToParcel writes them, after the base fields.
        // Changing either side alone shifts every later value.
        osmSource = parcel.readString()
        stats = ParcelReader.readParcelableCompat(parcel, ElementStatsModel::class.java) as ElementStatsModel?
        author = parcel.readString()
        // createTypedArrayList gives null when a null list was written, so a null list stays null
        // rather than becoming empty.
        hikes = parcel.createTypedArrayList(HikeElementModel.CREATOR)?.toList()
        metadata = parcel.createTypedArrayList(ElementMetadataModel.CREATOR)?.toList()
        websites = parcel.createTypedArrayList(ElementWebsiteModel.CREATOR)?.toList()
    }

    constructor(
        bounds: BoundingBox?,
        breadcrumbs: ElementBreadcrumbsModel?,
        name: String?,
        osmSource: String?,
        descriptionSections: List<ElementDescriptionSection>?,
        stats: ElementStatsModel?,
        geometry: Geometry?,
        address: String?,
        url: String?,
        iconRes: Int?,
        osmId: Long?,
        guid: String?,
        location: Location?,
        displayFeet: IntArray?,
        author: String?,
        sortOrder: Int?,
        tags: List<String>?,
        hikes: List<HikeElementModel>?,
        rating: Float?,
        phone: String?,
        elementType: ElementType?,
        sourceText: String?,
        metadata: List<ElementMetadataModel>?,
        websites: List<ElementWebsiteModel>?,
    ) : super(
        bounds,
        breadcrumbs,
        name,
        descriptionSections,
        geometry,
        address,
        url,
        iconRes,
        osmId,
        guid,
        location,
        displayFeet,
        sortOrder,
        tags,
        rating,
        phone,
        elementType,
        sourceText,
    ) {
        this.osmSource = osmSource
        this.stats = stats
        this.author = author
        this.hikes = hikes
        this.metadata = metadata
        this.websites = websites
    }

    /**
     * This is a partial copy. Only bounds, address, osmId, location, author, phone and elementType
     * carry over, and every other field is reset to null.
     */
    override fun copy(): ElementModel {
        return OsmElementModel(
            bounds = bounds,
            breadcrumbs = null,
            name = null,
            osmSource = null,
            descriptionSections = null,
            stats = null,
            geometry = null,
            address = address,
            url = null,
            iconRes = null,
            osmId = osmId,
            guid = null,
            location = location,
            displayFeet = null,
            author = author,
            sortOrder = null,
            tags = null,
            hikes = null,
            rating = null,
            phone = phone,
            elementType = elementType,
            sourceText = null,
            metadata = null,
            websites = null
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base fields must go first because the parcel constructor calls super(parcel) before
        // reading these.
        super.writeToParcel(parcel, flags)
        parcel.writeString(osmSource)
        parcel.writeParcelable(stats, flags)
        parcel.writeString(author)
        parcel.writeTypedList(hikes)
        parcel.writeTypedList(metadata)
        parcel.writeTypedList(websites)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OsmElementModel> = object : Parcelable.Creator<OsmElementModel> {
            override fun createFromParcel(parcel: Parcel): OsmElementModel = OsmElementModel(parcel)
            override fun newArray(size: Int): Array<OsmElementModel?> = arrayOfNulls(size)
        }
    }
}
