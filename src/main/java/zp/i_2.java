/*
 * Extends o0_2 with an l method returning a String.
 */
package zp;

import lo.o0_2;

public interface i_2 extends o0_2 {
    String l();
}
