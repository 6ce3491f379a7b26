/*
 * Holds one shared array of four int constants, exposed as styleableAttrs.
 */
package app.chat;

public abstract class ChatAttrs {
    public static final int[] styleableAttrs = new int[]{
            2130968914,
            2130969947,
            2130969948,
            2130970337
    };
}
