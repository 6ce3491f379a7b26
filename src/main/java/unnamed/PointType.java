/*
 * Two labels for a point: noise, or part of a cluster.
 */
package unnamed;

public enum PointType {
  NOISE,

  PART_OF_CLUSTER
}
