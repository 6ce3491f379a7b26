/*
 * Wraps a deferred call on the holder's callback in a Runnable, carrying the name and Bundle with
 * it. Type 0 selects extraCallback, and every other value selects onPostMessage.
 */
package unnamed;

import android.os.Bundle;

public final class CallbackRunnable implements Runnable {
  public final NavigationHolder holder;
  public final String name;
  public final Bundle extras;
  public final int type;

  public CallbackRunnable(NavigationHolder onBindingsChangedCallback, String name, Bundle bindings, int i) {
    this.type = i;
    this.holder = onBindingsChangedCallback;
    this.name = name;
    this.extras = bindings;
  }

  @Override
  public final void run() {
    int i = this.type;
    Bundle bundle = this.extras;
    String str = this.name;
    NavigationHolder navigationHolder = this.holder;
    // Only 0 is special, so types 1, 2 or any negative value all fall through to onPostMessage.
    switch (i) {
      case 0:
        navigationHolder.callback.extraCallback(str, bundle);
        return;
      default:
        navigationHolder.callback.onPostMessage(str, bundle);
        return;
    }
  }
}
