/*
 * Handles clicks on a related-hike row in one of two modes set by kind. Kind 0 logs an analytics
 * event and opens the element's page inside the bottom drawer that hosts the row's fragment when
 * one is found, and otherwise through the main activity's global navigation. Any other kind acts
 * on the element's saved state: it ignores clicks while busy or with no state, asks before
 * removing a saved element, and otherwise saves it unless the subscription check blocks the user.
 * The untyped fields are cast per branch, so they must match the kind.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.findFragment
import androidx.lifecycle.MutableLiveData
import com.dalsatix.R
import com.dalsatix.activities.CustomFragment
import com.dalsatix.databinding.LayoutHikeSearchResultBinding
import com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.paywall.PaywallTriggerSource
import org.slf4j.LoggerFactory

class RelatedHikeClickListener(
    private val target: Any,
    private val definition: RelatedHikeElementRowDefinition,
    private val model: Any,
    private val extra: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = target as ViewDataBinding
                val bundle = extra as Bundle
                var handled = false
                // Any failure finding the fragment, such as a failed cast or a view with no
                // fragment, leaves the id null, so the activity-level route is used.
                val recyclerFragmentId =
                    try {
                        (binding as LayoutHikeSearchResultBinding).root.findFragment<CustomFragment>()
                            .parentDrawerId
                    } catch (e: Exception) {
                        null
                    }
                // Tracking runs before navigation, so the event is logged even if navigation then
                // fails.
                definition.analyticsController.track(
                    "Select Related Hike",
                    definition.analyticsController.createElementModelProperties(
                        model as ElementModel,
                    ).toMutableMap(),
                )
                // handled stays false when there is no id or no drawer for it, which makes the
                // fallback below run.
                if (recyclerFragmentId != null) {
                    val drawer =
                        definition.app.getMainActivity()
                            .getBottomDrawerForId(recyclerFragmentId)
                    if (drawer != null) {
                        drawer.navigate(R.id.action_element_details, bundle)
                        handled = true
                    }
                }
                if (!handled) {
                    definition.app.getMainActivity()
                        .navigate(R.id.action_global_element_page, bundle)
                }
            }
            else -> {
                val tagLiveData = target as MutableLiveData<ElementSavedState>
                val saveStateListener = extra as ElementSavedStateChangeListener
                when (tagLiveData.value) {
                    // A null value counts as busy too, so a row with no known state ignores
                    // clicks.
                    null, ElementSavedState.SAVING, ElementSavedState.DELETING -> {
                        LoggerFactory.getLogger(RelatedHikeElementRowDefinition::class.java).warn("Ignoring click during disk operation")
                    }
                    // DELETE_FAILED shares this branch with SAVED, so a failed removal can be
                    // tried again from the same dialog.
                    ElementSavedState.DELETE_FAILED,
                    ElementSavedState.SAVED,
                    -> {
                        AlertDialog.Builder(view.context)
                            .setMessage(R.string.search_confirm_delete)
                            .setPositiveButton(
                                R.string.archive,
                                DeleteMapSourceListener(
                                    definition,
                                    4,
                                    model,
                                    saveStateListener,
                                ),
                            )
                            .setNegativeButton(
                                R.string.cancel,
                                DeleteMapSourceListener(
                                    definition,
                                    4,
                                    model,
                                    saveStateListener,
                                ),
                            )
                            .show()
                    }
                    else -> {
                        // Every other state reaches here; blockFreemium is checked with the
                        // DownloadMap source, and a true result stops the save with only a
                        // warning.
                        if (definition.subscriptionController.blockFreemium(
                                PaywallTriggerSource.DownloadMap,
                            )
                        ) {
                            LoggerFactory.getLogger(RelatedHikeElementRowDefinition::class.java).warn("Freemium user blocked from member action")
                        } else {
                            definition.elementModelLoader.saveElementModelAsync(
                                model as ElementModel,
                                "element page fragment related hikes",
                                saveStateListener,
                            )
                        }
                    }
                }
            }
        }
    }
}
