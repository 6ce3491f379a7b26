package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

/**
 * Both flags are boxed and may be null. CheckboxBinding reads them through l_2.o0, not by direct
 * unboxing.
 */
public abstract class CheckboxBindingBase extends l_2 {

    public Boolean mChecked;
    public Boolean mShowDetail;

    public final ImageView imageView;

    public CheckboxBindingBase(d_2 bindingComponent, View root,
                               ImageView imageView) {

        super(0, root, bindingComponent);
        this.imageView = imageView;
    }

}
