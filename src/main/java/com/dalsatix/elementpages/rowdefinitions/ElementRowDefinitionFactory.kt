/*
 * Builds the flat, ordered list of row mappings for an element page. At construction it registers
 * every row definition in a sparse array keyed by row type, and fails at once if two definitions
 * share a type. It also fills two enum maps that choose the root row type of the standard page and
 * of the stats page for each element type. Each build method starts from a root row type and
 * expands it through collectRowMappings, which walks depth-first through group definitions until
 * only single rows remain. getRowDefinition is the shared lookup and throws for an unregistered
 * type.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.util.SparseArray
import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.rowdefinitions.ElementRowGroupDefinition.RowInfo
import com.dalsatix.elementpages.saveditemdefinitions.TrackElementRowGroupDefinition
import com.dalsatix.elementpages.saveditemdefinitions.WaypointElementRowGroupDefinition
import com.dalsatix.elementpages.toyota.CardViewElementRowDefinition
import com.dalsatix.elementpages.toyota.SponsoredRouteElementRowGroupDefinition
import com.dalsatix.elementpages.toyota.TabletGalleryElementRowDefinition
import com.dalsatix.elementpages.toyota.TrailGuideTextElementRow
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.ElementType
import dagger.hilt.android.scopes.ViewModelScoped
import java.util.EnumMap
import javax.inject.Inject

/**
 * Hilt builds this once per view model scope, so the registry and maps are filled once there.
 * Definitions that need injected dependencies arrive through the constructor, and the rest are
 * created inline.
 */
