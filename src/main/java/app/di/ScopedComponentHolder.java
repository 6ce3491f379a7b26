/*
 * Holds one SwitchingProvider from package unnamed, set once at construction.
 */
package app.di;

import unnamed.SwitchingProvider;

public final class ScopedComponentHolder {
  public final SwitchingProvider component;

  public ScopedComponentHolder(SwitchingProvider component) {
    this.component = component;
  }
}
