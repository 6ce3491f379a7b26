/*
 * Binds an onboarding carousel card with a close button, a ViewPager2 carousel and tab dots, all
 * passed in already resolved and forwarded to CarouselBindingBase. It has no variables. The dirty
 * flag is only set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsatix.android.gaiagps.pro.R;

public final class OnboardingCarouselBinding extends CarouselBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // Slot numbers for the four view ids. This constructor receives the views directly and does
    // not read this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.carousel, 3);
    sViewsWithIds.put(R.id.tab_dots, 4);
  }

  public OnboardingCarouselBinding(DataBindingComponent bindingComponent, View root, CardView cardView,
      ViewPager2 carousel, ImageView closeButton, TabLayout tabDots) {
    // No dirty flag is set here, so hasPendingBindings stays false until invalidateAll runs.
    super(bindingComponent, root, cardView, carousel, closeButton, tabDots);
  }

  @Override
  public final void executeBindings(  ) {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int localFieldId_variable
      ) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

}
