/*
 * A Listener that lists its annotations and resolves one QualifiedName to an AnnotationEntry.
 */
package declarations;

import java.util.Collection;

import annotations.AnnotationEntry;

import names.QualifiedName;

public interface Annotated extends Listener {
    AnnotationEntry resolve(QualifiedName qualifiedName);
    Collection getAnnotations();
}
