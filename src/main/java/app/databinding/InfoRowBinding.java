package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class InfoRowBinding extends l_2 {

    public final MaterialTextView title;

    public final ImageView icon;

    public final MaterialTextView subtitle;

    /**
     * The order is title, icon, subtitle. Both text views share a type, so swapping them compiles.
     */
    public InfoRowBinding(d_2 bindingComponent, View root, MaterialTextView title, ImageView icon, MaterialTextView subtitle) {
        super(0, root, bindingComponent);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
