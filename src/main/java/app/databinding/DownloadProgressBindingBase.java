/*
 * Holds the views of one download row for a generated binding subclass to fill. It declares no
 * bound variables and no setters, so it only gives typed access to the views. The constructor
 * stores each view once and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Download row views. Arguments are assigned by position: title text, download progress,
 * secondaryProgress, status text, stop icon, size text, status icon. The second and third are
 * ProgressBars.
 */
public abstract class DownloadProgressBindingBase extends ViewDataBinding {
    public static final int NONE;
    public final ProgressBar downloadProgress;
    public final ProgressBar secondaryProgress;
    public final ImageView statusIcon;
    public final MaterialTextView sizeText;
    public final MaterialTextView statusText;
    public final ImageView stopIcon;
    public final MaterialTextView titleText;

    static {
        NONE = 0;
    }

    public DownloadProgressBindingBase(DataBindingComponent component, View view, MaterialTextView materialTextView, ProgressBar progressBar, ProgressBar progressBar2, MaterialTextView materialTextView2, ImageView imageView, MaterialTextView materialTextView3, ImageView imageView2) {
        // The third argument, 0, is the number of observable fields the binding watches.
        super(component, view, 0);
        this.titleText = materialTextView;
        this.downloadProgress = progressBar;
        this.secondaryProgress = progressBar2;
        this.statusText = materialTextView2;
        this.stopIcon = imageView;
        this.sizeText = materialTextView3;
        this.statusIcon = imageView2;
    }
}
