/*
 * Keeps one ProviderFactory in a final field set by the constructor.
 */
package app.di;

public final class FactoryHolder {
   public final ProviderFactory component;

   public FactoryHolder(ProviderFactory component) {
      this.component = component;
   }
}
