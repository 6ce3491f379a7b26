/*
 * Abstract binding for a paged screen that stores a ViewPager2, a TabLayout and a button. It
 * registers no observable fields with the base and leaves all binding behaviour to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class PagerBinding extends ViewDataBinding {
  public PagerBinding(DataBindingComponent _bindingComponent, View _root, ViewPager2 viewPager,
      TabLayout tabLayout, MaterialButton button) {
    super(_bindingComponent, _root, 0) ;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.button = button;
  }

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final MaterialButton button;

  public static final int DEFAULT_INDEX = 0;
}
