/*
 * Binds a turn-by-turn navigation panel to two variables: a DirectionsViewModel header model,
 * whose nine observable text and icon values feed labels and an icon, and a
 * TurnByTurnRoutingBehavior item model that receives button clicks. Setting either model marks a
 * dirty bit, and changes to an observed value arrive through j0, which marks the bit for that one
 * value. V snapshots and clears the bits, then rewrites only the views whose masks meet them. The
 * constructor ends with d0, whose 0x800 flag makes the first pass fill every view and attach four
 * click listeners that route through onCallbackClick to the item model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.l_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.l0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

import app.chat.ObservableValue;
import app.click.ClickHandler;
import app.click.ItemClickListener;
import app.maneuver.DirectionsViewModel;
import app.maneuver.TurnByTurnRoutingBehavior;

public final class RoutePanelBinding extends ItemListBindingBase implements ClickHandler {

  /**
   * Layout view ids mapped to slots 14 to 32 of the 33-slot array that the constructor reads.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.maneuver_panel, 14);
    sViewsWithIds.put(R.id.maneuver_container, 15);
    sViewsWithIds.put(R.id.next_mini_text, 16);
    sViewsWithIds.put(R.id.waypoint_info, 17);
    sViewsWithIds.put(R.id.waypoint_icon, 18);
    sViewsWithIds.put(R.id.waypoint_distance, 19);
    sViewsWithIds.put(R.id.waypoint_name, 20);
    sViewsWithIds.put(R.id.steps_view, 21);
    sViewsWithIds.put(R.id.steps_handle, 22);
    sViewsWithIds.put(R.id.maneuver_list, 23);
    sViewsWithIds.put(R.id.details_drawer, 24);
    sViewsWithIds.put(R.id.details_drawer_layout, 25);
    sViewsWithIds.put(R.id.route_details, 26);
    sViewsWithIds.put(R.id.details_drawer_below_fold_layout, 27);
    sViewsWithIds.put(R.id.waypoint_fab, 28);
    sViewsWithIds.put(R.id.layers_fab, 29);
    sViewsWithIds.put(R.id.waypoint_added_notification, 30);
    sViewsWithIds.put(R.id.waypoint_undo_button, 31);
    sViewsWithIds.put(R.id.fab_guideline, 32);
  }

  /* dirty flags:
     0x1 routeNotesText, 0x2 routeTitleText, 0x4 iconResource, 0x8 subtitleText, 0x10 routeSubtitleText,
     0x20 titleText, 0x40 routeDistanceText, 0x80 maneuverText, 0x100 routeDurationText,
     0x200 itemModel, 0x400 headerModel, 0x800 initial binding */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * These nine views come from slots 4 to 12 of the bindings array, and the constructor clears
   * each one's tag after storing it.
   */
  public final com.google.android.material.textview.MaterialTextView mManeuverText;
  public final com.google.android.material.button.MaterialButton mLayersButton;
  public final com.google.android.material.button.MaterialButton mDetailsButton;
  public final com.google.android.material.button.MaterialButton mWaypointButton;
  public final com.google.android.material.textview.MaterialTextView mRouteTitle;
  public final com.google.android.material.textview.MaterialTextView mRouteSubtitle;
  public final com.google.android.material.textview.MaterialTextView mRouteDistance;
  public final com.google.android.material.textview.MaterialTextView mRouteDuration;
  public final com.google.android.material.textview.MaterialTextView mRouteNotes;
  // listeners
  public final app.click.ItemClickListener mCallback1;
  public final app.click.ItemClickListener mCallback2;
  public final app.click.ItemClickListener mCallback3;
  public final app.click.ItemClickListener mCallback4;

  public RoutePanelBinding(View root) {
    // The 33 slots cover index 0 for the root ConstraintLayout, 1 to 13 for views bound here or in
    // the base class, and 14 to 32 for the ids in sViewsWithIds.
    this(root, l_2.h0(root, 33, null, sViewsWithIds));
  }

  private RoutePanelBinding(View root, Object[] bindings) {
    // The base class receives sixteen views plus one null, in its declared parameter order, taken
    // from both the low slots (1, 2, 3, 13, 16) and the id-mapped slots; a layout change must keep
    // these indices in step.
    super(null, root
        , (MaterialCardView) bindings[24]
        , (LinearLayout) bindings[27]
        , (LinearLayout) bindings[25]
        , null
        , (FloatingActionButton) bindings[29]
        , (RelativeLayout) bindings[15]
        , (RecyclerView) bindings[23]
        , (MaterialTextView) bindings[2]
        , (ImageView) bindings[1]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[16]
        , (FloatingActionButton) bindings[13]
        , (FrameLayout) bindings[22]
        , (MaterialCardView) bindings[21]
        , (CardView) bindings[30]
        , (FloatingActionButton) bindings[28]
        , (MaterialButton) bindings[31]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mManeuverText = (com.google.android.material.textview.MaterialTextView) bindings[10];
    this.mManeuverText.setTag(null);
    this.mLayersButton = (com.google.android.material.button.MaterialButton) bindings[11];
    this.mLayersButton.setTag(null);
    this.mDetailsButton = (com.google.android.material.button.MaterialButton) bindings[12];
    this.mDetailsButton.setTag(null);
    this.mWaypointButton = (com.google.android.material.button.MaterialButton) bindings[4];
    this.mWaypointButton.setTag(null);
    this.mRouteTitle = (com.google.android.material.textview.MaterialTextView) bindings[5];
    this.mRouteTitle.setTag(null);
    this.mRouteSubtitle = (com.google.android.material.textview.MaterialTextView) bindings[6];
    this.mRouteSubtitle.setTag(null);
    this.mRouteDistance = (com.google.android.material.textview.MaterialTextView) bindings[7];
    this.mRouteDistance.setTag(null);
    this.mRouteDuration = (com.google.android.material.textview.MaterialTextView) bindings[8];
    this.mRouteDuration.setTag(null);
    this.mRouteNotes = (com.google.android.material.textview.MaterialTextView) bindings[9];
    this.mRouteNotes.setTag(null);
    // Base-class views that V writes to also have their tags cleared.
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.subtitleText.setTag(null);
    this.menuFab.setTag(null);
    q0(root);
    // Each listener gets this handler and an index that matches a case in onCallbackClick. V
    // attaches mCallback1 to the layers button (2, hideSteps), mCallback4 to details (3,
    // showSteps), mCallback2 to the waypoint button (1, stopNavigation) and mCallback3 to menuFab
    // (4, toggleHeadingMode).
    mCallback1 = new app.click.ItemClickListener(this, 2);
    mCallback2 = new app.click.ItemClickListener(this, 1);
    mCallback3 = new app.click.ItemClickListener(this, 4);
    mCallback4 = new app.click.ItemClickListener(this, 3);
    // d0 replaces the all-ones starting flags with 0x800, a bit that every view mask in V
    // includes, so the first pass binds every view and attaches the listeners.
    d0();
  }

  @Override
  public final void V() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a change that arrives while views are being updated
    // sets a fresh bit for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    DirectionsViewModel headerModel = this.mHeaderModel;
    String routeSubtitle;
    String title;
    String routeDistance;
    String routeDuration;
    String routeTitle;
    int iconResource;
    String maneuver;
    String subtitle;
    String routeNotes;

    // 0xdff covers every known bit except 0x200, the item model, so setting only the item model
    // reads no header values; clicks fetch the item model themselves.
    if ((dirtyFlags & 0xdffL) != 0L) {
        // Each value's mask combines its own bit with 0x400 for a new header model and 0x800 for
        // the first pass, so here 0xc01 = 0x1 | 0x400 | 0x800.
        if ((dirtyFlags & 0xc01L) != 0L) {
            ObservableValue routeNotesData;
            if (headerModel != null) {
                routeNotesData = headerModel.routeNotesText;
            } else {
                routeNotesData = null;
            }
            // The first argument is the local field id that j0 switches on, and the call is made
            // even when the data is null, as it is when there is no header model.
            s0(0, routeNotesData);
            if (routeNotesData != null) {
                routeNotes = (String) routeNotesData.getValue();
            } else {
                routeNotes = null;
            }
        } else {
            routeNotes = null;
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            ObservableValue routeTitleData;
            if (headerModel != null) {
                routeTitleData = headerModel.routeTitleText;
            } else {
                routeTitleData = null;
            }
            s0(1, routeTitleData);
            if (routeTitleData != null) {
                routeTitle = (String) routeTitleData.getValue();
            } else {
                routeTitle = null;
            }
        } else {
            routeTitle = null;
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            ObservableValue iconResourceData;
            if (headerModel != null) {
                iconResourceData = headerModel.iconResource;
            } else {
                iconResourceData = null;
            }
            s0(2, iconResourceData);
            Integer iconResourceValue;
            if (iconResourceData != null) {
                iconResourceValue = (Integer) iconResourceData.getValue();
            } else {
                iconResourceValue = null;
            }
            // A missing model, a missing observable or a null value each give resource 0.
            if (iconResourceValue != null) {
                iconResource = iconResourceValue;
            } else {
                iconResource = 0;
            }
        } else {
            iconResource = 0;
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            ObservableValue subtitleData;
            if (headerModel != null) {
                subtitleData = headerModel.subtitleText;
            } else {
                subtitleData = null;
            }
            s0(3, subtitleData);
            if (subtitleData != null) {
                subtitle = (String) subtitleData.getValue();
            } else {
                subtitle = null;
            }
        } else {
            subtitle = null;
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            l0_2 routeSubtitleData;
            if (headerModel != null) {
                routeSubtitleData = headerModel.routeSubtitleText;
            } else {
                routeSubtitleData = null;
            }
            s0(4, routeSubtitleData);
            if (routeSubtitleData != null) {
                routeSubtitle = (String) routeSubtitleData.getValue();
            } else {
                routeSubtitle = null;
            }
        } else {
            routeSubtitle = null;
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            ObservableValue titleData;
            if (headerModel != null) {
                titleData = headerModel.titleText;
            } else {
                titleData = null;
            }
            s0(5, titleData);
            if (titleData != null) {
                title = (String) titleData.getValue();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            ObservableValue routeDistanceData;
            if (headerModel != null) {
                routeDistanceData = headerModel.routeDistanceText;
            } else {
                routeDistanceData = null;
            }
            s0(6, routeDistanceData);
            if (routeDistanceData != null) {
                routeDistance = (String) routeDistanceData.getValue();
            } else {
                routeDistance = null;
            }
        } else {
            routeDistance = null;
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            l0_2 maneuverData;
            if (headerModel != null) {
                maneuverData = headerModel.maneuverText;
            } else {
                maneuverData = null;
            }
            s0(7, maneuverData);
            if (maneuverData != null) {
                maneuver = (String) maneuverData.getValue();
            } else {
                maneuver = null;
            }
        } else {
            maneuver = null;
        }
        // 0xd00 = 0x100 (duration) | 0x400 | 0x800; a duration change alone sets 0x100, so only
        // this value is re-read and only mRouteDuration is rewritten.
        if ((dirtyFlags & 0xd00L) != 0L) {
            l0_2 routeDurationData;
            if (headerModel != null) {
                routeDurationData = headerModel.routeDurationText;
            } else {
                routeDurationData = null;
            }
            s0(8, routeDurationData);
            if (routeDurationData != null) {
                routeDuration = (String) routeDurationData.getValue();
            } else {
                routeDuration = null;
            }
        } else {
            routeDuration = null;
        }
    } else {
        // With no relevant bit set every local stays null or 0, but the view writes below are
        // guarded by masks inside 0xdff, so none of them runs.
        routeTitle = null;
        iconResource = 0;
        maneuver = null;
        routeDuration = null;
        routeNotes = null;
        routeSubtitle = null;
        title = null;
        routeDistance = null;
        subtitle = null;
    }
    if ((dirtyFlags & 0xc80L) != 0L) {
        q1_2.N(this.mManeuverText, maneuver);
    }
    // Listeners are attached only when 0x800 is set, on the first pass or after d0; a new item
    // model needs no reattaching because clicks read it at click time.
    if ((dirtyFlags & 0x800L) != 0L) {
        this.mLayersButton.setOnClickListener(mCallback1);
        this.mDetailsButton.setOnClickListener(mCallback4);
        this.mWaypointButton.setOnClickListener(mCallback2);
        this.menuFab.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xc02L) != 0L) {
        q1_2.N(this.mRouteTitle, routeTitle);
    }
    if ((dirtyFlags & 0xc10L) != 0L) {
        q1_2.N(this.mRouteSubtitle, routeSubtitle);
    }
    if ((dirtyFlags & 0xc40L) != 0L) {
        q1_2.N(this.mRouteDistance, routeDistance);
    }
    if ((dirtyFlags & 0xd00L) != 0L) {
        q1_2.N(this.mRouteDuration, routeDuration);
    }
    if ((dirtyFlags & 0xc01L) != 0L) {
        q1_2.N(this.mRouteNotes, routeNotes);
    }
    if ((dirtyFlags & 0xc20L) != 0L) {
        q1_2.N(this.titleText, title);
    }
    // Runs for an icon change, a new header model or the first pass; a missing value arrives here
    // as 0.
    if ((dirtyFlags & 0xc04L) != 0L) {
        this.iconImage.setImageResource(iconResource);
    }
    if ((dirtyFlags & 0xc08L) != 0L) {
        q1_2.N(this.subtitleText, subtitle);
    }
  }

    @Override
    public final void onCallbackClick(int _callbackIndex) {
        switch(_callbackIndex) {
            case 2: {
                final app.maneuver.TurnByTurnRoutingBehavior itemModel = mItemModel;
                if (itemModel != null) {
                    itemModel.hideSteps();
                }
                break;
            }
            case 1: {
                final app.maneuver.TurnByTurnRoutingBehavior itemModel = mItemModel;
                if (itemModel != null) {
                    itemModel.stopNavigation();
                }
                break;
            }
            case 4: {
                final app.maneuver.TurnByTurnRoutingBehavior itemModel = mItemModel;
                if (itemModel != null) {
                    itemModel.toggleHeadingMode();
                }
                break;
            }
            case 3: {
                final app.maneuver.TurnByTurnRoutingBehavior itemModel = mItemModel;
                if (itemModel != null) {
                    itemModel.showSteps();
                }
                break;
            }
        }
    }

    @Override
    public final boolean a0() {
        // Any set bit, including 0x200 from the item model alone, reports pending work even though
        // V writes no view for that bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        n0();
    }

    @Override
    public final boolean j0(int localFieldId, int fieldId, Object object) {
        // Local field ids 0 to 8 match the ids V passes to s0, and each handler sets bit 1 << id;
        // for example, id 6 sets 0x40 for routeDistanceText. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderModelRouteNotesText((j0_2) object, fieldId);
            case 1 :
                return onChangeHeaderModelRouteTitleText((j0_2) object, fieldId);
            case 2 :
                return onChangeHeaderModelIconResource((j0_2) object, fieldId);
            case 3 :
                return onChangeHeaderModelSubtitleText((j0_2) object, fieldId);
            case 4 :
                return onChangeHeaderModelRouteSubtitleText((j0_2) object, fieldId);
            case 5 :
                return onChangeHeaderModelTitleText((j0_2) object, fieldId);
            case 6 :
                return onChangeHeaderModelRouteDistanceText((j0_2) object, fieldId);
            case 7 :
                return onChangeHeaderModelManeuverText((j0_2) object, fieldId);
            case 8 :
                return onChangeHeaderModelRouteDurationText((j0_2) object, fieldId);
        }
        return false;
    }
    /**
     * All nine handlers below follow this pattern and differ only in the bit they set.
     */
    private boolean onChangeHeaderModelRouteNotesText(j0_2 routeNotesText, int fieldId) {
        // Only fieldId 0 counts as a change of the value itself; other ids return false and leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModelRouteTitleText(j0_2 routeTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModelIconResource(j0_2 iconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModelSubtitleText(j0_2 subtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModelRouteSubtitleText(j0_2 routeSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModelTitleText(j0_2 titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModelRouteDistanceText(j0_2 routeDistanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModelManeuverText(j0_2 maneuverText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModelRouteDurationText(j0_2 routeDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean r0(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItemModel((app.maneuver.TurnByTurnRoutingBehavior) variable);
        }
        else if (41 == variableId) {
            setHeaderModel((app.maneuver.DirectionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItemModel(app.maneuver.TurnByTurnRoutingBehavior ItemModel) {
        // Only bit 0x200 is set, and V's 0xdff mask excludes it, so no view is rewritten; the new
        // model is used when a button is clicked.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        I(4);
        n0();
    }

    @Override
    public final void setHeaderModel(app.maneuver.DirectionsViewModel HeaderModel) {
        // Bit 0x400 is in every header value mask, so the next V re-reads all nine values from the
        // new model, or clears them if the model is null.
        this.mHeaderModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        I(41);
        n0();
    }
}
