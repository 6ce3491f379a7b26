/*
 * Keeps one shared EmptyListener instance, created when the class loads.
 */
package unnamed;

public abstract class ListenerHolder {

    public static final EmptyListener instance = new EmptyListener();

}
