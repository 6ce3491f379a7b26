/*
 * Binds a turn-by-turn panel to two variables: a DirectionsViewModel whose nine observable values
 * feed text views and an icon, and a TurnByTurnRoutingBehavior that receives button clicks.
 * Setters and the j0 change handlers OR bits into dirtyFlags; V swaps the flags out and rewrites
 * only the views whose bits are set. Bits 0x1 to 0x100 track the nine observables in slot order 0
 * to 8, 0x200 the item model, 0x400 the header model and 0x800 a full refresh that also attaches
 * the click listeners. The constructor wires the views, creates four ItemClickListeners keyed 1 to
 * 4 and calls d0 for the first full pass.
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
import androidx.constraintlayout.widget.Guideline;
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

import app.click.ClickHandler;
import app.click.ItemClickListener;
import app.chat.ObservableValue;
import app.maneuver.DirectionsViewModel;
import app.maneuver.TurnByTurnRoutingBehavior;

public final class ManeuverPanelBinding extends ItemListBindingBase implements ClickHandler {
  /**
   * Maps layout ids to slots 14 to 32 of the bindings array; slots 0 to 13 are not listed here and
   * are read by index in the constructor.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.maneuver_panel, 14);
    VIEW_IDS.put(R.id.maneuver_container, 15);
    VIEW_IDS.put(R.id.next_mini_text, 16);
    VIEW_IDS.put(R.id.waypoint_info, 17);
    VIEW_IDS.put(R.id.waypoint_icon, 18);
    VIEW_IDS.put(R.id.waypoint_distance, 19);
    VIEW_IDS.put(R.id.waypoint_name, 20);
    VIEW_IDS.put(R.id.steps_view, 21);
    VIEW_IDS.put(R.id.steps_handle, 22);
    VIEW_IDS.put(R.id.maneuver_list, 23);
    VIEW_IDS.put(R.id.details_drawer, 24);
    VIEW_IDS.put(R.id.details_drawer_layout, 25);
    VIEW_IDS.put(R.id.route_details, 26);
    VIEW_IDS.put(R.id.details_drawer_below_fold_layout, 27);
    VIEW_IDS.put(R.id.waypoint_fab, 28);
    VIEW_IDS.put(R.id.layers_fab, 29);
    VIEW_IDS.put(R.id.waypoint_added_notification, 30);
    VIEW_IDS.put(R.id.waypoint_undo_button, 31);
    VIEW_IDS.put(R.id.fab_guideline, 32);
  }

  public final MaterialButton backButton;

  public final ItemClickListener backClickListener;

  public final MaterialButton closeButton;

  public final ItemClickListener closeClickListener;

  public final ItemClickListener fabClickListener;

  public final MaterialTextView iconText;

  public final MaterialTextView detailText;

  public final MaterialTextView distanceText;

  public final ItemClickListener nextClickListener;

  public final MaterialTextView titleText2;

  public final MaterialTextView instructionText;

  public final MaterialTextView nameText;

  /**
   * Starts as -1 but the constructor's d0 call replaces it with 0x800, so the first V pass sees
   * only the full-refresh bit, which every view mask in V contains.
   */
  public long dirtyFlags = -1L;

  public ManeuverPanelBinding(View root) {
    this(root, l_2.h0(root, 33, null, VIEW_IDS));
  }

  private ManeuverPanelBinding(View root, Object[] bindings) {
    // Superclass views come from both ranges: slots 1, 2, 3, 12 and 13 are unlisted while 15, 16,
    // 21 to 25 and 27 to 31 come from VIEW_IDS, so renumbering either range shifts what the
    // superclass receives.
    super(null, root, (MaterialCardView) bindings[24], (LinearLayout) bindings[27], (LinearLayout) bindings[25], (MaterialButton) bindings[12], (FloatingActionButton) bindings[29], (RelativeLayout) bindings[15], (RecyclerView) bindings[23], (MaterialTextView) bindings[2], (ImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[16], (FloatingActionButton) bindings[13], (FrameLayout) bindings[22], (MaterialCardView) bindings[21], (CardView) bindings[30], (FloatingActionButton) bindings[28], (MaterialButton) bindings[31]);
    Guideline fabGuideline = (Guideline) bindings[32];
    MaterialCardView maneuverPanel = (MaterialCardView) bindings[14];
    LinearLayout routeDetails = (LinearLayout) bindings[26];
    MaterialTextView waypointDistance = (MaterialTextView) bindings[19];
    ImageView waypointIcon = (ImageView) bindings[18];
    LinearLayout waypointInfo = (LinearLayout) bindings[17];
    MaterialTextView waypointName = (MaterialTextView) bindings[20];
    this.btnClearWaypoints.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slots 4 to 11 fill this class's own final fields; V, not these names, decides which value
    // each view shows.
    this.titleText2 = (MaterialTextView) bindings[10];
    this.titleText2.setTag(null);
    this.backButton = (MaterialButton) bindings[11];
    this.backButton.setTag(null);
    this.closeButton = (MaterialButton) bindings[4];
    this.closeButton.setTag(null);
    this.distanceText = (MaterialTextView) bindings[5];
    this.distanceText.setTag(null);
    this.nameText = (MaterialTextView) bindings[6];
    this.nameText.setTag(null);
    this.instructionText = (MaterialTextView) bindings[7];
    this.instructionText.setTag(null);
    this.detailText = (MaterialTextView) bindings[8];
    this.detailText.setTag(null);
    this.iconText = (MaterialTextView) bindings[9];
    this.iconText.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.subtitleText.setTag(null);
    this.addMapFab.setTag(null);
    q0(root);

    // Each listener carries an id that onClick switches on: 1 hideSteps, 2 stopNavigation, 3
    // showSteps, 4 toggleHeadingMode, each on the current item model.
    this.nextClickListener = new ItemClickListener(this, 2);
    this.backClickListener = new ItemClickListener(this, 1);
    this.closeClickListener = new ItemClickListener(this, 4);
    this.fabClickListener = new ItemClickListener(this, 3);
    // Sets dirtyFlags to 0x800 so the first pass writes every view and attaches the listeners.
    d0();
  }

  /**
   * Applies pending changes: each of the nine header observables is re-read only when its own bit,
   * a new header model (0x400) or a full refresh (0x800) is set, then written to its view under
   * the same mask.
   */
  @Override
  public final void V() {
    long dirtyFlags;
    // Flags are taken and zeroed under the lock so bits set by a concurrent change land in the
    // next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Read once into a local so every observable in this pass comes from the same header model
    // even if setHeaderModel runs meanwhile.
    DirectionsViewModel headerModel = this.headerModel;
    String timeLiveTextValue;
    String distanceLiveTextValue;
    int iconResourceValue;
    String subtitleTextValue;
    String instructionValue;
    String titleLiveTextValue;
    String labelLiveTextValue;
    String timeValue;
    String distanceValue;

    // 0xdff is bits 0x1 to 0x100 plus 0x400 and 0x800; it leaves out 0x200, so a pass caused only
    // by setItemModel skips every read.
    if ((dirtyFlags & 0xdffL) != 0L) {
      // Example: 0xc01 = 0x800 | 0x400 | 0x1, so timeLiveText is re-read after its own change, a
      // new header model or a full refresh; a null header model or observable yields null text.
      if ((dirtyFlags & 0xc01L) != 0L) {
        ObservableValue timeLiveText = headerModel != null ? headerModel.timeLiveText : null;
        // Slot 0 here matches localFieldId 0 in j0, which marks bit 0x1; each block below uses the
        // slot equal to its bit's position.
        s0(0, timeLiveText);
        timeLiveTextValue = timeLiveText != null ? (String) timeLiveText.getValue() : null;
      } else {
        timeLiveTextValue = null;
      }
      if ((dirtyFlags & 0xc02L) != 0L) {
        ObservableValue distanceLiveText = headerModel != null ? headerModel.distanceLiveText : null;
        s0(1, distanceLiveText);
        distanceLiveTextValue = distanceLiveText != null ? (String) distanceLiveText.getValue() : null;
      } else {
        distanceLiveTextValue = null;
      }
      if ((dirtyFlags & 0xc04L) != 0L) {
        ObservableValue iconResource = headerModel != null ? headerModel.iconResource : null;
        s0(2, iconResource);
        Integer iconResourceBoxed = iconResource != null ? (Integer) iconResource.getValue() : null;
        // A missing header model, observable or value falls back to 0 before unboxing, so no
        // NullPointerException arises from a null Integer.
        iconResourceValue = iconResourceBoxed != null ? iconResourceBoxed : 0;
      } else {
        iconResourceValue = 0;
      }
      if ((dirtyFlags & 0xc08L) != 0L) {
        ObservableValue subtitleText = headerModel != null ? headerModel.subtitleText : null;
        s0(3, subtitleText);
        subtitleTextValue = subtitleText != null ? (String) subtitleText.getValue() : null;
      } else {
        subtitleTextValue = null;
      }
      if ((dirtyFlags & 0xc10L) != 0L) {
        l0_2 instruction = headerModel != null ? headerModel.instruction : null;
        s0(4, instruction);
        instructionValue = instruction != null ? (String) instruction.getValue() : null;
      } else {
        instructionValue = null;
      }
      if ((dirtyFlags & 0xc20L) != 0L) {
        ObservableValue titleLiveText = headerModel != null ? headerModel.titleLiveText : null;
        s0(5, titleLiveText);
        titleLiveTextValue = titleLiveText != null ? (String) titleLiveText.getValue() : null;
      } else {
        titleLiveTextValue = null;
      }
      if ((dirtyFlags & 0xc40L) != 0L) {
        ObservableValue labelLiveText = headerModel != null ? headerModel.labelLiveText : null;
        s0(6, labelLiveText);
        labelLiveTextValue = labelLiveText != null ? (String) labelLiveText.getValue() : null;
      } else {
        labelLiveTextValue = null;
      }
      if ((dirtyFlags & 0xc80L) != 0L) {
        l0_2 time = headerModel != null ? headerModel.time : null;
        s0(7, time);
        timeValue = time != null ? (String) time.getValue() : null;
      } else {
        timeValue = null;
      }
      // Distance uses 0xd00 (0x800 | 0x400 | 0x100) because its bit 0x100 sits above the 0xc00
      // base.
      if ((dirtyFlags & 0xd00L) != 0L) {
        l0_2 distance = headerModel != null ? headerModel.distance : null;
        s0(8, distance);
        distanceValue = distance != null ? (String) distance.getValue() : null;
      } else {
        distanceValue = null;
      }
    } else {
      // Reached when only 0x200 or no bit is set; these defaults are never written because every
      // view write below needs a mask bit outside 0x200.
      timeLiveTextValue = null;
      distanceLiveTextValue = null;
      iconResourceValue = 0;
      subtitleTextValue = null;
      instructionValue = null;
      titleLiveTextValue = null;
      labelLiveTextValue = null;
      timeValue = null;
      distanceValue = null;
    }

    // Listeners are final and carry no data, so they are attached only on a full refresh.
    // Pairings: btnClearWaypoints gets id 3, backButton id 2, closeButton id 1 and addMapFab id 4.
    if ((dirtyFlags & 0x800L) != 0L) {
      this.btnClearWaypoints.setOnClickListener(this.fabClickListener);
      this.backButton.setOnClickListener(this.nextClickListener);
      this.closeButton.setOnClickListener(this.backClickListener);
      this.addMapFab.setOnClickListener(this.closeClickListener);
    }
    // Views receive values as follows: titleText2 time, distanceText distanceLiveText, nameText
    // instruction, instructionText labelLiveText, detailText distance, iconText timeLiveText,
    // titleText titleLiveText, subtitleText subtitleText, iconImage iconResource.
    if ((dirtyFlags & 0xc80L) != 0L) {
      q1_2.N(this.titleText2, timeValue);
    }
    if ((dirtyFlags & 0xc02L) != 0L) {
      q1_2.N(this.distanceText, distanceLiveTextValue);
    }
    if ((dirtyFlags & 0xc10L) != 0L) {
      q1_2.N(this.nameText, instructionValue);
    }
    if ((dirtyFlags & 0xc40L) != 0L) {
      q1_2.N(this.instructionText, labelLiveTextValue);
    }
    if ((dirtyFlags & 0xd00L) != 0L) {
      q1_2.N(this.detailText, distanceValue);
    }
    if ((dirtyFlags & 0xc01L) != 0L) {
      q1_2.N(this.iconText, timeLiveTextValue);
    }
    if ((dirtyFlags & 0xc20L) != 0L) {
      q1_2.N(this.titleText, titleLiveTextValue);
    }
    if ((dirtyFlags & 0xc04L) != 0L) {
      this.iconImage.setImageResource(iconResourceValue);
    }
    if ((dirtyFlags & 0xc08L) != 0L) {
      q1_2.N(this.subtitleText, subtitleTextValue);
    }
  }

  /**
   * True while any bit remains set, including the item-model bit 0x200 that no view write in V
   * depends on.
   */
  @Override
  public final boolean a0() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void d0() {
    synchronized (this) {
        dirtyFlags = 0x800L;
    }
    n0();
  }

  /**
   * localFieldId is the slot number V gives with each observable, 0 to 8, and is routed to a
   * handler that sets bit 1 << slot, e.g. slot 4 (instruction) sets 0x10. Unknown slots return
   * false.
   */
  @Override
  public final boolean j0(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        case 0 :
            return onChangeHeaderModelTimeLiveText(
                (j0_2) object, fieldId);
        case 1 :
            return onChangeHeaderModelDistanceLiveText(
                (j0_2) object, fieldId);
        case 2 :
            return onChangeHeaderModelIconResource(
                (j0_2) object, fieldId);
        case 3 :
            return onChangeHeaderModelSubtitleText(
                (j0_2) object, fieldId);
        case 4 :
            return onChangeHeaderModelInstruction(
                (j0_2) object, fieldId);
        case 5 :
            return onChangeHeaderModelTitleLiveText(
                (j0_2) object, fieldId);
        case 6 :
            return onChangeHeaderModelLabelLiveText(
                (j0_2) object, fieldId);
        case 7 :
            return onChangeHeaderModelTime(
                (j0_2) object, fieldId);
        case 8 :
            return onChangeHeaderModelDistance(
                (j0_2) object, fieldId);
        default :
            return false;
    }
  }

  /**
   * Only fieldId 0 marks the observable dirty and returns true; any other fieldId returns false.
   * The eight handlers below follow the same rule with their own bit.
   */
  private boolean onChangeHeaderModelTimeLiveText(j0_2 HeaderModelTimeLiveText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelDistanceLiveText(j0_2 HeaderModelDistanceLiveText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelIconResource(j0_2 HeaderModelIconResource, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelSubtitleText(j0_2 HeaderModelSubtitleText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelInstruction(j0_2 HeaderModelInstruction,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelTitleLiveText(j0_2 HeaderModelTitleLiveText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelLabelLiveText(j0_2 HeaderModelLabelLiveText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelTime(j0_2 HeaderModelTime, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelDistance(j0_2 HeaderModelDistance, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Variable id 4 sets the item model and 41 the header model, the same ids the setters pass to I;
   * any other id returns false.
   */
  @Override
  public final boolean r0(int variableId, Object variable) {
      boolean variableSet = true;
      if (4 == variableId) {
          setItemModel((TurnByTurnRoutingBehavior) variable);
      }
      else if (41 == variableId) {
          setHeaderModel((DirectionsViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  /**
   * Sets bit 0x200; no view mask in V includes it, so the new model only affects later clicks
   * through onClick.
   */
  @Override
  public final void setItemModel(TurnByTurnRoutingBehavior ItemModel) {
    this.itemModel = ItemModel;
    synchronized(this) {
        dirtyFlags |= 0x200L;
    }
    I(4);
    n0();
  }

  /**
   * Sets bit 0x400, which every header-value mask includes, so the next V re-reads all nine
   * observables from the new model.
   */
  @Override
  public final void setHeaderModel(DirectionsViewModel HeaderModel) {
    this.headerModel = HeaderModel;
    synchronized(this) {
        dirtyFlags |= 0x400L;
    }
    I(41);
    n0();
  }

  /**
   * Reads itemModel at click time and does nothing while it is null, so clicks before setItemModel
   * are dropped.
   */
  @Override
  public final void onClick(int clickedButton) {
    switch(clickedButton) {
      case 2: {

        TurnByTurnRoutingBehavior itemModel = this.itemModel;
      if (itemModel != null) {
        itemModel.stopNavigation();
        }
        break;
      }
      case 1: {

        TurnByTurnRoutingBehavior itemModel = this.itemModel;
      if (itemModel != null) {
        itemModel.hideSteps();
        }
        break;
      }
      case 4: {

        TurnByTurnRoutingBehavior itemModel = this.itemModel;
      if (itemModel != null) {
        itemModel.toggleHeadingMode();
        }
        break;
      }
      case 3: {

        TurnByTurnRoutingBehavior itemModel = this.itemModel;
      if (itemModel != null) {
        itemModel.showSteps();
        }
        break;
      }
    }
  }

}
