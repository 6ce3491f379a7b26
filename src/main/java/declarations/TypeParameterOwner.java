/*
 * A Listener that exposes its type parameters as a mutable ArrayList.
 */
package declarations;

import java.util.ArrayList;

public interface TypeParameterOwner extends Listener {
    ArrayList getTypeParameters();
}
