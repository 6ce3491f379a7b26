/*
 * Holds one static TracingControllerImpl, created when this class initializes.
 */
package unnamed;

import androidx.webkit.internal.TracingControllerImpl;

public abstract class TracingControllerHolder {
  public static final TracingControllerImpl tracingController =
      new TracingControllerImpl();
}
