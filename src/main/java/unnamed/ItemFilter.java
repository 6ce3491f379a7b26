/*
 * Predicate that decides whether a given controller info is accepted.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(ControllerInfo controllerInfo);
}
