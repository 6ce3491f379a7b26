/*
 * Keeps a selectable title view and a warning view, and exposes the view model as a public field
 * that starts null. It reserves one observed field slot, which TrailGuideTextBinding uses for the
 * description list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.widget.SelectableTextView;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

public abstract class TrailGuideBinding extends ViewDataBinding {

    public final SelectableTextView title;
    public final MaterialTextView warning;

    public ElementPageViewModel viewModel;

    public TrailGuideBinding(DataBindingComponent bindingComponent, View root, SelectableTextView title, MaterialTextView warning) {
        super(bindingComponent, root, 1);
        this.title = title;
        this.warning = warning;
    }
}
