/*
 * Combines lo.l_2 and y_2 and adds four accessors returning other types.
 */
package zp;

import lo.y_2;

public interface j_2 extends lo.l_2, y_2 {
    com.android.billingclient.api.o_2 F();

    hp.f_2 K();

    i_2 L();

    lp.b_2 k0();
}
