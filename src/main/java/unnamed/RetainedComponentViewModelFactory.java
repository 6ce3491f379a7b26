/*
 * ViewModel factory that builds a fresh activity-retained Hilt component through the application's
 * entry point and wraps it in an ActivityRetainedViewModel.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

public final class RetainedComponentViewModelFactory implements ViewModelProvider.Factory {
   public final Context context;

   public final ViewModel create(Class modelClass) {
      // The requested class is ignored, and each create call builds a new component rather than
      // reusing one.
      ActivityRetainedComponent component = EntryPointAccessors.fromApplication(this.context, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint.class).retainedComponentBuilder().build();
      return new ActivityRetainedViewModel(component);
   }

   public RetainedComponentViewModelFactory(Context context) {
      this.context = context;
   }
}
