/*
 * For providerId 0, returns the Resources of the context from the wrapped provider after passing
 * them to u3.p_2.i. Any other id returns a new i9.f_2 on each call. The context is fetched from
 * the provider again on every call.
 */
package app.chat;

import android.content.Context;
import android.content.res.Resources;

public final class ContextProviderFactory
        implements ol.c_2 {
    public final int providerId;
    public final fn.a_2 contextProvider;

    public ContextProviderFactory(ol.d_2 contextProvider, int providerId) {
        this.providerId = providerId;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                Resources resources = ((Context) contextProvider.get()).getResources();
                u3.p_2.i(resources);
                return resources;
            default:
                Context context = (Context) contextProvider.get();
                return new i9.f_2();
        }
    }
}
