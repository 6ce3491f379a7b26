package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.chat.ObservableValue;
import app.click.ClickHandler;
import app.click.ItemClickListener;
import app.maneuver.DirectionsViewModel;
import app.maneuver.TurnByTurnRoutingBehavior;

/**
 * Binding for the turn-by-turn maneuver panel. Header views take their text from the header
 * model's observable fields. Clicks are sent to the item model through _internalCallbackOnClick.
 */
public final class ManeuverPanelBinding extends ItemListBindingBase implements ClickHandler {

  /**
   * Maps view ids to binding slots 14 to 32. The slot count of 33 passed in the constructor must
   * stay above the highest slot.
   */
  public static final SparseIntArray maneuverIds = new SparseIntArray();

  static {
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.maneuver_panel, 14);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.maneuver_container, 15);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.next_mini_text, 16);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.waypoint_info, 17);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.waypoint_icon, 18);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.waypoint_distance, 19);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.waypoint_name, 20);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.steps_view, 21);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.steps_handle, 22);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.maneuver_list, 23);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.details_drawer, 24);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.details_drawer_layout, 25);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.route_details, 26);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.details_drawer_below_fold_layout, 27);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.waypoint_fab, 28);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.layers_fab, 29);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.waypoint_added_notification, 30);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.waypoint_undo_button, 31);
    maneuverIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.fab_guideline, 32);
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

  public ManeuverPanelBinding(final View root) {
    // 33 slots cover indices 0 to 32, which this map and the casts below use.
    this(root, androidx.databinding.l_2.h0(root, 33, null, maneuverIds));
  }

  private ManeuverPanelBinding(final View root, final Object[] bindings) {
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
        this.toolbarTitleText.setTag(null);
        this.maneuverIcon.setTag(null);
        this.toolbarSubtitleText.setTag(null);
        this.mapMenuFab.setTag(null);
        q0(root);
        // Each listener's number comes back as sourceId in _internalCallbackOnClick: 1 hides
        // steps, 2 stops navigation, 3 shows steps, 4 toggles heading mode.
        this.onRouteClick = new ItemClickListener(this, 3);
        this.onDetailsClick = new ItemClickListener(this, 4);
        this.onUndoClick = new ItemClickListener(this, 1);
        this.onPrimaryClick = new ItemClickListener(this, 2);
        // This sets only the initial-binding bit. Every mask in V includes 0x800, so the first
        // pass writes every view and attaches the listeners.
        d0();
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void d0() {
    synchronized(this) {
      // 2048 is 0x800, the initial-binding bit. Assigning drops other pending bits, which loses
      // nothing because 0x800 alone selects every branch in V.
      dirtyFlags = 2048;
    }
    n0();
  }
  

  @Override
  public final boolean j0(final int localFieldId, final int fieldId, final Object object) {
    // localFieldId is the slot given to s0 in V and the bit position in the flag mapping below.
    // For example, slot 0 sets 0x1 and slot 8 sets 0x100. Unknown slots report no change.
    switch (localFieldId) { 
        case 0 :
            return onChangeHeaderModelTimeLiveText((androidx.lifecycle.j0_2) object, fieldId);
        case 1 :
            return onChangeHeaderModelAltitudeLiveText((androidx.lifecycle.j0_2) object, fieldId);
        case 2 :
            return onChangeHeaderModelTitleText((androidx.lifecycle.j0_2) object, fieldId);
        case 3 :
            return onChangeHeaderModelSubtitleText((androidx.lifecycle.j0_2) object, fieldId);
        case 4 :
            return onChangeHeaderModelInstruction((androidx.lifecycle.j0_2) object, fieldId);
        case 5 :
            return onChangeHeaderModelDistanceLiveText((androidx.lifecycle.j0_2) object, fieldId);
        case 6 :
            return onChangeHeaderModelLabelLiveText((androidx.lifecycle.j0_2) object, fieldId);
        case 7 :
            return onChangeHeaderModelTime((androidx.lifecycle.j0_2) object, fieldId);
        case 8 :
            return onChangeHeaderModelDistance((androidx.lifecycle.j0_2) object, fieldId);
        default :
            return false;

    }
  }
  private boolean onChangeHeaderModelTimeLiveText(final androidx.lifecycle.j0_2 HeaderModelTimeLiveText, final int fieldId) {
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
  private boolean onChangeHeaderModelAltitudeLiveText(final androidx.lifecycle.j0_2 HeaderModelAltitudeLiveText, final int fieldId) {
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
  private boolean onChangeHeaderModelTitleText(final androidx.lifecycle.j0_2 HeaderModelTitleText, final int fieldId) {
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
  private boolean onChangeHeaderModelSubtitleText(final androidx.lifecycle.j0_2 HeaderModelSubtitleText, final int fieldId) {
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
  private boolean onChangeHeaderModelInstruction(final androidx.lifecycle.j0_2 HeaderModelInstruction, final int fieldId) {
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
  private boolean onChangeHeaderModelDistanceLiveText(final androidx.lifecycle.j0_2 HeaderModelDistanceLiveText, final int fieldId) {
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
  private boolean onChangeHeaderModelLabelLiveText(final androidx.lifecycle.j0_2 HeaderModelLabelLiveText, final int fieldId) {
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
  private boolean onChangeHeaderModelTime(final androidx.lifecycle.j0_2 HeaderModelTime, final int fieldId) {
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
  private boolean onChangeHeaderModelDistance(final androidx.lifecycle.j0_2 HeaderModelDistance, final int fieldId) {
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
  public final boolean r0(final int variableId, final Object variable) {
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
    this.mItemModel = ItemModel;
    synchronized(this) {
      // 0x200 is in no mask tested by V, so a new item model rebinds no view. Clicks read
      // mItemModel at the moment of the click instead.
      dirtyFlags |= 0x200;
    }
    I(4);
    n0();
  }

  @Override
  public final void setHeaderModel(final DirectionsViewModel HeaderModel) {
    this.mHeaderModel = HeaderModel;
    synchronized(this) {
      // 0x400 is in every field mask, so a new header model makes V re-read all nine fields.
      dirtyFlags |= 0x400;
    }
    I(41);
    n0();
  }

  @Override
  public final void V() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock, so changes that arrive during this pass set
    // fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final DirectionsViewModel headerModel = mHeaderModel;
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
            s0(0, headerModelTimeLiveText);
            headerModelTimeLiveTextValue = (headerModelTimeLiveText != null) ? (java.lang.String) headerModelTimeLiveText.getValue() : null;
    }
    if ((dirtyFlags & 0xc02L) != 0) {
            final ObservableValue headerModelAltitudeLiveText = (headerModel != null) ? headerModel.altitudeLiveText : null;
            s0(1, headerModelAltitudeLiveText);
            headerModelAltitudeLiveTextValue = (headerModelAltitudeLiveText != null) ? (java.lang.String) headerModelAltitudeLiveText.getValue() : null;
    }
    if ((dirtyFlags & 0xc04L) != 0) {
            final ObservableValue headerModelTitleText = (headerModel != null) ? headerModel.titleText : null;
            s0(2, headerModelTitleText);
            final java.lang.Integer headerModelTitleTextBoxed = (headerModelTitleText != null) ? (java.lang.Integer) headerModelTitleText.getValue() : null;
            // A missing model, field or value gives 0, and that 0 is passed to setImageResource
            // below.
            headerModelTitleTextValue = (headerModelTitleTextBoxed != null) ? headerModelTitleTextBoxed : 0;
    }
    if ((dirtyFlags & 0xc08L) != 0) {
            final ObservableValue headerModelSubtitleText = (headerModel != null) ? headerModel.subtitleText : null;
            s0(3, headerModelSubtitleText);
            headerModelSubtitleTextValue = (headerModelSubtitleText != null) ? (java.lang.String) headerModelSubtitleText.getValue() : null;
    }
    if ((dirtyFlags & 0xc10L) != 0) {
            final androidx.lifecycle.l0_2 headerModelInstruction = (headerModel != null) ? headerModel.instruction : null;
            s0(4, headerModelInstruction);
            headerModelInstructionValue = (headerModelInstruction != null) ? (java.lang.String) headerModelInstruction.getValue() : null;
    }
    if ((dirtyFlags & 0xc20L) != 0) {
            final ObservableValue headerModelDistanceLiveText = (headerModel != null) ? headerModel.distanceLiveText : null;
            s0(5, headerModelDistanceLiveText);
            headerModelDistanceLiveTextValue = (headerModelDistanceLiveText != null) ? (java.lang.String) headerModelDistanceLiveText.getValue() : null;
    }
    if ((dirtyFlags & 0xc40L) != 0) {
            final ObservableValue headerModelLabelLiveText = (headerModel != null) ? headerModel.labelLiveText : null;
            s0(6, headerModelLabelLiveText);
            headerModelLabelLiveTextValue = (headerModelLabelLiveText != null) ? (java.lang.String) headerModelLabelLiveText.getValue() : null;
    }
    if ((dirtyFlags & 0xc80L) != 0) {
            final androidx.lifecycle.l0_2 headerModelTime = (headerModel != null) ? headerModel.time : null;
            s0(7, headerModelTime);
            headerModelTimeValue = (headerModelTime != null) ? (java.lang.String) headerModelTime.getValue() : null;
    }
    if ((dirtyFlags & 0xd00L) != 0) {
            final androidx.lifecycle.l0_2 headerModelDistance = (headerModel != null) ? headerModel.distance : null;
            s0(8, headerModelDistance);
            headerModelDistanceValue = (headerModelDistance != null) ? (java.lang.String) headerModelDistance.getValue() : null;
    }

    // Listeners are attached only on the initial pass. Later passes leave them as they are.
    if ((dirtyFlags & 0x800L) != 0) {
            this.primaryButton.setOnClickListener(this.onRouteClick);
            this.primaryButton2.setOnClickListener(this.onPrimaryClick);
            this.secondaryButton2.setOnClickListener(this.onUndoClick);
            this.mapMenuFab.setOnClickListener(this.onDetailsClick);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
            com.google.android.gms.internal.play_billing.q1_2.N(this.titleText3, headerModelTimeValue);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
            com.google.android.gms.internal.play_billing.q1_2.N(this.distanceText, headerModelAltitudeLiveTextValue);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
            com.google.android.gms.internal.play_billing.q1_2.N(this.durationText, headerModelInstructionValue);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
            com.google.android.gms.internal.play_billing.q1_2.N(this.instructionText, headerModelLabelLiveTextValue);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
            com.google.android.gms.internal.play_billing.q1_2.N(this.etaText, headerModelDistanceValue);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
            com.google.android.gms.internal.play_billing.q1_2.N(this.nextText, headerModelTimeLiveTextValue);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
            com.google.android.gms.internal.play_billing.q1_2.N(this.toolbarTitleText, headerModelDistanceLiveTextValue);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
            this.maneuverIcon.setImageResource(headerModelTitleTextValue);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
            com.google.android.gms.internal.play_billing.q1_2.N(this.toolbarSubtitleText, headerModelSubtitleTextValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(final int sourceId) {
    final TurnByTurnRoutingBehavior itemModel = mItemModel;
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
