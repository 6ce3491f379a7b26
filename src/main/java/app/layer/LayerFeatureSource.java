/*
 * Lifecycle contract with start and stop hooks for a layer's feature source.
 */
package app.layer;

public interface LayerFeatureSource {
  void start();

  void stop();
}
