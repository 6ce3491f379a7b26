/*
 * Abstract holder for a layout with a scroll view, three RecyclerViews and a submit button; the
 * constructor stores each view in a final field and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ScrollListBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final MaterialButton submitButton;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final ScrollView scrollView;

  public final RecyclerView thirdList;

  public ScrollListBinding(DataBindingComponent bindingComponent, View root, MaterialButton submitButton,
      RecyclerView firstList, RecyclerView secondList, ScrollView scrollView,
      RecyclerView thirdList) {
    // The 0 passed up means ViewDataBinding tracks no observable fields; views are taken in a
    // fixed order, submit button first and third list last.
    super(bindingComponent, root, 0);
    this.submitButton = submitButton;
    this.firstList = firstList;
    this.secondList = secondList;
    this.scrollView = scrollView;
    this.thirdList = thirdList;
  }
}
