package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Both flags are boxed and may be null. CheckboxBinding reads them through ViewDataBinding.o0, not by direct
 * unboxing.
 */
public abstract class CheckboxBindingBase extends ViewDataBinding {

    public Boolean mChecked;
    public Boolean mShowDetail;

    public final ImageView imageView;

    public CheckboxBindingBase(DataBindingComponent bindingComponent, View root,
                               ImageView imageView) {

        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

}
