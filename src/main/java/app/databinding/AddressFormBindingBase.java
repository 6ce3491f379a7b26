/*
 * Holds ten view references and a nullable view model for one form layout, on top of the data
 * binding base class. The concrete binding must implement setViewModel, which this class declares
 * but never calls. Nothing here assigns the public viewModel field, so it starts null. The views
 * are final and fixed once the constructor runs.
 */
package app.databinding;

public abstract class AddressFormBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    @androidx.annotation.Nullable
    public com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel viewModel;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView label1;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView label2;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView label3;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView label4;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView label5;
    @androidx.annotation.NonNull
    public final android.widget.EditText input1;
    @androidx.annotation.NonNull
    public final android.widget.EditText input2;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon1;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon2;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;

    static {
        NONE = 0;
    }

    /**
     * The parameters come interleaved (root, label1, icon1, label2, icon2, label3, input1, label4,
     * label5, input2) rather than in field order. Several share a type, so a swapped pair still
     * compiles and only binds the wrong view. Callers must follow this exact order.
     */
    public AddressFormBindingBase(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull android.view.View _root
        , android.widget.LinearLayout root
        , com.google.android.material.textview.MaterialTextView label1
        , android.widget.ImageView icon1
        , com.google.android.material.textview.MaterialTextView label2
        , android.widget.ImageView icon2
        , com.google.android.material.textview.MaterialTextView label3
        , android.widget.EditText input1
        , com.google.android.material.textview.MaterialTextView label4
        , com.google.android.material.textview.MaterialTextView label5
        , android.widget.EditText input2
        ) {
        // The last argument, 4, is the number of observable local fields the base class reserves
        // listener slots for. Field ids a subclass registers must fall in 0 to 3.
        super(_bindingComponent, _root, 4);
        this.root = root;
        this.label1 = label1;
        this.icon1 = icon1;
        this.label2 = label2;
        this.icon2 = icon2;
        this.label3 = label3;
        this.input1 = input1;
        this.label4 = label4;
        this.label5 = label5;
        this.input2 = input2;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel ViewModel);
}
