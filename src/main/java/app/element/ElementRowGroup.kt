/*
 * Turns a numeric group type into a layout id and a list of child rows, so one class serves as
 * thirteen different row groups. getLayoutId is the key under which the registry stores each
 * instance, and buildRows is called by the registry's expandRows, which then expands any child
 * whose type is itself a group. Most builders return a fixed sequence that wraps the same data
 * object in every row. Only the description and stats builders read view model state, so only they
 * can yield a varying number of rows.
 */
package app.element

import app.elementpage2.ElementPageViewModel
import app.elements.RowData

/**
 * type selects both the layout id and the builder. Any value outside 0 to 11 falls to layout 170
 * and buildExtendedRows, so only one such instance can be registered.
 */
class ElementRowGroup(val type: Int): RowGroupDefinition() {

    /**
     * The returned id must be unique among all registered definitions, because the registry throws
     * on a duplicate. For example, type 5 returns 120, which the registry assigns to TRAIL, POI,
     * CITY and several other element types.
     */
    override fun getLayoutId(): Int {
        return when(type) {
            0 -> 300
            1 -> 130
            2 -> 110
            3 -> 90
            4 -> 400
            5 -> 120
            6 -> 100
            7 -> 141
            8 -> 140
            9 -> 200
            10 -> 160
            11 -> 150
            else -> 170
        }
    }

    /**
     * This uses the same type values as getLayoutId, so each id leads to exactly one builder; the
     * two when blocks must stay in step when a type is added.
     */
    override fun buildRows(data: Any): List<RowData> {
        return when (type) {
            0 -> buildDescriptionRows(data)
            1 -> buildFeatureDetailsRows(data)
            2 -> buildRouteRows(data)
            3 -> buildCoordinateRows(data)
            4 -> buildStatsRows(data)
            5 -> buildTrailRows(data)
            6 -> buildLandRows(data)
            7 -> buildPublicFolderRows(data)
            8 -> buildPublicTrackRows(data)
            9 -> buildSecondaryRows(data)
            10 -> buildTrackRows(data)
            11 -> buildWaypointRows(data)
            else -> buildExtendedRows(data)
        }
    }

    /**
     * Adds a title row (1011) and a header row (1012) for each description entry, and both rows
     * carry that entry as data. Three entries give six rows in title, header order. A null
     * LiveData value gives an empty list.
     */
    private fun buildDescriptionRows(data: Any): List<RowData> {
        // The group canHandle inherited from RowGroupDefinition accepts any data, so data that is
        // not a view model fails here instead of being skipped by expandRows.
        if (data !is ElementPageViewModel) {
            throw IllegalArgumentException("data should be of type ElementViewModel")
        }

        return mutableListOf<RowData>().apply {
            data.descriptionLiveData.value?.forEach {
                // The lengths are read but not used; both rows are always added.
                it.title?.length
                val titleRow = RowData(it, RowInfo(1011))

                it.header?.length
                addAll(listOf(titleRow, RowData(it, RowInfo(1012))))
            }
        }
    }

    /**
     * The tag row carries the whole view model, while the extra info row carries only the extra
     * info collection. Either row can be absent, so the result has zero to two rows.
     */
    private fun buildStatsRows(data: Any): List<RowData> {
        if (data !is ElementPageViewModel) {
            throw IllegalArgumentException("data should be of type ElementViewModel")
        }
        return mutableListOf<RowData>().apply{
                // A null value compares as not true, so it is handled like an empty one and the
                // row is left out.
                if (data.osmTagsCount.value?.isNotEmpty() == true) {
                    add(RowData(data, RowInfo(1029)))
                }

                // Extra Info
                val extraInfo = data.extraInfoLiveData.value
                if (extraInfo?.isNotEmpty() == true) {
                    add(RowData(extraInfo, RowInfo(1030)))
                }
        }
    }

    /**
     * Trail layout (type 5, id 120). Entries 300 and 400 are the ids of ElementRowGroup(0) and
     * ElementRowGroup(4). expandRows therefore replaces them with description and stats rows built
     * from this same data, which must be an ElementPageViewModel or expansion throws. The list
     * order is the order of the expanded rows.
     */
    private fun buildTrailRows(data: Any) : List<RowData> {
        return listOf(
            RowData(data, RowInfo(1000, false)),
            RowData(data, RowInfo(1024)),
            RowData(data, RowInfo(1001)),
            RowData(data, RowInfo(1022)),
            RowData(data, RowInfo(700)),
            RowData(data, RowInfo(1002)),
            RowData(data, RowInfo(1003, false)),
            RowData(data, RowInfo(1010)),
            RowData(data, RowInfo(1005)),
            RowData(data, RowInfo(300)),
            RowData(data, RowInfo(400)),
            RowData(data, RowInfo(500)),
        )
    }

    /**
     * Track layout (type 10, id 160, mapped from TRACK). It has no direct 300 or 400 entry.
     */
    private fun buildTrackRows(data: Any) : List<RowData> {
        return listOf(
            RowData(data, RowInfo(1000, false)),
            RowData(data, RowInfo(1001)),
            RowData(data, RowInfo(1036)),
            RowData(data, RowInfo(1022)),
            RowData(data, RowInfo(700)),
            RowData(data, RowInfo(1002)),
            RowData(data, RowInfo(1010)),
            RowData(data, RowInfo(1005)),
            RowData(data, RowInfo(1026)),
            RowData(data, RowInfo(1027)),
        )
    }

