/*
 * Handles a click on one part of a library row, chosen by index: 0 is the author, 1 is the library
 * content and any other value is the bottom area. The global LibsConfiguration listener gets the
 * first chance to handle it. Only when no listener is set, or it does not return true, does the
 * item open the author website, the library website or the license itself.
 */
package unnamed

import android.content.Context
import android.view.View
import com.mikepenz.aboutlibraries.LibsConfiguration
import com.mikepenz.aboutlibraries.ui.item.LibraryItem

public class LibraryItemClickListener(private val libraryItem: LibraryItem,
                                      private val context: Context,
                                      private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(index) {
            0 -> {
                // Comparing with != true treats a null listener the same as one that returns
                // false.
                if (LibsConfiguration.listener?.onLibraryAuthorClicked(view, libraryItem.f) != true) {
                    libraryItem.openAuthorWebsite(context, libraryItem.f.authorWebsite)
                }
            }
            1 -> {
                if (LibsConfiguration.listener?.onLibraryContentClicked(view, libraryItem.f) != true) {
                    libraryItem.openLibraryWebsite(context, libraryItem.f.libraryWebsite)
                }
            }
            else -> {
                if (LibsConfiguration.listener?.onLibraryBottomClicked(view, libraryItem.f) != true) {
                    libraryItem.openLicense(context, libraryItem.g, libraryItem.f)
                }
            }
        }

    }
}
