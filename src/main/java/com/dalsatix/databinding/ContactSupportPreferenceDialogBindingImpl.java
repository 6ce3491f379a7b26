/*
 * Finds the contact dialog's views and keeps them in step with a ContactSupportViewModel. The
 * views come from tags (slots 1–5) and ids (slots 6–21). The model's enabled and email LiveData
 * are watched as local fields 0 and 1, and a change sets a dirty bit. Each bit change schedules
 * executeBindings, which reads the model once and uses bit masks to redo only the affected parts.
 * Those parts are the enabled state of four views, the email text, and the title and send-button
 * text chosen by phoneSupportRequested.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class ContactSupportPreferenceDialogBindingImpl extends ContactSupportPreferenceDialogBinding {

    /**
     * Id-mapped views take slots 6 to 21. Slots 1 to 5 are the tagged views that the binding
     * writes to, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_top_bar, 6);
        sViewsWithIds.put(R.id.contact_cancel_button, 7);
        sViewsWithIds.put(R.id.contact_div_0, 8);
        sViewsWithIds.put(R.id.contact_scroll, 9);
        sViewsWithIds.put(R.id.contact_div_1, 10);
        sViewsWithIds.put(R.id.contact_topic_title, 11);
        sViewsWithIds.put(R.id.contact_topic_spinner, 12);
        sViewsWithIds.put(R.id.contact_div_2, 13);
        sViewsWithIds.put(R.id.contact_describe_title, 14);
        sViewsWithIds.put(R.id.contact_div_4, 15);
        sViewsWithIds.put(R.id.contact_screenshots_title, 16);
        sViewsWithIds.put(R.id.contact_screenshot_icon_list, 17);
        sViewsWithIds.put(R.id.contact_div_5, 18);
        sViewsWithIds.put(R.id.contact_email_title, 19);
        sViewsWithIds.put(R.id.pbProgress, 20);
        sViewsWithIds.put(R.id.pbTitle, 21);
    }

    public ContactSupportPreferenceDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ContactSupportPreferenceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, for the enabled and email LiveData. The views follow
        // the parent's parameter order, so slot numbers jump around.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // The five tagged views and the root have their tags cleared once they have been mapped.
        this.contactDescibeBox.setTag(null);
        this.contactEmailBox.setTag(null);
        this.contactScreenshotsButton.setTag(null);
        this.contactSendButton.setTag(null);
        this.contactTitle.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Every mask in executeBindings includes it, so the
                // next pass redoes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the same id that setModel passes to notifyPropertyChanged. Any other id is refused
        // by returning false.
        if (26 == variableId) {
            setModel((com.dalsatix.settings.ContactSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsatix.settings.ContactSupportViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 marks the model reference itself as changed. It is included in all three masks,
            // so a new model re-reads enabled, email and phoneSupportRequested.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 for enabled and 1
        // for email.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelEnabled, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Returning true tells the parent that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that comes in during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.settings.ContactSupportViewModel model = mModel;
        java.lang.String modelEmailGetValue = null;
        boolean modelEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelEnabled = null;
        java.lang.String contactSendButtonAndroidStringContactSupportContactContactSendButtonAndroidStringContactRequestCallback = null;
        java.lang.String contactTitleAndroidStringContactSupportContactTitleAndroidStringContactRequestCallback = null;
        androidx.lifecycle.LiveData<java.lang.String> modelEmail = null;
        java.lang.Boolean modelEnabledGetValueInt0 = null;
        boolean modelPhoneSupportRequested = false;

        // 0xd is enabled, model or invalidate-all. For example, when only email changes the flags
        // are 0x2, and 0x2 & 0xd is 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.getEnabled();
                }
            // The observer moves to the current model's enabled LiveData. It is passed null when
            // there is no model.
            updateLiveDataRegistration(0, modelEnabled);


            if (modelEnabled != null) {
                // read model.enabled.getValue()
                modelEnabledGetValueInt0 = modelEnabled.getValue();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.enabled.getValue())
                modelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelEnabledGetValueInt0);
        }
        // 0xe is email, model or invalidate-all.
        if ((dirtyFlags & 0xeL) != 0) {


                if (model != null) {
                    // read model.email
                    modelEmail = model.getEmail();
                }
            updateLiveDataRegistration(1, modelEmail);


            if (modelEmail != null) {
                // read model.email.getValue()
                modelEmailGetValue = modelEmail.getValue();
            }
        }
        // 0xc covers only the model and invalidate-all bits. phoneSupportRequested is a plain
        // getter with no observer, so a change to it alone does not refresh the title.
        if ((dirtyFlags & 0xcL) != 0) {



                if (model != null) {
                    // read model.phoneSupportRequested
                    modelPhoneSupportRequested = model.getPhoneSupportRequested();
                }
            if((dirtyFlags & 0xcL) != 0) {
                // Sets branch bits 0x20 and 0x80 when phone support is requested, or 0x10 and 0x40
                // when it is not. These bits are set only on the local copy, never on mDirtyFlags.
                if(modelPhoneSupportRequested) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.phoneSupportRequested ? @string/contact_request_callback : @string/contact_support
                contactSendButtonAndroidStringContactSupportContactContactSendButtonAndroidStringContactRequestCallback = ((modelPhoneSupportRequested) ? (contactSendButton.getResources().getString(R.string.contact_request_callback)) : (contactSendButton.getResources().getString(R.string.contact_support)));
                // read model.phoneSupportRequested ? @string/contact_request_callback : @string/contact_support
                contactTitleAndroidStringContactSupportContactTitleAndroidStringContactRequestCallback = ((modelPhoneSupportRequested) ? (contactTitle.getResources().getString(R.string.contact_request_callback)) : (contactTitle.getResources().getString(R.string.contact_support)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Describe box, email box, screenshots button and send button all share the one
            // enabled value.
            this.contactDescibeBox.setEnabled(modelEnabledGetValue);
            this.contactEmailBox.setEnabled(modelEnabledGetValue);
            this.contactScreenshotsButton.setEnabled(modelEnabledGetValue);
            this.contactSendButton.setEnabled(modelEnabledGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null email, from a missing model or an unset LiveData, is passed through to
            // setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEmailBox, modelEmailGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactSendButton, contactSendButtonAndroidStringContactSupportContactContactSendButtonAndroidStringContactRequestCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactTitle, contactTitleAndroidStringContactSupportContactTitleAndroidStringContactRequestCallback);
        }
    }
    // dirty flag: 0x1 model.enabled, 0x2 model.email, 0x4 model, 0x8 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
