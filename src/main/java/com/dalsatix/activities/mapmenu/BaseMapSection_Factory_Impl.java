/*
 * Adapts BaseMapSection_Factory to the BaseMapSection.Factory interface. create forwards its four
 * arguments unchanged to the delegate's get, which adds the controller.
 */
package com.dalsatix.activities.mapmenu;

import android.database.Cursor;

import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseMapSection_Factory_Impl implements BaseMapSection.Factory {
  public final BaseMapSection_Factory delegateFactory;

  public BaseMapSection_Factory_Impl(BaseMapSection_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BaseMapSection create(BaseMapSection.Callbacks callbacks, MapMenuFragment searchListener,
      SeparatedRecyclerViewAdapter<?> adapter, Cursor data) {
    return delegateFactory.get(callbacks, searchListener, adapter, data);
  }

  public static Provider<BaseMapSection.Factory> create(BaseMapSection_Factory delegateFactory) {
    // InstanceFactory returns this same adapter from every get call, so all users of the provider
    // share one factory object.
    return InstanceFactory.create(new BaseMapSection_Factory_Impl(delegateFactory));
  }
}
