package app.elements

import app.element.RowInfo

/**
 * Holds the data of a row together with its row information.
 *
 * @property data Data of the row.
 * @property rowInfo Information about the row.
 */
class RowData(
    val data: Any,
    val rowInfo: RowInfo,
)
