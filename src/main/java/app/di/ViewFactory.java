/*
 * Creates a KnownRouteSavedListRow for a given view from the application, the DAO, a coroutine
 * scope and the default dispatcher, all reached through the held ProviderFactory.
 */
package app.di;

import android.view.View;

import com.dalsatix.MapApplication;

import app.coroutines.CoroutineDispatcher;
import app.coroutines.CoroutineScope;
import app.data.LocationsDao;
import app.hilt.fragment.KnownRouteSavedListRow;
import routing.JacksonConfig;

public final class ViewFactory {
   public final ProviderFactory component;

   public ViewFactory(ProviderFactory component) {
      this.component = component;
   }

   public final KnownRouteSavedListRow createViewBinding(View view) {
      ProviderFactory factory = this.component;
      AppComponent appComponent = factory.component;
      MapApplication application = (MapApplication)appComponent.application.get();
      LocationsDao locationsDao = (LocationsDao)appComponent.locationsDao.get();
      // The factory's sourceComponent must be an ActivityComponent; the row uses that activity's
      // recorderProvider scope, as the list adapters do.
      CoroutineScope scope = (CoroutineScope)((ActivityComponent)factory.sourceComponent).recorderProvider.get();
      CoroutineDispatcher dispatcher = JacksonConfig.defaultDispatcher();
      return new KnownRouteSavedListRow(application, locationsDao, scope, dispatcher, view);
   }
}
