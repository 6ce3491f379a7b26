/*
 * Holds the card's image view, title, text and upgrade button, all final after construction, with
 * no variables and no observable field slots.
 */
package app.databinding;

public abstract class UpgradeCardBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    @androidx.annotation.NonNull
    public final android.widget.ImageView cardImage;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView cardText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView cardTitle;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton upgradeButton;

    static {
        NONE = 0;
    }

    /**
     * The constructor takes the title before the text, while the fields declare the text first.
     * Both are MaterialTextView, so a caller who passes them in field order still compiles and
     * swaps the two views.
     */
    public UpgradeCardBindingBase(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull android.view.View _root
        , android.widget.ImageView cardImage
        , com.google.android.material.textview.MaterialTextView cardTitle
        , com.google.android.material.textview.MaterialTextView cardText
        , com.google.android.material.button.MaterialButton upgradeButton
        ) {
        super(_bindingComponent, _root, 0);
        this.cardImage = cardImage;
        this.cardTitle = cardTitle;
        this.cardText = cardText;
        this.upgradeButton = upgradeButton;
    }
}
