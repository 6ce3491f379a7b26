/*
 * Filter whose include accepts every key, whatever its value.
 */
package unnamed;

import no.ecc.vectortile.Filter;

public final class AcceptAllFilter extends Filter {

  @Override
  public final boolean include(String key) {
    return true;
  }

}
