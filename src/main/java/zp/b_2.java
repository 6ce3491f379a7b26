/*
 * Type joining lo.d_2 and j_2, with no members of its own.
 */
package zp;

public interface b_2 extends lo.d_2, j_2 {
}
