package app.kotlin;

import functions.FunctionMarker;

/**
 * Adds the external, infix, inline and operator flags to a callable.
 */
public interface MapDownload extends DiscoverFilter, FunctionMarker {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
