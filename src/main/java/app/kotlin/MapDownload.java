/*
 * A callable that is also a Kotlin Function and reports its external, infix, inline, operator and
 * suspend modifiers.
 */
package app.kotlin;

import kotlin.Function;

public interface MapDownload extends DiscoverFilter, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
