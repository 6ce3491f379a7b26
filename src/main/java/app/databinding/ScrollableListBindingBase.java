/*
 * Holds the views of a scrollable list screen for a generated subclass to bind: a RecyclerView, a
 * NestedScrollView, title and subtitle texts, three buttons and three layout containers. It
 * declares no bound variables and registers no observable fields, so it only gives typed access to
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ScrollableListBindingBase extends ViewDataBinding {
    public static final int NONE;
    public final LinearLayout bottomLayout;
    public final MaterialButton deleteButton;
    public final MaterialButton downloadButton;
    public final RecyclerView listView;
    public final RelativeLayout overlayLayout;
    public final MaterialButton refreshButton;
    public final NestedScrollView scrollView;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public final LinearLayout topLayout;

    static {
        NONE = 0;
    }

    /**
     * Arguments map in order to topLayout, overlayLayout, downloadButton, bottomLayout, titleText,
     * subtitleText, deleteButton, listView, scrollView and refreshButton. Swapping two of the same
     * type still compiles.
     */
    public ScrollableListBindingBase(DataBindingComponent component, View view, LinearLayout linearLayout, RelativeLayout relativeLayout, MaterialButton materialButton, LinearLayout linearLayout2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialButton materialButton2, RecyclerView recyclerView, NestedScrollView nestedScrollView, MaterialButton materialButton3) {
        super(component, view, 0);
        this.topLayout = linearLayout;
        this.overlayLayout = relativeLayout;
        this.downloadButton = materialButton;
        this.bottomLayout = linearLayout2;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.deleteButton = materialButton2;
        this.listView = recyclerView;
        this.scrollView = nestedScrollView;
        this.refreshButton = materialButton3;
    }
}