@ViewModelScoped
class ElementRowDefinitionFactory @Inject constructor(
    relatedHikeElementRowDefinition: RelatedHikeElementRowDefinition,
    relatedHikesElementRowGroupDefinition: RelatedHikesElementRowGroupDefinition,
    mapElementRowDefinition: MapElementRowDefinition,
    weatherElementRowGroupDefinition: WeatherElementRowGroupDefinition,
    weatherSummaryElementRowDefinition: WeatherSummaryElementRowDefinition,
    cardViewElementRowDefinition: CardViewElementRowDefinition,
    tabletGalleryElementRowDefinition: TabletGalleryElementRowDefinition
) {
    /**
     * Holds the root row type of the standard page for each element type, and several types share
     * one root. For example, COORDINATE and ADDRESS both start at 90.
     */
    val elementPageRowTypes = EnumMap<ElementType, Int>(ElementType::class.java)
    /**
     * Holds the root row type of the stats page, and every entry uses 200. COORDINATE,
     * FEATURE_DETAILS, WAYPOINT and PUBLIC_FOLDER have page entries but no stats entry, so a stats
     * build for them throws.
     */
    val elementStatsRowTypes = EnumMap<ElementType, Int>(ElementType::class.java)

    /**
     * Maps row type to definition; it is filled once in init and read through getRowDefinition.
     */
    val rowDefinitions = SparseArray<ElementRowDefinition>()

    init {
        elementPageRowTypes[ElementType.COORDINATE] = 90
        elementPageRowTypes[ElementType.ADDRESS] = 90
        elementPageRowTypes[ElementType.CITY] = 120
        elementPageRowTypes[ElementType.COUNTRY] = 120
        elementPageRowTypes[ElementType.FEATURE_DETAILS] = 130
        elementPageRowTypes[ElementType.KNOWN_ROUTE] = 110
        elementPageRowTypes[ElementType.LAND] = 100
        elementPageRowTypes[ElementType.OTHER] = 120
        elementPageRowTypes[ElementType.POI] = 120
        elementPageRowTypes[ElementType.STATE] = 120
        elementPageRowTypes[ElementType.TRAIL] = 120
        elementPageRowTypes[ElementType.PUBLIC_TRACK] = 140
        elementPageRowTypes[ElementType.SPONSORED_ROUTE] = 170
        elementPageRowTypes[ElementType.WAYPOINT] = 150
        elementPageRowTypes[ElementType.TRACK] = 160
        elementPageRowTypes[ElementType.PUBLIC_FOLDER] = 141

        elementStatsRowTypes[ElementType.ADDRESS] = 200
        elementStatsRowTypes[ElementType.CITY] = 200
        elementStatsRowTypes[ElementType.COUNTRY] = 200
        elementStatsRowTypes[ElementType.KNOWN_ROUTE] = 200
        elementStatsRowTypes[ElementType.LAND] = 200
        elementStatsRowTypes[ElementType.OTHER] = 200
        elementStatsRowTypes[ElementType.POI] = 200
        elementStatsRowTypes[ElementType.STATE] = 200
        elementStatsRowTypes[ElementType.TRAIL] = 200
        elementStatsRowTypes[ElementType.PUBLIC_TRACK] = 200
        elementStatsRowTypes[ElementType.SPONSORED_ROUTE] = 200
        elementStatsRowTypes[ElementType.TRACK] = 200

        // Each definition, single or group, must appear here once, or its row type cannot be
        // resolved. Order only decides which class a collision message names.
        val rows = arrayOf<ElementRowDefinition?>(
            AreaStatElementRowDefinition(),
            AscentStatElementRowDefinition(),
            LocationElementRowGroupDefinition(),
            DescriptionBodyElementRowDefinition(),
            DescriptionElementRowGroupDefinition(),
            DescriptionTitleElementRowDefinition(),
            ElevationChartElementRowDefinition(),
            ErrorElementRowDefinition(),
            FeatureDetailsFieldElementRowDefinition(),
            FeatureDetailsFieldsElementRowGroupDefinition(),
            FeatureElementRowGroupDefinition(),
            GalleryElementRowDefinition(),
            GroupToggleElementRowDefinition(),
            HeaderElementRowDefinition(),
            HikeElementRowGroupDefinition(),
            HikeMetadataElementRowDefinition(),
            LengthStatElementRowDefinition(),
            mapElementRowDefinition,
            MetadataElementRowGroupDefinition(),
            MetadataTableElementRowDefinition(),
            MetadataWebsitesElementRowDefinition(),
            MonthGraphStatElementRowDefinition(),
            OsmElementRowGroupDefinition(),
            ParkElementRowGroupDefinition(),
            PerimeterStatElementRowDefinition(),
            relatedHikeElementRowDefinition,
            relatedHikesElementRowGroupDefinition,
            StatsElementRowGroupDefinition(),
            StatsSummaryElementRowDefinition(),
            SubtitleElementRowDefinition(),
            TitleElementRowDefinition(),
            TimeStatElementRowDefinition(),
            PublicTrackElementRowGroupDefinition(),
            SponsoredRouteElementRowGroupDefinition(),
            SponsoredRouteStatsElementRowDefinition(),
            ProfileInfoRowDefinition(),
            ActionButtonsElementRowDefinition(),
            HikeMetadataCompactElementRowDefinition(),
            LoadingIndicatorElementRowDefinition(),
            LocationDetailsElementRowDefinition(),
            WaypointElementRowGroupDefinition(),
            TrackElementRowGroupDefinition(),
            NotesElementRowDefinition(),
            ChooseFolderElementRowDefinition(),
            PublicFolderElementRowGroupDefinition(),
            ChildItemListRowDefinition(),
            weatherElementRowGroupDefinition,
            weatherSummaryElementRowDefinition,
            cardViewElementRowDefinition,
            TrailGuideTextElementRow(),
            tabletGalleryElementRowDefinition,
        )

        // Registers each definition and throws if a later one claims a row type already taken. The
        // message names the later definition's class.
        rows.forEach {
            val rowType = it!!.rowType
            rowDefinitions[rowType]?.let { collision ->
                throw IllegalArgumentException(
                    "Collision when adding mapping for rowType $rowType defined in ${it::class.java.simpleName}"
                )
            }

            rowDefinitions.put(rowType, it)
        }
    }

    /**
     * Expands one row into renderable mappings. A definition whose isNeeded check fails
     * contributes nothing, a group is replaced by the expansion of each child in order, and a
     * single definition yields one mapping with the data and RowInfo. For example, row 300 with
     * two sections yields title 1011 and body 1012 for each section, and each is dropped if its
     * own isNeeded rejects it.
     */
    private fun collectRowMappings(
        data: Any,
        rowInfo: ElementRowGroupDefinition.RowInfo,
    ): List<ElementRowMapping> {
        // Throws for an unregistered type, so every RowInfo a group returns must name a registered
        // row type.
        val def = getRowDefinition(rowInfo.rowType)

        // Checked before expanding, so rejecting a group skips its whole subtree.
        if (!def.isNeeded(data)) {
            return emptyList()
        }

        val rowMappings = ArrayList<ElementRowMapping>()

        if (def is ElementRowGroupDefinition) {
            // Each child carries its own data, which may differ from the parent's, and is expanded
            // with that data.
            def.getChildRowMappings(data).forEach {
                rowMappings.addAll(collectRowMappings(it.data, it.rowInfo))
            }
        } else {
            // Only single definitions reach this branch, so group definitions, which cannot
            // inflate, never end up in the result.
            rowMappings.add(ElementRowMapping(data, rowInfo))
        }

        return rowMappings
    }

    /**
     * Construct the list of `ElementRowMapping`s for the standard `ElementType`-based element page from an
     * `ElementViewModel`.
     *
     * @param elementViewModel The element view model
     * @return The list of `ElementRowMapping`s for the standard element page
     */
    fun buildElementPageMappings(elementViewModel: ElementViewModel): List<ElementRowMapping> {
        val type = elementViewModel.type.value

        // A null type and a type without a page entry both throw. For example, TRAIL resolves to
        // 120 and WAYPOINT to 150.
        val rowType = type?.let { elementPageRowTypes[it] } ?: throw java.lang.IllegalArgumentException("Missing mapping for elementType $type")

        return collectRowMappings(elementViewModel, RowInfo(rowType))
    }

    /**
     * Construct the list of `ElementRowMapping`s for an `ElementViewModel` that is displaying one of its hike
     * relations, be that alternate, nearby, or popular hikes.
     *
     * @param elementViewModel The element view model
     * @param elementRelationType The element relation type
     * @return The list of `ElementRowMapping`s for the specified element relation
     */
    fun buildElementRelationTypeMappings(elementViewModel: ElementViewModel, elementRelationType: ElementRelationType?): List<ElementRowMapping> {
        // A null relation returns at once with no rows; otherwise the view model's matching hike
        // list is chosen.
        val hikes = when (elementRelationType) {
            null -> return emptyList<ElementRowMapping>()
            ElementRelationType.ALTERNATE -> elementViewModel.alternateHikes
            ElementRelationType.NEARBY -> elementViewModel.nearbyHikes
            ElementRelationType.POPULAR -> elementViewModel.popularHikes
        }
        val mappings = ArrayList<ElementRowMapping>()

        // A null list value gives an empty result. Each hike becomes one row of type 1014
        // directly, with no isNeeded filtering or group expansion, unlike the other builders.
        hikes.value?.forEach {
            mappings.add(ElementRowMapping(it, RowInfo(1014)))
        }

        return mappings
    }

    /**
     * Construct the list of `ElementRowMapping`s for the stats version of the element page from an
     * `ElementViewModel`.
     *
     * @param elementViewModel The element view model
     * @return The list of `ElementRowMapping`s for the stats version of the element page
     */
    fun buildElementStatsMappings(elementViewModel: ElementViewModel): List<ElementRowMapping> {
        val type = elementViewModel.type.value

        // Uses the same lookup as the standard page but against the stats map, so TRAIL resolves
        // to 200.
        val rowType = type?.let { elementStatsRowTypes[it] } ?: throw java.lang.IllegalArgumentException("Missing mapping for elementType $type")

        return collectRowMappings(elementViewModel, RowInfo(rowType))
    }

    /**
     * Construct the list of `ElementRowMapping`s for the error version of the element page from an
     * `ElementViewModel`.
     *
     * @param elementViewModel The element view model
     * @return The list of `ElementRowMapping`s for the error version of the element page
     */
    fun buildErrorPageMappings(elementViewModel: ElementViewModel): List<ElementRowMapping> {
        // Starts from the fixed row type 1015 whatever the element type is, so it does not read
        // the type at all.
        return collectRowMappings(elementViewModel, RowInfo(1015))
    }

    fun getRowDefinition(rowType: Int): ElementRowDefinition {
        // A missing key gives null from the sparse array, and this turns it into an exception that
        // names the row type.
        return rowDefinitions[rowType] ?: throw IllegalArgumentException("Missing mapping for rowType $rowType")
    }
}
