package app.ui.pickers

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.colors.ColorClickListener
import app.databinding.IconVisibilityBinding
import app.databinding.TrackDirectionBinding
import app.emoji.EmojiViewHolder
import org.slf4j.LoggerFactory
import app.lazy.LazyFactory
import app.maneuver.ManeuverContext
import app.maneuver.ManeuverViewHolder
import com.dalsatix.routing.TurnByTurnRoutingBehavior
import app.privacy.SwitchingClickListener
import app.tasks2.DispatchTask
import app.util3.UnitFormatter
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionData
import kotlin.collections.z_2

/**
 * Serves three pickers chosen by kind: 0 colors, 1 emoji headers, 2 maneuvers. data, listener and
 * extra hold different types per kind and are cast back in each method, so kind must match the
 * constructor used.
 */
class PickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val kind: Int
    internal val data: Any
    internal val listener: Any
    private val extra: Any?
    internal var selectedPosition = 0

    /** constructor for color picking  */
    constructor(
        colorList: IntArray,
        clickListener: ColorSaveListener,
        selectedColor: Int?
    ) : super() {
        kind = 0
        data = colorList
        this.listener = clickListener
        val index = selectedColor?.let { colorList.indexOf(it) }
        // -1 when no color is given or it isn't in the list, so no swatch shows as selected.
        selectedPosition = if (index == null || index < 0) -1 else index
        extra = LazyFactory.create { LoggerFactory.getLogger(PickerAdapter::class.java) }
        // Scroll state is not restored until the adapter has items.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    /** constructor for emoji picking  */
    constructor(context: Context, emojiPickerItems: z_2, onHeaderIconClicked: (Int) -> Unit) : super() {
        kind = 1
        data = emojiPickerItems
        listener = onHeaderIconClicked
        extra = LayoutInflater.from(context)
        selectedPosition = 0
    }

    /** constructor for maneuver picking  */
    constructor(
        behavior: TurnByTurnRoutingBehavior,
        conversionUtils: UnitFormatter,
        tripData: TrackDirectionData
    ) : super() {
        kind = 2
        data = behavior
        listener = conversionUtils
        extra = tripData
        selectedPosition = 0
        // Ids are positions, as returned by getItemId.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return when (kind) {
            0 -> (data as IntArray).size
            1 -> (data as z_2).b!!.size
            else -> {
                // Only the first leg is listed.
                val tripLeg = (extra as TrackDirectionData).trip.legs.getOrNull(0)
                if (tripLeg == null) {
                    return 0
                }
                val maneuvers = tripLeg.getManeuvers()
                // Each row pairs a maneuver with the next one, so 5 maneuvers give 4 rows; fewer
                // than 2 give none.
                if (maneuvers != null && maneuvers.size > 1) {
                    maneuvers.size - 1
                } else {
                    0
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        if (kind == 2) {
            return position.toLong()
        }
        return super.getItemId(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            0 -> return ColorSwatchViewHolder(
                DataBindingUtil.inflate<IconVisibilityBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.selectable_color_swatch,
                    parent,
                    false
                ), ColorClickListener(this)
            )

            1 -> {
                val li = extra as LayoutInflater
                val view = li.inflate(R.layout.header_icon_holder, parent, false)
                return EmojiViewHolder(view)
            }

            else -> return ManeuverViewHolder(
                data as TurnByTurnRoutingBehavior,
                listener as UnitFormatter,
                DataBindingUtil.inflate<TrackDirectionBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.maneuver_item,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isChecked = position == selectedPosition
        when (kind) {
            0 -> {
                val color = (data as IntArray).get(position)
                val h = holder as ColorSwatchViewHolder
                h.selectedColor = color
                h.viewBinding.swatchImage.setImageTintList(ColorStateList.valueOf(color))
                h.viewBinding.setVisible(position == selectedPosition)
            }

            1 -> {
                val item = (data as z_2).b!!.get(position)
                val iv = ViewCompat.requireViewById<ImageView>(holder.itemView, R.id.emoji_picker_header_icon)
                iv.setImageDrawable(iv.context.getDrawable(item.iconResId))
                iv.isSelected = isChecked
                iv.contentDescription = item.category.description
                // The click reports the position captured at bind time.
                holder.itemView.setOnClickListener(View.OnClickListener { (listener as (Int) -> Unit)(position) })

                if (isChecked) {
                    // Posted so it runs after the current bind and layout pass.
                    iv.post(DispatchTask(iv, 9))
                }
                val ul = ViewCompat.requireViewById<View>(holder.itemView, R.id.emoji_picker_header_underline)
                ul.visibility = if (isChecked) View.VISIBLE else View.GONE
                ul.isSelected = isChecked
            }

            else -> {
                val h = holder as ManeuverViewHolder
                val tripData = extra as TrackDirectionData

                val tripLeg = tripData.trip.legs.getOrNull(0)
                if (tripLeg == null) {
                    return
                }
                val maneuvers = tripLeg.getManeuvers()
                val maneuver = maneuvers?.getOrNull(position)
                val nextManeuver = maneuvers?.getOrNull(position + 1)
                // Both maneuvers are needed for a row; the row count keeps position + 1 within the
                // list.
                if (maneuver == null || nextManeuver == null) {
                    return
                }
                val selectedPosition = this.selectedPosition
                val binding = h.viewBinding
                val manUtils = ManeuverContext(h.conversionUtils, maneuver, nextManeuver)
                binding.setItem(manUtils)

                // Highlight the selected maneuver
                val container = binding.container
                // The theme attribute is resolved to a resource id from the main activity's theme,
                // so that activity must exist at bind time.
                val background = if (position == selectedPosition) {
                    val typedValue = TypedValue()
                    MapApplication.getInstance()!!.getMainActivity().getTheme()
                        .resolveAttribute(
                            R.attr.translucentBackgroundColor,
                            typedValue,
                            true
                        )
                    typedValue.resourceId
                } else {
                    val typedValue = TypedValue()
                    MapApplication.getInstance()!!.getMainActivity().getTheme()
                        .resolveAttribute(android.R.attr.colorBackground, typedValue, true)
                    typedValue.resourceId
                }
                container.setBackgroundResource(background)
                container.setOnClickListener(
                    SwitchingClickListener(
                        10,
                        h, 
                        maneuver
                    )
                )

                // Fade maneuvers before the selected one
                val controlColorRes: Int = if (position < selectedPosition) {
                    val typedValue: TypedValue = TypedValue()
                    MapApplication.getInstance()!!.getMainActivity()
                        .getTheme()
                        .resolveAttribute(R.attr.controlColorInactive, typedValue, true)
                    typedValue.resourceId
                } else {
                    val typedValue: TypedValue? = TypedValue()
                    MapApplication.getInstance()!!.getMainActivity()
                        .getTheme()
                        .resolveAttribute(R.attr.colorOnBackground, typedValue, true)
                    typedValue!!.resourceId
                }
                val controlColor: Int =
                    h.itemView.getContext().getColor(controlColorRes!!)!!
                // Color the icon too
                binding.iconImage.setColorFilter(controlColor)
                binding.distanceText.setTextColor(controlColor)
                binding.instructionText.setTextColor(controlColor)
            }
        }
    }
}
