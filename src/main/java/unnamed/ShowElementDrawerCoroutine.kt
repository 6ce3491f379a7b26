/*
 * Opens a bottom drawer for a child element. It loads the child's model by id and object type with
 * the public key, then bundles a minimal model and the key when present. A null type, model or
 * drawer id ends the call without opening anything. Only the final open runs on the main
 * dispatcher.
 */
package unnamed

import android.os.Bundle
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementModelChildData
import kotlinx.coroutines.withContext

internal suspend fun ElementViewModel.showElementDrawer(childData: ElementModelChildData) {
    val objectType = childData.type.objectTypeName
    if (objectType != null) {
        val childElement = publicObjectRepository.getElementModelForObjectId(
            childData.id, objectType, publicKey
        )
        childElement?.let { elementModel ->
            val bottomSheetId = drawerId
            if (bottomSheetId != null) {
                val drawerView = app.mainActivity.getBottomDrawerForId(bottomSheetId)
                val bundle = Bundle()
                bundle.putParcelable("elementModel", elementModel.minimalModel())
                publicKey?.let { key ->
                    bundle.putString("publicKey", key)
                }
                withContext(mainDispatcher) {
                    openDrawerWithBundle(drawerView, bundle)
                }
            }
        }
    }
}
