/*
 * Describes a type through its classifier, its type arguments and whether it is nullable.
 */
package app.kotlin;

import kotlin.reflect.*;

import java.util.List;

public interface ImportFileTask extends KAnnotatedElement {
    List getArguments();

    KClassifier getClassifier();

    boolean isNullable();
}
