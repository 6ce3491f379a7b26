/*
 * Hands the listener the first search result, or null when the results are empty.
 */
package com.dalsatix.activities

import com.dalsatix.elements.models.ElementModel

class FirstResultDelivery(
    private val listener: QuerySearchLoader.QuerySearchListener,
    private val searchResults: List<ElementModel>
) {

    fun deliver() {
        val path = searchResults.firstOrNull()
        listener.onResult(path)
    }
}
