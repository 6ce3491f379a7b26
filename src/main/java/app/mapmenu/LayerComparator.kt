package app.mapmenu

import java.time.Instant
import java.util.Locale
import schema.ColumnInfo
import schema.IndexInfo
import sources.SourceEntry

/**
 * Comparator for several kinds of values; [sortKind] selects which kind is compared.
 *
 * @param sortKind The kind of values to compare: pairs, source entries, instants, map entries,
 *  column infos or index infos.
 */
class LayerComparator(private val sortKind: Int) : Comparator<Any?> {

    /**
     * The casts follow sortKind. An argument of another type throws ClassCastException.
     */
    override fun compare(o1: Any?, o2: Any?): Int {

        return when (sortKind) {

            // sort pairs by their second value, descending
            0 -> {
                // The arguments are swapped to sort descending. compareValues puts null first, so
                // after the swap pairs with a null second value sort last.
                val index1: Int? = (o1 as Pair<*, *>).second as Int?
                val index2: Int? = (o2 as Pair<*, *>).second as Int?
                compareValues(
                    index2,
                    index1
                )
            }

            // sort by type, ignoring case
            1 -> {
                val source1: SourceEntry = o1 as SourceEntry
                val source2: SourceEntry = o2 as SourceEntry

                // Locale.ROOT keeps lowercasing independent of the device locale.
                compareValues(
                    source1.type.lowercase(Locale.ROOT),
                    source2.type.lowercase(Locale.ROOT),
                )
            }

            // sort by epoch time ascending, missing instants first
            2 -> compareValues(
                (o1 as Instant?)?.toEpochMilli() ?: Long.MIN_VALUE,
                (o2 as Instant?)?.toEpochMilli() ?: Long.MIN_VALUE
            )

            // sort map entries by their int key
            3 -> compareValues(
                ((o1 as Map.Entry<*, *>).key as Int?),
                (o2 as Map.Entry<*, *>).key as Int?
            )

            // sort map entries by their int key
            4 -> compareValues(
                ((o1 as Map.Entry<*, *>).key as Int?),
                ((o2 as Map.Entry<*, *>).key as Int?)
            )

            // sort by column info table name
            5 -> compareValues(
                (o1 as ColumnInfo).tableName,
                (o2 as ColumnInfo).tableName
            )

            // sort by index info column name
            else -> compareValues((o1 as IndexInfo).columnName, (o2 as IndexInfo).columnName)
        }
    }
}
