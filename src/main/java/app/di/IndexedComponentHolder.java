/*
 * Pairs a SwitchingProvider from package unnamed, not the app.di one, with an integer index; both
 * are fixed at construction.
 */
package app.di;

import unnamed.SwitchingProvider;

public final class IndexedComponentHolder {
  public final int index;

  public final SwitchingProvider component;

  public IndexedComponentHolder(SwitchingProvider component, int index) {
    this.index = index;
    this.component = component;
  }
}
