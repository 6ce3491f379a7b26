/*
 * Provides a query extension on DiscoverFilter in which every argument except the input string and
 * callback defaults to null, passing all nine on in order.
 */
package app.search3

abstract class SearchQueryDefaults {

    companion object {

        @JvmStatic
        fun DiscoverFilter.query(
            inputString: String,
            filters: Array<String>? = null,
            order: String? = null,
            attributes: Array<String>? = null,
            page: String? = null,
            offset: String? = null,
            viewport: String? = null,
            downloadMap: String? = null,
            callback: (Any?) -> Unit
        ) {
            query(
                inputString,
                filters,
                order,
                attributes,
                page,
                offset,
                viewport,
                downloadMap,
                callback
            )
        }
    }
}
