/*
 * Flow that can return another flow for a given context, capacity and overflow.
 */
package app.di2;

import kotlin.coroutines.CoroutineContext;

public interface o_2 extends yq.g_2 {
    yq.g_2 a(CoroutineContext context, int capacity, xq.a_2 overflow);
}
