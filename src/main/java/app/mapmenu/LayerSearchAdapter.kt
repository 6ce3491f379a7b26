package app.mapmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.map.MapHostGroup
import app.sections.CheckableItem
import app.sections.ListDataSource
import app.sections.ListItem
import app.sections.SectionViewHolder
import app.subscription.SubscriptionManager
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceManager

/**
 * List data source with a single switch item that turns layered maps on or off.
 */
class LayerSearchAdapter
(
    private val context: Context,
    private val mapSourceController: MapSourceManager,
    private val settingsController: SettingsStore,
    private val mainMapProvider: MapHostGroup,
    private val subscriptionController: SubscriptionManager,
    private val settingsKeys: PreferenceKeys,
    private val app: MapApplication
) : ListDataSource {

    // There is only one row, so getItem ignores i.
    override val itemCount get() = 1

    public override fun getItem(i: Int): ListItem {
        val label: String = context.getString(R.string.layered_maps)
        // The switch starts from the stored mainEnableLayers preference, and stays off while
        // canUseSubscriptionSources is false.
        val initialValue: Boolean = mapSourceController.canUseSubscriptionSources() &&
            settingsController.getBoolean(settingsKeys.mainEnableLayers, false)

        // Toggling only writes mainEnableLayers, which the next build of the row reads back above.
        val onChangeListener: (Boolean) -> Unit = { isApplied: Boolean ->
            settingsController.setValue(
                preference = settingsKeys.mainEnableLayers,
                value = isApplied
            )
        }

        val initialState: Boolean = initialValue
        // The row uses a fixed constant id because the source has a single item.
        val item = CheckableItem(
            -10L,
            label,
            initialState,
            onChangeListener
        )
        return item
    }

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_switch, parent, false)
        // View type 1 makes the holder look up title and toggle_switch, so list_item_switch must
        // contain both.
        return MixedRowViewHolder(view, 1)
    }

    override fun getTitle(): String = context.getString(R.string.premium_options)
}
