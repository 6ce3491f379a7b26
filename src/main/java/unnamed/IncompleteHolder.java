/*
 * Holds one final Incomplete reference from kotlinx.coroutines.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;

public final class IncompleteHolder {

  public final Incomplete incomplete;

  public IncompleteHolder(Incomplete incomplete) {
    this.incomplete = incomplete;
  }
}