    /**
     * Waypoint layout (type 11, id 150). WAYPOINT has no secondary group entry in the registry.
     */
    private fun buildWaypointRows(data: Any) : List<RowData> {
        return listOf(
            RowData(data, RowInfo(1000, false)),
            RowData(data, RowInfo(1001)),
            RowData(data, RowInfo(1022)),
            RowData(data, RowInfo(700)),
            RowData(data, RowInfo(1002)),
            RowData(data, RowInfo(1025)),
            RowData(data, RowInfo(1026)),
            RowData(data, RowInfo(1027)),
        )
    }

    /**
     * Route layout (type 2, id 110, mapped from KNOWN_ROUTE). This is the only builder that passes
     * a third RowInfo argument, on 1023.
     */
    private fun buildRouteRows(data: Any) : List<RowData> {
        return listOf(
            RowData(data, RowInfo(1000, false)),
            RowData(data, RowInfo(1024)),
            RowData(data, RowInfo(1001)),
            RowData(data, RowInfo(1023, false, true)),
            RowData(data, RowInfo(1022)),
            RowData(data, RowInfo(1002)),
            RowData(data, RowInfo(1003, false)),
            RowData(data, RowInfo(1010)),
            RowData(data, RowInfo(1005)),
            RowData(data, RowInfo(1016)),
            RowData(data, RowInfo(300)),
            RowData(data, RowInfo(500))
        )
    }

    /**
     * Feature details layout (type 1, id 130). It ends with row 600 rather than the nested
     * description group.
     */
    private fun buildFeatureDetailsRows(data: Any) : List<RowData> {
        return listOf(
            RowData(data, RowInfo(1000, false)),
            RowData(data, RowInfo(1024)),
            RowData(data, RowInfo(1001)),
            RowData(data, RowInfo(1003, false)),
            RowData(data, RowInfo(600)),
        )
    }

    /**
     * Land layout (type 6, id 100). It nests the description group 300 but not the stats group
     * 400.
     */
    private fun buildLandRows(data: Any) : List<RowData> {
        return listOf(
            RowData(data, RowInfo(1000, false)),
            RowData(data, RowInfo(1024)),
            RowData(data, RowInfo(1001)),
            RowData(data, RowInfo(1022)),
            RowData(data, RowInfo(1002)),
            RowData(data, RowInfo(1003, false)),
            RowData(data, RowInfo(1005)),
            RowData(data, RowInfo(300)),
            RowData(data, RowInfo(500)),
        )
    }

    /**
     * Reached for type 12 or any other unmatched type. The registry maps EXTENDED to its id 170.
     */
    private fun buildExtendedRows(data: Any) : List<RowData> {
        return listOf(
            RowData(data, RowInfo(1000, false)),
            RowData(data, RowInfo(1024)),
            RowData(data, RowInfo(1003, false)),
            RowData(data, RowInfo(1035)),
            RowData(data, RowInfo(1032)),
            RowData(data, RowInfo(700)),
            RowData(data, RowInfo(1033)),
            RowData(data, RowInfo(1034)),
        )
    }

    /**
     * Secondary layout (type 9, id 200), which every secondaryGroupRowTypes entry points to.
     * Unlike the other fixed builders, it does not begin with the 1000 row.
     */
    private fun buildSecondaryRows(data: Any) : List<RowData> {
        return listOf(
                RowData(data, RowInfo(1019)),
                RowData(data, RowInfo(1020)),
                RowData(data, RowInfo(1006)),
                RowData(data, RowInfo(1013)),
                RowData(data, RowInfo(1009)),
                RowData(data, RowInfo(1007)),
        )
    }

    /**
     * Public folder layout (type 7, id 141). It is distinct from the public track id 140, which is
     * one lower.
     */
    private fun buildPublicFolderRows(data: Any) : List<RowData> {
        return listOf(
            RowData(data, RowInfo(1000, false)),
            RowData(data, RowInfo(1024)),
            RowData(data, RowInfo(1001)),
            RowData(data, RowInfo(1005)),
            RowData(data, RowInfo(1022)),
            RowData(data, RowInfo(1028)),
        )
    }

    /**
     * Public track layout (type 8, id 140). It ends with 1021 instead of the stats or 500 rows
     * that the trail list has.
     */
    private fun buildPublicTrackRows(data: Any) : List<RowData> {
        return listOf(
            RowData(data, RowInfo(1000, false)),
            RowData(data, RowInfo(1024)),
            RowData(data, RowInfo(1001)),
            RowData(data, RowInfo(1022)),
            RowData(data, RowInfo(700)),
            RowData(data, RowInfo(1002)),
            RowData(data, RowInfo(1003, false)),
            RowData(data, RowInfo(1010)),
            RowData(data, RowInfo(1005)),
            RowData(data, RowInfo(300)),
            RowData(data, RowInfo(1021))
        )
    }

    /**
     * Coordinate layout (type 3, id 90), which the registry shares between COORDINATE and ADDRESS.
     */
    private fun buildCoordinateRows(data: Any) : List<RowData> {
        return listOf(
            RowData(data, RowInfo(1000, false)),
            RowData(data, RowInfo(1001)),
            RowData(data, RowInfo(1022)),
            RowData(data, RowInfo(700)),
            RowData(data, RowInfo(1025)),
            RowData(data, RowInfo(1003, false)),
            RowData(data, RowInfo(500)),
        )
    }
}
