/*
 * Base for MainActivity that lazily builds one activity component manager, exposes its generated
 * component, and routes the default ViewModel factory through ImageBindingAdapters. onCreate takes
 * a ViewModelExtrasHolder from that manager when the application implements
 * GeneratedComponentOwner, and gives it the default creation extras if it needs them. onDestroy
 * sets those extras back to null. The constructor casts this to MainActivity, so any other
 * subclass fails when constructed.
 */
package app.ui2;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import bindings.ImageBindingAdapters;
import com.dalsatix.activities.MainActivity;
import components.GeneratedComponentOwner;
import ll.b_2;
import viewmodel.ViewModelExtrasHolder;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentOwner {
    public ViewModelExtrasHolder sessionHolder;
    public volatile b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new n_2((MainActivity) this, 1));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.wrapActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final b_2 getActivityComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock keeps a racing thread from creating a
        // second one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new b_2((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!(getApplication() instanceof GeneratedComponentOwner)) {
            return;
        }
        ViewModelExtrasHolder holder = getActivityComponentManager().getExtrasHolder();
        this.sessionHolder = holder;
        if (holder.needsExtras()) {
            this.sessionHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewModelExtrasHolder viewModelExtrasHolder = this.sessionHolder;
        if (viewModelExtrasHolder != null) {
            viewModelExtrasHolder.extras = null;
        }
    }
}
