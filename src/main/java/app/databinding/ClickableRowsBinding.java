/*
 * Holds the row containers and the icon of a clickable indicator layout in final fields, together
 * with the view model that ClickableIndicatorBinding reads when it fills those rows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

public abstract class ClickableRowsBinding extends ViewDataBinding {

    public ClickableRowsBinding(final DataBindingComponent bindingComponent, final View view, final LinearLayout rowLayout, final LinearLayout trailContainer, final ImageView icon, final LinearLayout subtitleContainer, final LinearLayout titleContainer, final LinearLayout detailContainer) {
        // The 5 passed to the superclass matches the five holders, local fields 0 to 4, that
        // ClickableIndicatorBinding watches.
        super(bindingComponent, view, 5);
        this.rowLayout = rowLayout;
        this.trailContainer = trailContainer;
        this.icon = icon;
        this.subtitleContainer = subtitleContainer;
        this.titleContainer = titleContainer;
        this.detailContainer = detailContainer;
    }

    public final LinearLayout rowLayout;


    public final LinearLayout trailContainer;


    public final ImageView icon;


    public final LinearLayout subtitleContainer;


    public final LinearLayout titleContainer;


    public final LinearLayout detailContainer;


    /**
     * Set through r0 with variable id 10; when it is null, the next V hides every row.
     */
    public ElementPageViewModel viewModel;
}
