/*
 * Abstract holder for a tabbed pager layout: a close button, a TabLayout and a ViewPager2, each
 * stored in a final field by the constructor with no data bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final ImageButton closeButton;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Takes the pager before the tab layout, unlike the field order, so callers must follow this
   * signature.
   */
  public TabPagerBinding(DataBindingComponent bindingComponent, View root, ImageButton closeButton,
      ViewPager2 viewPager, TabLayout tabLayout) {
    super(bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
