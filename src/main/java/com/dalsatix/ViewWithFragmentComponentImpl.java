package com.dalsatix;

/**
 * A Hilt generated component for views inside fragments; it has no bindings of its own.
 */
public final class ViewWithFragmentComponentImpl extends MapApplicationImpl_HiltComponents.ViewWithFragmentC {
}
