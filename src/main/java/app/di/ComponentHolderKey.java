/*
 * Holds one ServiceProvider, fixed at construction; it has no other state or behavior.
 */
package app.di;

public final class ComponentHolderKey {
  public final ServiceProvider component;

  public ComponentHolderKey(ServiceProvider component) {
    this.component = component;
  }
}
