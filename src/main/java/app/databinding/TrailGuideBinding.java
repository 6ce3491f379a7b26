package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.widget.SelectableTextView;

import app.elementpage2.ElementPageViewModel;

public abstract class TrailGuideBinding extends l_2 {

    public final SelectableTextView title;
    public final MaterialTextView warning;

    /**
     * Null until variable id 10 is set in TrailGuideTextBinding.
     */
    public ElementPageViewModel viewModel;

    public TrailGuideBinding(d_2 bindingComponent, View root, SelectableTextView title, MaterialTextView warning) {
        // Passes 1 because TrailGuideTextBinding watches one live data in local field 0.
        super(1, root, bindingComponent);
        this.title = title;
        this.warning = warning;
    }
}
