/*
 * Holds fourteen view references and a nullable view model for a form with text inputs, labels, a
 * spinner, a list and three buttons. All the views are fixed at construction. The concrete binding
 * must implement setViewModel; nothing in this class reads or writes viewModel, so it starts null.
 * Two observable field slots are reserved in the base, so a subclass can register field ids 0 and
 * 1.
 */
package app.databinding;

public abstract class FormBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    @androidx.annotation.Nullable
    public com.dalsatix.settings.ContactSupportViewModel viewModel;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView hintText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton nextButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView footerText;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinner;
    @androidx.annotation.NonNull
    public final android.widget.EditText nameInput;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView nameLabel;
    @androidx.annotation.NonNull
    public final android.widget.EditText emailInput;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView emailLabel;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView noteText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;

    static {
        NONE = 0;
    }

    /**
     * The parameter order (submitButton, nameInput, nameLabel, emailInput, emailLabel, listView,
     * cancelButton, titleText, nextButton, footerText, spinner, hintText, container, noteText)
     * differs from the field order above. Six parameters are MaterialTextView, three are
     * MaterialButton and two are EditText. Swapping two of the same type therefore compiles, and
     * shows up only as the wrong view being bound.
     */
    public FormBindingBase(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull android.view.View _root
        , com.google.android.material.button.MaterialButton submitButton
        , android.widget.EditText nameInput
        , com.google.android.material.textview.MaterialTextView nameLabel
        , android.widget.EditText emailInput
        , com.google.android.material.textview.MaterialTextView emailLabel
        , androidx.recyclerview.widget.RecyclerView listView
        , com.google.android.material.button.MaterialButton cancelButton
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.button.MaterialButton nextButton
        , com.google.android.material.textview.MaterialTextView footerText
        , androidx.appcompat.widget.AppCompatSpinner spinner
        , com.google.android.material.textview.MaterialTextView hintText
        , android.widget.LinearLayout container
        , com.google.android.material.textview.MaterialTextView noteText
        ) {
        // The 2 sets the size of the base class's listener array for observable fields.
        super(_bindingComponent, _root, 2);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.listView = listView;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.footerText = footerText;
        this.spinner = spinner;
        this.hintText = hintText;
        this.container = container;
        this.noteText = noteText;
    }
    /**
     * Abstract, so each concrete binding decides how a new view model reaches its views; the
     * annotation allows null.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.dalsatix.settings.ContactSupportViewModel ViewModel);
}
