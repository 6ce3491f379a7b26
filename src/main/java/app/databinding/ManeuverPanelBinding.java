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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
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

/**
 * Bit layout of dirtyFlags: 0x1 to 0x100 mark the nine observed header fields, each as 1 <<
 * localFieldId. 0x200 is the item model, 0x400 the header model, and 0x800 the full first pass.
 */
public final class ManeuverPanelBinding extends ItemListBindingBase implements ClickHandler {
  /**
   * Maps views with no binding expression to their slots, 14 to 32, in the bindings array. Slots 0
   * to 13 are the views the constructor tags.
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
   * Starts with every bit set, but the constructor's d0 call replaces this with 0x800 before any
   * rebind.
   */
  public long dirtyFlags = -1L;

  public ManeuverPanelBinding(View root) {
    // 33 is one more than the highest slot in VIEW_IDS, which is 32. Adding a slot means raising
    // this count.
    this(root, ViewDataBinding.mapBindings(null, root, 33, null, VIEW_IDS));
  }

  private ManeuverPanelBinding(View root, Object[] bindings) {
    // Each cast must match the view type at that slot, or construction throws ClassCastException.
    super(null, root, (MaterialCardView) bindings[24], (LinearLayout) bindings[27], (LinearLayout) bindings[25], (MaterialButton) bindings[12], (FloatingActionButton) bindings[29], (RelativeLayout) bindings[15], (RecyclerView) bindings[23], (MaterialTextView) bindings[2], (ImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[16], (FloatingActionButton) bindings[13], (FrameLayout) bindings[22], (MaterialCardView) bindings[21], (CardView) bindings[30], (FloatingActionButton) bindings[28], (MaterialButton) bindings[31]);
    Guideline fabGuideline = (Guideline) bindings[32];
    MaterialCardView maneuverPanel = (MaterialCardView) bindings[14];
    LinearLayout routeDetails = (LinearLayout) bindings[26];
    MaterialTextView waypointDistance = (MaterialTextView) bindings[19];
    ImageView waypointIcon = (ImageView) bindings[18];
    LinearLayout waypointInfo = (LinearLayout) bindings[17];
    MaterialTextView waypointName = (MaterialTextView) bindings[20];
    this.primaryButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    this.menuFab.setTag(null);
    setRootTag(root);

    // The ids 1 to 4 given here are the cases onClick switches on, so the two must stay in step.
    this.nextClickListener = new ItemClickListener(this, 2);
    this.backClickListener = new ItemClickListener(this, 1);
    this.closeClickListener = new ItemClickListener(this, 4);
    this.fabClickListener = new ItemClickListener(this, 3);
    // Sets dirtyFlags to 0x800, so the first rebind installs the click listeners and fills every
    // text.
    invalidateAll();
  }

  /**
   * Rebinds only the views whose bits are set.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock. A change that arrives while views are being filled sets
    // its bit again and is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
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

    // 0xdff is the nine field bits (0x1ff) plus 0x400 and 0x800. 0x200 is left out, so a new item
    // model alone reads no header values.
    if ((dirtyFlags & 0xdffL) != 0L) {
      // Each mask is one field bit plus 0x400 and 0x800, e.g. 0xc01 = 0x800 | 0x400 | 0x1. A new
      // header model or the first pass therefore refreshes every field.
      if ((dirtyFlags & 0xc01L) != 0L) {
        // A null header model or field yields null here, and that null is what reaches the view.
        ObservableValue timeLiveText = headerModel != null ? headerModel.timeLiveText : null;
        updateLiveDataRegistration(0, timeLiveText);
        timeLiveTextValue = timeLiveText != null ? (String) timeLiveText.getValue() : null;
      } else {
        timeLiveTextValue = null;
      }
      if ((dirtyFlags & 0xc02L) != 0L) {
        ObservableValue distanceLiveText = headerModel != null ? headerModel.distanceLiveText : null;
        updateLiveDataRegistration(1, distanceLiveText);
        distanceLiveTextValue = distanceLiveText != null ? (String) distanceLiveText.getValue() : null;
      } else {
        distanceLiveTextValue = null;
      }
      if ((dirtyFlags & 0xc04L) != 0L) {
        ObservableValue iconResource = headerModel != null ? headerModel.iconResource : null;
        updateLiveDataRegistration(2, iconResource);
        Integer iconResourceBoxed = iconResource != null ? (Integer) iconResource.getValue() : null;
        // Falls back to 0 when the model, the field or the stored value is null, since an int
        // cannot hold null.
        iconResourceValue = iconResourceBoxed != null ? iconResourceBoxed : 0;
      } else {
        iconResourceValue = 0;
      }
      if ((dirtyFlags & 0xc08L) != 0L) {
        ObservableValue subtitleText = headerModel != null ? headerModel.subtitleText : null;
        updateLiveDataRegistration(3, subtitleText);
        subtitleTextValue = subtitleText != null ? (String) subtitleText.getValue() : null;
      } else {
        subtitleTextValue = null;
      }
      if ((dirtyFlags & 0xc10L) != 0L) {
        MutableLiveData instruction = headerModel != null ? headerModel.instruction : null;
        updateLiveDataRegistration(4, instruction);
        instructionValue = instruction != null ? (String) instruction.getValue() : null;
      } else {
        instructionValue = null;
      }
      if ((dirtyFlags & 0xc20L) != 0L) {
        ObservableValue titleLiveText = headerModel != null ? headerModel.titleLiveText : null;
        updateLiveDataRegistration(5, titleLiveText);
        titleLiveTextValue = titleLiveText != null ? (String) titleLiveText.getValue() : null;
      } else {
        titleLiveTextValue = null;
      }
      if ((dirtyFlags & 0xc40L) != 0L) {
        ObservableValue labelLiveText = headerModel != null ? headerModel.labelLiveText : null;
        updateLiveDataRegistration(6, labelLiveText);
        labelLiveTextValue = labelLiveText != null ? (String) labelLiveText.getValue() : null;
      } else {
        labelLiveTextValue = null;
      }
      if ((dirtyFlags & 0xc80L) != 0L) {
        MutableLiveData time = headerModel != null ? headerModel.time : null;
        updateLiveDataRegistration(7, time);
        timeValue = time != null ? (String) time.getValue() : null;
      } else {
        timeValue = null;
      }
      if ((dirtyFlags & 0xd00L) != 0L) {
        MutableLiveData distance = headerModel != null ? headerModel.distance : null;
        updateLiveDataRegistration(8, distance);
        distanceValue = distance != null ? (String) distance.getValue() : null;
      } else {
        distanceValue = null;
      }
    } else {
      // No header bit is dirty. These defaults are never written, because each later text check
      // needs one of the same bits.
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

    // Listeners are set only on the 0x800 pass. They read itemModel at click time, so a later item
    // model needs no rebind.
    if ((dirtyFlags & 0x800L) != 0L) {
      this.primaryButton.setOnClickListener(this.fabClickListener);
      this.backButton.setOnClickListener(this.nextClickListener);
      this.closeButton.setOnClickListener(this.backClickListener);
      this.menuFab.setOnClickListener(this.closeClickListener);
    }
    if ((dirtyFlags & 0xc80L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText2, timeValue);
    }
    if ((dirtyFlags & 0xc02L) != 0L) {
      TextViewBindingAdapter.setText(this.distanceText, distanceLiveTextValue);
    }
    if ((dirtyFlags & 0xc10L) != 0L) {
      TextViewBindingAdapter.setText(this.nameText, instructionValue);
    }
    if ((dirtyFlags & 0xc40L) != 0L) {
      TextViewBindingAdapter.setText(this.instructionText, labelLiveTextValue);
    }
    if ((dirtyFlags & 0xd00L) != 0L) {
      TextViewBindingAdapter.setText(this.detailText, distanceValue);
    }
    if ((dirtyFlags & 0xc01L) != 0L) {
      TextViewBindingAdapter.setText(this.iconText, timeLiveTextValue);
    }
    if ((dirtyFlags & 0xc20L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, titleLiveTextValue);
    }
    if ((dirtyFlags & 0xc04L) != 0L) {
      this.iconImage.setImageResource(iconResourceValue);
    }
    if ((dirtyFlags & 0xc08L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports true while any bit is still unprocessed, including the item-model bit 0x200.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the first argument of s0 in V. Ids 0 to 8 map to bits 0x1 to 0x100.
    switch (localFieldId) {
        case 0 :
            return onChangeHeaderModelTimeLiveText(
                (LiveData) object, fieldId);
        case 1 :
            return onChangeHeaderModelDistanceLiveText(
                (LiveData) object, fieldId);
        case 2 :
            return onChangeHeaderModelIconResource(
                (LiveData) object, fieldId);
        case 3 :
            return onChangeHeaderModelSubtitleText(
                (LiveData) object, fieldId);
        case 4 :
            return onChangeHeaderModelInstruction(
                (LiveData) object, fieldId);
        case 5 :
            return onChangeHeaderModelTitleLiveText(
                (LiveData) object, fieldId);
        case 6 :
            return onChangeHeaderModelLabelLiveText(
                (LiveData) object, fieldId);
        case 7 :
            return onChangeHeaderModelTime(
                (LiveData) object, fieldId);
        case 8 :
            return onChangeHeaderModelDistance(
                (LiveData) object, fieldId);
        default :
            return false;
    }
  }

  private boolean onChangeHeaderModelTimeLiveText(LiveData HeaderModelTimeLiveText,
      int fieldId) {
    // Only fieldId 0 marks the field dirty. Any other id is ignored and reported as unhandled.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelDistanceLiveText(LiveData HeaderModelDistanceLiveText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelIconResource(LiveData HeaderModelIconResource, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelSubtitleText(LiveData HeaderModelSubtitleText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelInstruction(LiveData HeaderModelInstruction,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelTitleLiveText(LiveData HeaderModelTitleLiveText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelLabelLiveText(LiveData HeaderModelLabelLiveText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelTime(LiveData HeaderModelTime, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderModelDistance(LiveData HeaderModelDistance, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Accepts variable ids 4 and 41 only. Any other id returns false and leaves both models as
      // they were.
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

  @Override
  public final void setItemModel(TurnByTurnRoutingBehavior ItemModel) {
    // Stored before the bit is set, so a rebind that sees 0x200 reads the new model.
    this.itemModel = ItemModel;
    synchronized(this) {
        dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void setHeaderModel(DirectionsViewModel HeaderModel) {
    // Setting 0x400 makes every header field be re-read in the next rebind.
    this.headerModel = HeaderModel;
    synchronized(this) {
        dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public final void handleClick(int clickedButton) {
    // Each case reads itemModel when the click happens. With no item model set, the click does
    // nothing.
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

/**
 * Binding for the turn-by-turn maneuver panel. Header views take their text from the header
 * model's observable fields. Clicks are sent to the item model through _internalCallbackOnClick.
 */
public final static class ManeuverPanelBinding2 extends ItemListBindingBase implements ClickHandler {

  /**
   * Maps view ids to binding slots 14 to 32. The slot count of 33 passed in the constructor must
   * stay above the highest slot.
   */
  public static final SparseIntArray maneuverIds = new SparseIntArray();

  static {
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.maneuver_panel, 14);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.maneuver_container, 15);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.next_mini_text, 16);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.waypoint_info, 17);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.waypoint_icon, 18);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.waypoint_distance, 19);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.waypoint_name, 20);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.steps_view, 21);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.steps_handle, 22);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.maneuver_list, 23);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.details_drawer, 24);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.details_drawer_layout, 25);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.route_details, 26);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.details_drawer_below_fold_layout, 27);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.waypoint_fab, 28);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.layers_fab, 29);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.waypoint_added_notification, 30);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.waypoint_undo_button, 31);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.id.fab_guideline, 32);
  }
  
  public final MaterialTextView titleText3;
  public final MaterialTextView durationText;
  public final MaterialTextView instructionText;
  public final MaterialTextView nextText;
  public final MaterialTextView etaText;
  public final MaterialButton secondaryButton2;
  public final MaterialButton primaryButton2;
  public final MaterialTextView distanceText;
  /**
   * These listeners are created once in the constructor and attached in V, only on the
   * initial-binding pass.
   */
  public final ItemClickListener onRouteClick;
  public final ItemClickListener onDetailsClick;
  public final ItemClickListener onUndoClick;
  public final ItemClickListener onPrimaryClick;

  public ManeuverPanelBinding2(final View root) {
    // 33 slots cover indices 0 to 32, which this map and the casts below use.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 33, null, maneuverIds));
  }

  private ManeuverPanelBinding2(final View root, final Object[] bindings) {
    super(null, root, (MaterialCardView) bindings[24], (LinearLayout) bindings[27], 
        (LinearLayout) bindings[25], (MaterialButton) bindings[12], 
        (FloatingActionButton) bindings[29], (RelativeLayout) bindings[15], 
        (RecyclerView) bindings[23], (MaterialTextView) bindings[2], (ImageView) bindings[1], 
        (MaterialTextView) bindings[3], (MaterialTextView) bindings[16], 
        (FloatingActionButton) bindings[13], (FrameLayout) bindings[22], 
        (MaterialCardView) bindings[21], (CardView) bindings[30], 
        (FloatingActionButton) bindings[28], (MaterialButton) bindings[31]);
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText3 = (MaterialTextView) bindings[10];
        this.titleText3.setTag(null);
        this.durationText = (MaterialTextView) bindings[6];
        this.durationText.setTag(null);
        this.instructionText = (MaterialTextView) bindings[7];
        this.instructionText.setTag(null);
        this.nextText = (MaterialTextView) bindings[9];
        this.nextText.setTag(null);
        this.etaText = (MaterialTextView) bindings[8];
        this.etaText.setTag(null);
        this.secondaryButton2 = (MaterialButton) bindings[4];
        this.secondaryButton2.setTag(null);
        this.primaryButton2 = (MaterialButton) bindings[11];
        this.primaryButton2.setTag(null);
        this.distanceText = (MaterialTextView) bindings[5];
        this.distanceText.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.menuFab.setTag(null);
        setRootTag(root);
        // Each listener's number comes back as sourceId in _internalCallbackOnClick: 1 hides
        // steps, 2 stops navigation, 3 shows steps, 4 toggles heading mode.
        this.onRouteClick = new ItemClickListener(this, 3);
        this.onDetailsClick = new ItemClickListener(this, 4);
        this.onUndoClick = new ItemClickListener(this, 1);
        this.onPrimaryClick = new ItemClickListener(this, 2);
        // This sets only the initial-binding bit. Every mask in V includes 0x800, so the first
        // pass writes every view and attaches the listeners.
        invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 2048 is 0x800, the initial-binding bit. Assigning drops other pending bits, which loses
      // nothing because 0x800 alone selects every branch in V.
      dirtyFlags = 2048;
    }
    requestRebind();
  }
  

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot given to s0 in V and the bit position in the flag mapping below.
    // For example, slot 0 sets 0x1 and slot 8 sets 0x100. Unknown slots report no change.
    switch (localFieldId) { 
        case 0 :
            return onChangeHeaderModelTimeLiveText((androidx.lifecycle.LiveData) object, fieldId);
        case 1 :
            return onChangeHeaderModelAltitudeLiveText((androidx.lifecycle.LiveData) object, fieldId);
        case 2 :
            return onChangeHeaderModelTitleText((androidx.lifecycle.LiveData) object, fieldId);
        case 3 :
            return onChangeHeaderModelSubtitleText((androidx.lifecycle.LiveData) object, fieldId);
        case 4 :
            return onChangeHeaderModelInstruction((androidx.lifecycle.LiveData) object, fieldId);
        case 5 :
            return onChangeHeaderModelDistanceLiveText((androidx.lifecycle.LiveData) object, fieldId);
        case 6 :
            return onChangeHeaderModelLabelLiveText((androidx.lifecycle.LiveData) object, fieldId);
        case 7 :
            return onChangeHeaderModelTime((androidx.lifecycle.LiveData) object, fieldId);
        case 8 :
            return onChangeHeaderModelDistance((androidx.lifecycle.LiveData) object, fieldId);
        default :
            return false;

    }
  }
  private boolean onChangeHeaderModelTimeLiveText(final androidx.lifecycle.LiveData HeaderModelTimeLiveText, final int fieldId) {
    // Only fieldId 0 marks the binding dirty. Any other field id is reported as unchanged.
    switch (fieldId) {
      case 0:{
        synchronized(this) {
                dirtyFlags |= 0x01L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderModelAltitudeLiveText(final androidx.lifecycle.LiveData HeaderModelAltitudeLiveText, final int fieldId) {
    switch (fieldId) {
      case 0:{
        synchronized(this) {
                dirtyFlags |= 0x02L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderModelTitleText(final androidx.lifecycle.LiveData HeaderModelTitleText, final int fieldId) {
    switch (fieldId) {
      case 0:{
        synchronized(this) {
                dirtyFlags |= 0x04L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderModelSubtitleText(final androidx.lifecycle.LiveData HeaderModelSubtitleText, final int fieldId) {
    switch (fieldId) {
      case 0:{
        synchronized(this) {
                dirtyFlags |= 0x08L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderModelInstruction(final androidx.lifecycle.LiveData HeaderModelInstruction, final int fieldId) {
    switch (fieldId) {
      case 0:{
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderModelDistanceLiveText(final androidx.lifecycle.LiveData HeaderModelDistanceLiveText, final int fieldId) {
    switch (fieldId) {
      case 0:{
        synchronized(this) {
                dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderModelLabelLiveText(final androidx.lifecycle.LiveData HeaderModelLabelLiveText, final int fieldId) {
    switch (fieldId) {
      case 0:{
        synchronized(this) {
                dirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderModelTime(final androidx.lifecycle.LiveData HeaderModelTime, final int fieldId) {
    switch (fieldId) {
      case 0:{
        synchronized(this) {
                dirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderModelDistance(final androidx.lifecycle.LiveData HeaderModelDistance, final int fieldId) {
    switch (fieldId) {
      case 0:{
        synchronized(this) {
                dirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
      if (4 == variableId) {
        setItemModel((TurnByTurnRoutingBehavior) variable);
      }
      else if (41 == variableId) {
        setHeaderModel((DirectionsViewModel) variable);
      }
      else 
      {
          variableSet = false;
          }
      return variableSet;
  }

  @Override
  public final void setItemModel(final TurnByTurnRoutingBehavior ItemModel) {
    this.itemModel = ItemModel;
    synchronized(this) {
      // 0x200 is in no mask tested by V, so a new item model rebinds no view. Clicks read
      // mItemModel at the moment of the click instead.
      dirtyFlags |= 0x200;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void setHeaderModel(final DirectionsViewModel HeaderModel) {
    this.headerModel = HeaderModel;
    synchronized(this) {
      // 0x400 is in every field mask, so a new header model makes V re-read all nine fields.
      dirtyFlags |= 0x400;
    }
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock, so changes that arrive during this pass set
    // fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final DirectionsViewModel headerModel = this.headerModel;
    java.lang.String headerModelTimeLiveTextValue = null;
    java.lang.String headerModelAltitudeLiveTextValue = null;
    int headerModelTitleTextValue = 0;
    java.lang.String headerModelSubtitleTextValue = null;
    java.lang.String headerModelInstructionValue = null;
    java.lang.String headerModelDistanceLiveTextValue = null;
    java.lang.String headerModelLabelLiveTextValue = null;
    java.lang.String headerModelTimeValue = null;
    java.lang.String headerModelDistanceValue = null;

    // Each mask is the field's own bit plus 0x400 (header model) and 0x800 (initial binding). For
    // example, 0xc01 = 0x800 | 0x400 | 0x1 and 0xd00 = 0x800 | 0x400 | 0x100.
    if ((dirtyFlags & 0xc01L) != 0) {
            final ObservableValue headerModelTimeLiveText = (headerModel != null) ? headerModel.timeLiveText : null;
            updateLiveDataRegistration(0, headerModelTimeLiveText);
            headerModelTimeLiveTextValue = (headerModelTimeLiveText != null) ? (java.lang.String) headerModelTimeLiveText.getValue() : null;
    }
    if ((dirtyFlags & 0xc02L) != 0) {
            final ObservableValue headerModelAltitudeLiveText = (headerModel != null) ? headerModel.altitudeLiveText : null;
            updateLiveDataRegistration(1, headerModelAltitudeLiveText);
            headerModelAltitudeLiveTextValue = (headerModelAltitudeLiveText != null) ? (java.lang.String) headerModelAltitudeLiveText.getValue() : null;
    }
    if ((dirtyFlags & 0xc04L) != 0) {
            final ObservableValue headerModelTitleText = (headerModel != null) ? headerModel.titleText : null;
            updateLiveDataRegistration(2, headerModelTitleText);
            final java.lang.Integer headerModelTitleTextBoxed = (headerModelTitleText != null) ? (java.lang.Integer) headerModelTitleText.getValue() : null;
            // A missing model, field or value gives 0, and that 0 is passed to setImageResource
            // below.
            headerModelTitleTextValue = (headerModelTitleTextBoxed != null) ? headerModelTitleTextBoxed : 0;
    }
    if ((dirtyFlags & 0xc08L) != 0) {
            final ObservableValue headerModelSubtitleText = (headerModel != null) ? headerModel.subtitleText : null;
            updateLiveDataRegistration(3, headerModelSubtitleText);
            headerModelSubtitleTextValue = (headerModelSubtitleText != null) ? (java.lang.String) headerModelSubtitleText.getValue() : null;
    }
    if ((dirtyFlags & 0xc10L) != 0) {
            final androidx.lifecycle.LiveData headerModelInstruction = (headerModel != null) ? headerModel.instruction : null;
            updateLiveDataRegistration(4, headerModelInstruction);
            headerModelInstructionValue = (headerModelInstruction != null) ? (java.lang.String) headerModelInstruction.getValue() : null;
    }
    if ((dirtyFlags & 0xc20L) != 0) {
            final ObservableValue headerModelDistanceLiveText = (headerModel != null) ? headerModel.distanceLiveText : null;
            updateLiveDataRegistration(5, headerModelDistanceLiveText);
            headerModelDistanceLiveTextValue = (headerModelDistanceLiveText != null) ? (java.lang.String) headerModelDistanceLiveText.getValue() : null;
    }
    if ((dirtyFlags & 0xc40L) != 0) {
            final ObservableValue headerModelLabelLiveText = (headerModel != null) ? headerModel.labelLiveText : null;
            updateLiveDataRegistration(6, headerModelLabelLiveText);
            headerModelLabelLiveTextValue = (headerModelLabelLiveText != null) ? (java.lang.String) headerModelLabelLiveText.getValue() : null;
    }
    if ((dirtyFlags & 0xc80L) != 0) {
            final androidx.lifecycle.LiveData headerModelTime = (headerModel != null) ? headerModel.time : null;
            updateLiveDataRegistration(7, headerModelTime);
            headerModelTimeValue = (headerModelTime != null) ? (java.lang.String) headerModelTime.getValue() : null;
    }
    if ((dirtyFlags & 0xd00L) != 0) {
            final androidx.lifecycle.LiveData headerModelDistance = (headerModel != null) ? headerModel.distance : null;
            updateLiveDataRegistration(8, headerModelDistance);
            headerModelDistanceValue = (headerModelDistance != null) ? (java.lang.String) headerModelDistance.getValue() : null;
    }

    // Listeners are attached only on the initial pass. Later passes leave them as they are.
    if ((dirtyFlags & 0x800L) != 0) {
            this.primaryButton.setOnClickListener(this.onRouteClick);
            this.primaryButton2.setOnClickListener(this.onPrimaryClick);
            this.secondaryButton2.setOnClickListener(this.onUndoClick);
            this.menuFab.setOnClickListener(this.onDetailsClick);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText3, headerModelTimeValue);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, headerModelAltitudeLiveTextValue);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, headerModelInstructionValue);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText, headerModelLabelLiveTextValue);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etaText, headerModelDistanceValue);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextText, headerModelTimeLiveTextValue);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerModelDistanceLiveTextValue);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
            this.iconImage.setImageResource(headerModelTitleTextValue);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, headerModelSubtitleTextValue);
    }
  }
  @Override
  public final void handleClick(final int sourceId) {
    final TurnByTurnRoutingBehavior itemModel = this.itemModel;
    boolean itemModelJavaLangObjectNull = false;



    // With no item model every click is ignored. Source ids outside 1 to 4 are ignored as well.
    itemModelJavaLangObjectNull = (itemModel) != (null);
    if (itemModelJavaLangObjectNull) {
      switch(sourceId) {
        case 3: {
          itemModel.showSteps();
          break;
        }
        case 4: {
          itemModel.toggleHeadingMode();
          break;
        }
        case 1: {
          itemModel.hideSteps();
          break;
        }
        case 2: {
          itemModel.stopNavigation();
          break;
        }
      }
    }
  }
  /**
   * The all-ones start value is replaced in the constructor, where d0 sets only 0x800.
   */
  public long dirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): headerModel.timeLiveText
      flag 1 (0x2L): headerModel.altitudeLiveText
      flag 2 (0x4L): headerModel.titleText
      flag 3 (0x8L): headerModel.subtitleText
      flag 4 (0x10L): headerModel.instruction
      flag 5 (0x20L): headerModel.distanceLiveText
      flag 6 (0x40L): headerModel.labelLiveText
      flag 7 (0x80L): headerModel.time
      flag 8 (0x100L): headerModel.distance
      flag 9 (0x200L): itemModel
      flag 10 (0x400L): headerModel
      flag 11 (0x800L): initial binding
    flag mapping end*/
}
}
