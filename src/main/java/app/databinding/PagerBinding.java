package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds view references only, with no bindable variables. Nothing here is written after the
 * constructor assigns the three final fields.
 */
public abstract class PagerBinding extends l_2 {
  public PagerBinding(d_2 _bindingComponent, View _root, ViewPager2 viewPager,
      TabLayout tabLayout, MaterialButton button) {
    super(0, _root, _bindingComponent) ;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.button = button;
  }

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final MaterialButton button;

  public static final int DEFAULT_INDEX = 0;
}
