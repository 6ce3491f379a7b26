package app.kotlin;

import java.util.List;

/**
 * A type use: its classifier, its type arguments, and whether it allows null.
 */
public interface ImportFileTask extends AnnotatedElement {
    List getArguments();

    Classifier getClassifier();

    boolean isNullable();
}
