/*
 * Marker interface over KAnnotatedElement that declares no members of its own.
 */
package app.kotlin;

import kotlin.reflect.*;

public interface InteractionHandler extends KAnnotatedElement {
}
