/*
 * Supplies the search list adapter to Dagger: get() passes the stored module to the static
 * provideSearchListViewAdapter, which asks the module for an adapter and rejects a null result.
 * Each get() call goes back to the module, so the module decides whether adapters are shared.
 */
package com.dalsatix.search.di;

import com.dalsatix.search.SearchListViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragmentModule_ProvideSearchListViewAdapterFactory implements Factory<SearchListViewAdapter> {
  public final SearchFragmentModule module;

  public SearchFragmentModule_ProvideSearchListViewAdapterFactory(SearchFragmentModule module) {
    this.module = module;
  }

  @Override
  public SearchListViewAdapter get() {
    return provideSearchListViewAdapter(module);
  }

  public static SearchFragmentModule_ProvideSearchListViewAdapterFactory create(
      SearchFragmentModule module) {
    return new SearchFragmentModule_ProvideSearchListViewAdapterFactory(module);
  }

  public static SearchListViewAdapter provideSearchListViewAdapter(SearchFragmentModule instance) {
    // Throws a NullPointerException with this message when the module returns null, because the
    // module's method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideSearchListViewAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
