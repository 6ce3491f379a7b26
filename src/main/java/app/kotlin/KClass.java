/*
 * Class-descriptor contract that combines the declaration-container, annotated-element and
 * classifier roles. It lists constructors, members, nested classes, supertypes and type
 * parameters. It also reports the data, sealed and companion flags, the simple and qualified
 * names, the object instance and instance checks.
 */
package app.kotlin;

import kotlin.reflect.*;

import java.util.Collection;
import java.util.List;

public interface KClass extends KDeclarationContainer, KAnnotatedElement, KClassifier {
    List getTypeParameters();

    Collection getConstructors();

    @Override
    int hashCode();

    List getSupertypes();

    boolean isSealed();

    Collection getNestedClasses();

    Object getObjectInstance();

    boolean isData();

    boolean isCompanion();

    boolean isInstance(Object obj);

    Collection getMembers();

    String getSimpleName();

    String getQualifiedName();
}
