/*
 * Handles clicks for related-hike rows in one of two modes chosen by `kind`. Kind 0 logs an
 * analytics event and opens the element's detail page, inside the hosting bottom drawer when one
 * can be found and through global navigation otherwise. Any other kind reads `source` as a
 * LiveData of DeleteResult and, based on its current value, ignores the click, shows an archive
 * confirmation, or opens the element through the owner's loader. `source`, `element` and `payload`
 * are untyped and cast per mode at click time, so a value of the wrong type throws when the row is
 * clicked. The owner's members are reached through `with (owner)`.
 */
package app.element

import android.os.Bundle
import android.view.View
import androidx.car.app.notification.a_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.databinding.HikeElementItemBinding
import app.newsletter.AnalyticsButton
import app.storage.DeleteResult
import app.ui2.BottomDrawerChildFragment
import com.onesignal.inAppMessages.internal.j_2
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import dialogs.AlertDialogBuilder
import platform.AnalyticsController

internal class ElementActionClickListener(
   val source: Any?,
   val owner: HikeSearchResultRow,
   val element: Any?,
   val payload: Any?,
   val kind: Int
): View.OnClickListener {
   override fun onClick(view: View) {
      @Suppress("UNREACHABLE_CODE")
      when (kind) {
         0 -> {
            // Any failure while finding the drawer (the view not hosted in a fragment, a fragment
            // of another type, or `source` not being the binding) gives null, so navigation falls
            // back to the global destination.
            val drawerId = try {
               (FragmentManager.findFragment<Fragment>((source as HikeElementItemBinding).root)
                  as BottomDrawerChildFragment)
                  .drawerId
            } catch (ex: Exception) {
               null
            }
            with (owner) {
               analyticsController.trackEvent("Select Related Hike",
                  AnalyticsController.elementProperties(element as ElementModel)
               )
               if (drawerId != null) {
                  // When the drawer is found, navigation stays inside it and the click ends here;
                  // a null from findDrawer falls through to global navigation.
                  app.mainActivity.findDrawer(drawerId)?.let {
                     it.navigate(R.id.action_element_details, payload as Bundle?)
                     return@onClick
                  }
               }
               app.mainActivity.navigate(R.id.action_global_element_page, payload as Bundle?)
            }
         }
         else -> {
            @Suppress("UNCHECKED_CAST")
            val _resultLiveData = source as LiveData<DeleteResult?>
            with (owner) {
               val op = payload as a_2?
               val state = _resultLiveData.value
               // A null value counts as busy just like saving or deleting, so no dialog or
               // navigation happens until the LiveData holds a settled state.
               if (state == null || state == DeleteResult.SAVING || state == DeleteResult.DELETING) {
                  logger.value.warn("Ignoring click during disk operation")
                  return
               }
               // only these two states offer the archive confirmation
               when (state.ordinal) {
                  // Only ordinals 0 and 5 reach the confirmation; the same listener object handles
                  // both the archive and the cancel button.
                  0, 5 -> {
                     val listener = j_2(this, element as ElementModel, op, 8)
                     AlertDialogBuilder(view.context, 0)
                        .setMessage(R.string.search_confirm_delete)
                        .setPositiveButton(R.string.archive, listener)
                        .setNeutralButton(R.string.cancel, listener)
                        .show()
                  }
                  else -> {
                     // When hasAccess returns true the click is only logged; otherwise the element
                     // is opened with the op value and a fixed source label.
                     if (subscriptionController.hasAccess(AnalyticsButton.DownloadMap)) {
                        logger.value.warn("Freemium user blocked from member action")
                     } else {
                        elementModelLoader.openElement(
                           element as ElementModel, "element page fragment related hikes", op)
                     }
                  }
               }
            }
         }
      }
   }
}
