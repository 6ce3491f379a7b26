/*
 * Writes the tile estimate on the save screen: a known count fills the plural tiles string, and a
 * null count shows the calculating text.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.databinding.FragmentSaveObjectBinding
import com.dalsatix.saveObjectFragments.SaveObjectFragment

public class TilesEstimateUpdater(
  private val binding: FragmentSaveObjectBinding,
  private val fragment: SaveObjectFragment,
) : Function1<Long?, Unit> {
  override fun invoke(count: Long?) {
      // The Int conversion only selects the plural form; the Long count itself fills the format.
      binding.tilesEst.text = (count?.toInt()?.let { index ->
     fragment.resources.getQuantityString(R.plurals.download_status_y_tiles,
      index, count) } ?: fragment.resources.getString(R.string.calculating))
  }
}
