/*
 * Holds one ServiceProvider reference, assigned once in the constructor.
 */
package app.di;

public final class MainComponentHolder {
  public final ServiceProvider component;

  public MainComponentHolder(ServiceProvider component) {
    this.component = component;
  }
}
