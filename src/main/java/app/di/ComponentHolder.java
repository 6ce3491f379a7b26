/*
 * Holds one ServiceProvider reference, assigned once in the constructor and never changed.
 */
package app.di;

public final class ComponentHolder {
  public final ServiceProvider component;

  public ComponentHolder(ServiceProvider component) {
    this.component = component;
  }
}
