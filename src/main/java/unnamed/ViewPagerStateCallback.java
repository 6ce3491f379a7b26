/*
 * Forwards both scroll-state changes and page selections of a ViewPager2 to the owning
 * controller's update, always passing false, so the controller refreshes on either event.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerStateCallback extends ViewPager2.OnPageChangeCallback {
  public final PagerController owner;

  public ViewPagerStateCallback(PagerController controller) {
    this.owner = controller;
  }

  @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
  public final void onPageScrollStateChanged(int i) {
    this.owner.update(false);
  }

  @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
  public final void onPageSelected(int i) {
    this.owner.update(false);
  }
}
