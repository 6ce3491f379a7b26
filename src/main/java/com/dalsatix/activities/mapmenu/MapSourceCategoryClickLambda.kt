/*
 * Opens the source list for the category given at construction; the category passed to invoke is
 * not read.
 */
package com.dalsatix.activities.mapmenu

import android.os.Bundle
import com.dalsatix.mapSourceManager.MapSourceCategory

class MapSourceCategoryClickLambda(
    val category: MapSourceCategory,
    private val adapter: AllMapSourcesAdapter,
) : (MapSourceCategory) -> Unit {
    override fun invoke(selectedCategory: MapSourceCategory) {
        val direction =
            LayerSearchFragmentDirections.actionSourceList(
                category.title,
            )
        // Only the action id comes from the generated direction; the title travels under the key
        // CATEGORY_TITLE in a bundle built here.
        adapter.navController.navigate(
            direction.actionId,
            Bundle().apply { putString("CATEGORY_TITLE", category.title) },
        )
    }
}
