package app.databinding;

/**
 * Holds an image view, four text views and a nullable view model for one item layout, with two
 * observable field slots reserved in the base. Unlike the sibling base classes, it declares
 * neither setViewModel nor a NONE constant. The viewModel field can therefore only be assigned
 * directly.
 */
public abstract class ItemBindingBase extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.Nullable
    public com.dalsatix.elementpages.viewmodels.ElementPageViewModel viewModel;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView bodyText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView actionText;
    /**
     * Callers pass the views in the order the fields are declared. The four text views share one
     * type, so the compiler does not catch a swap among them.
     */
    public ItemBindingBase(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull android.view.View _root
        , android.widget.ImageView imageView
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView bodyText
        , com.google.android.material.textview.MaterialTextView actionText
        ) {
        super(_bindingComponent, _root, 2);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.actionText = actionText;
    }
}
