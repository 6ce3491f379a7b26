/*
 * Implemented by members that expose their owning ImportStatusAction through getContainer.
 */
package app.kotlin;

public interface ContainerMember {
    ImportStatusAction getContainer();
}
