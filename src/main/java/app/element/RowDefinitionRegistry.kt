/*
 * Builds, once at construction, a table from row type ids to the adapters that inflate or expand
 * them. It also keeps two maps from element type to the row type of its primary and secondary
 * group. Each adapter reports its own id through getLayoutId, and construction fails if two
 * adapters report the same one. expandRows uses the table to turn one row description into a flat
 * list of leaf rows, descending through RowGroupDefinition instances. The companion helper builds
 * hike rows from whichever view model list matches a download state.
 */
package app.element

import android.util.SparseArray
import androidx.lifecycle.LiveData
import app.elementpage2.ElementPageViewModel
import app.elements.RowData
import app.elementtypes.ElementType
import app.gallery.CardListRowDefinition
import app.gallery.CardViewElementRowDefinition
import app.gallery.TabletGalleryElementRowDefinition
import com.dalsatix.elements.models.HikeElementModel
import java.util.EnumMap

class RowDefinitionRegistry(
    chooseFolderElementRowDefinition: ChooseFolderElementRowDefinition,
    relatedHikeElementRowDefinition: RelatedHikeElementRowDefinition,
    relatedHikesElementRowGroupDefinition: RelatedHikesElementRowGroupDefinition,
    mapElementRowDefinition: MapElementRowDefinition,
    weatherElementRowGroupDefinition: WeatherElementRowGroupDefinition,
    weatherSummaryElementRowDefinition: WeatherSummaryElementRowDefinition,
    cardViewElementRowDefinition: CardViewElementRowDefinition,
    tabletGalleryElementRowDefinition: TabletGalleryElementRowDefinition,
) {

    /**
     * Primary group row type per element type. Each value is an ElementRowGroup layout id; for
     * example, TRAIL maps to 120, which is ElementRowGroup(5) and its trail rows.
     */
    val groupRowTypes = EnumMap<ElementType, Int>(ElementType::class.java)

    /**
     * Every entry points to 200, the ElementRowGroup(9) id. COORDINATE, FEATURE_DETAILS, WAYPOINT
     * and PUBLIC_FOLDER have no entry, so looking them up returns null.
     */
    val secondaryGroupRowTypes = EnumMap<ElementType, Int>(ElementType::class.java)

    /**
     * Keyed by each adapter's getLayoutId and filled only in init.
     */
    val definitionsByRowType = SparseArray<BindingAdapter>()

    init {
        groupRowTypes[ElementType.COORDINATE] = 90
        groupRowTypes[ElementType.ADDRESS] = 90
        groupRowTypes[ElementType.CITY] = 120
        groupRowTypes[ElementType.COUNTRY] = 120
        groupRowTypes[ElementType.FEATURE_DETAILS] = 130
        groupRowTypes[ElementType.KNOWN_ROUTE] = 110
        groupRowTypes[ElementType.LAND] = 100
        groupRowTypes[ElementType.OTHER] = 120
        groupRowTypes[ElementType.POI] = 120
        groupRowTypes[ElementType.STATE] = 120
        groupRowTypes[ElementType.TRAIL] = 120
        groupRowTypes[ElementType.PUBLIC_TRACK] = 140
        groupRowTypes[ElementType.EXTENDED] = 170
        groupRowTypes[ElementType.WAYPOINT] = 150
        groupRowTypes[ElementType.TRACK] = 160
        groupRowTypes[ElementType.PUBLIC_FOLDER] = 141

        secondaryGroupRowTypes[ElementType.ADDRESS] = 200
        secondaryGroupRowTypes[ElementType.CITY] = 200
        secondaryGroupRowTypes[ElementType.COUNTRY] = 200
        secondaryGroupRowTypes[ElementType.KNOWN_ROUTE] = 200
        secondaryGroupRowTypes[ElementType.LAND] = 200
        secondaryGroupRowTypes[ElementType.OTHER] = 200
        secondaryGroupRowTypes[ElementType.POI] = 200
        secondaryGroupRowTypes[ElementType.STATE] = 200
        secondaryGroupRowTypes[ElementType.TRAIL] = 200
        secondaryGroupRowTypes[ElementType.PUBLIC_TRACK] = 200
        secondaryGroupRowTypes[ElementType.EXTENDED] = 200
        secondaryGroupRowTypes[ElementType.TRACK] = 200

        // Position in this array carries no meaning, because each entry is found by its own id.
        // Each ElementRowGroup type from 0 to 12 appears exactly once, covering all thirteen group
        // layouts.
        val rowDefs = arrayOf<BindingAdapter>(
            ElementStatRow(0),
            ElementStatRow(1),
            ElementRowGroup(3),
            ElementRowDelegate(0),
            ElementRowGroup(0),
            ElementRowDelegate(1),
            ElementRowDelegate(2),
            ElementRowDelegate(3),
            ElementRowDelegate(4),
            GalleryRowDefinition(),
            ElementRowGroup(1),
            TabletGalleryRowDefinition(),
            ElementRowDelegate(5),
            ElementRowDelegate(6),
            ElementRowGroup(2),
            ElementRowDelegate(8),
            ElementStatRow(2),
            mapElementRowDefinition,
            ElementRowGroup(4),
            ElementRowDelegate(11),
            ElementRowDelegate(12),
            ElementRowDelegate(13),
            ElementRowGroup(5),
            ElementRowGroup(6),
            ElementStatRow(3),
            relatedHikeElementRowDefinition,
            relatedHikesElementRowGroupDefinition,
            ElementRowGroup(9),
            ElementRowDelegate(18),
            ElementRowDelegate(16),
            ElementRowDelegate(19),
            ElementRowDelegate(20),
            ElementStatRow(4),
            ElementRowGroup(8),
            ElementRowGroup(12),
            ElementRowDelegate(17),
            ElementRowDelegate(15),
            ChildrenRowDefinition(),
            ElementRowDelegate(7),
            ElementRowDelegate(9),
            ElementRowDelegate(10),
            ElementRowGroup(11),
            ElementRowGroup(10),
            ElementRowDelegate(14),
            chooseFolderElementRowDefinition,
            ElementRowGroup(7),
            FooterRowDefinition(),
            weatherElementRowGroupDefinition,
            weatherSummaryElementRowDefinition,
            cardViewElementRowDefinition,
            CardListRowDefinition(),
            tabletGalleryElementRowDefinition
        )

        // Injected and locally built definitions share one id space. A new definition whose id
        // matches any earlier one makes the constructor throw, and the message names the later
        // class.
        for (rowDef in rowDefs) {
            val rowType = rowDef.getLayoutId()
            if (definitionsByRowType.get(rowType) != null) {
                throw IllegalArgumentException("Collision when adding mapping for rowType $rowType defined in ${rowDef::class.java.simpleName}")
            }
            definitionsByRowType.put(rowType, rowDef)
        }
    }

    /**
     * Returns an empty list when the adapter declines the data. A group is replaced by the
     * expansion of each of its children in order, and any other adapter yields exactly one row
     * with the given data and rowInfo. For example, RowInfo(120) with a view model expands the
     * trail group, whose child 300 expands further into title and header rows. A group must never
     * lead back to its own id, directly or through its children, or the recursion does not end.
     */
    fun expandRows(rowData: Any, rowInfo: RowInfo) : List<RowData> {
        val binder = getDefinition(rowInfo.rowType)
        return if (binder.canHandle(rowData) != true) {
            emptyList()
        } else {
            mutableListOf<RowData>().apply {
                when (binder) {
                    is RowGroupDefinition -> {
                        binder.buildRows(rowData).forEach {
                            // Children keep their own data, so a group can hand a nested row
                            // something other than what it received, as the stats group does with
                            // extra info.
                            addAll(expandRows(it.data, it.rowInfo))
                        }
                    }
                    else -> {
                        add(RowData(rowData, rowInfo))
                    }
                }
            }
        }
    }

    /**
     * Throws for an id that no adapter registered, so a RowInfo with an unknown type fails during
     * expansion.
     */
    fun getDefinition(rowType: Int) : BindingAdapter {
        return definitionsByRowType.get(rowType) ?: throw IllegalArgumentException("Missing mapping for rowType $rowType")
    }

    companion object {
        /**
         * Lets Java callers use this as a static method on the registry class.
         */
        @JvmStatic
        fun buildHikeRows(elementViewModel: ElementPageViewModel, downloadState: DownloadState2): List<RowData> {
            return mutableListOf<RowData>().apply {
                // The else branch returns from buildHikeRows itself, not just from the apply
                // block, so any other download state yields an empty list.
                val hikeElements : LiveData<List<HikeElementModel>?> = when (downloadState) {
                    DownloadState2.DOWNLOADED -> elementViewModel.memberList
                    DownloadState2.NONE -> {
                        elementViewModel.photoUrlsLiveData
                    }
                    DownloadState2.CHILDREN -> elementViewModel.childHikesLiveData
                    else -> return emptyList()
                }
                hikeElements.value?.forEach { hikeElement ->
                    add(RowData(hikeElement, RowInfo(1014)))
                }
            }
        }
    }

}
