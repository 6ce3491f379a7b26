package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;

/**
 * Download row views. Arguments are assigned by position: progress text, titleText,
 * secondaryProgress, status text, stop icon, size text, status icon. The second and third are
 * ProgressBars.
 */
public abstract class DownloadProgressBindingBase extends l_2 {
    public static final int NONE;
    public final MaterialTextView downloadProgress;
    public final ProgressBar secondaryProgress;
    public final ImageView statusIcon;
    public final MaterialTextView sizeText;
    public final MaterialTextView statusText;
    public final ImageView stopIcon;
    public final ProgressBar titleText;

    static {
        NONE = 0;
    }

    public DownloadProgressBindingBase(d_2 component, View view, MaterialTextView materialTextView, ProgressBar progressBar, ProgressBar progressBar2, MaterialTextView materialTextView2, ImageView imageView, MaterialTextView materialTextView3, ImageView imageView2) {
        super(0, view, component);
        this.downloadProgress = materialTextView;
        this.titleText = progressBar;
        this.secondaryProgress = progressBar2;
        this.statusText = materialTextView2;
        this.stopIcon = imageView;
        this.sizeText = materialTextView3;
        this.statusIcon = imageView2;
    }
}
