/*
 * Drives a newsletter-type card from one Boolean, active: when true the card takes the accent
 * yellow background and the icon shows, otherwise the card is transparent and the icon is GONE.
 * The constructor maps the layout into a four-slot array, keeps slots 0 and 1 and hands slots 2
 * and 3 to the superclass. setActive, or setVariable with id 22, sets dirty bit 0x1; invalidateAll
 * sets bit 0x2. Both request a rebind, and executeBindings reapplies the views when either bit is
 * set. dirtyFlags is shared state and is only read or written under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class NewsletterTypeBinding extends ToggleStatusBinding {

  /**
   * Places the icon and title views at slots 2 and 3 of the array that mapBindings builds; those
   * two go to the superclass constructor.
   */
  public static final SparseIntArray iconIds = new SparseIntArray();
  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll replaces it with 0x2.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
  public final MaterialCardView cardView;
  public final ImageView typeIcon;

  static {
    iconIds.put(com.dalsatix.android.gaiagps.pro.R.id.newsletter_type_icon, 2);
    iconIds.put(com.dalsatix.android.gaiagps.pro.R.id.newsletter_type_title, 3);
  }
  
  
  public NewsletterTypeBinding(final View root) {
    // The size 4 must cover the highest slot index used, which is 3.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, iconIds));
  }

  private NewsletterTypeBinding(final View root, final Object[] bindings) {
    super(null, root, (ImageView) bindings[2], (MaterialTextView) bindings[3]);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.typeIcon = (ImageView) bindings[1];
        this.typeIcon.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to run. With active still null it unboxes to
        // false, giving a transparent card and a GONE icon.
        invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, whether it comes from a variable change or from a full invalidation.
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false ;
  }
  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
      // Only id 22 is handled. For any other id it returns false so the caller knows the variable
      // was not taken. A non-Boolean value fails the cast.
      if (22 == variableId) {
        setActive((Boolean) variable);
      }
      else 
      {
          variableSet = false;
          }
      return variableSet;
  }

  @Override
  public final void setActive(final Boolean Active) {
    this.active = Active;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a setActive call that arrives
      // later sets a fresh bit and gets its own pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Boolean active = this.active;
    int cardViewBackgroundColor = 0;
    int typeIconVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false.
            final boolean activeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(active);
            dirtyFlags |= activeUnboxed ? 40L : 20L;
            cardViewBackgroundColor = cardView.getContext().getColor(activeUnboxed ? R.color.outside_accent_yellow : android.R.color.transparent);
            // the icon is hidden (GONE) unless the type is active
            typeIconVisibility = activeUnboxed ? View.VISIBLE : View.GONE;
    }

    // The views are touched only when active changed (0x1) or everything was invalidated (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(cardViewBackgroundColor);
            this.typeIcon.setVisibility(typeIconVisibility);
    }
  }
}
