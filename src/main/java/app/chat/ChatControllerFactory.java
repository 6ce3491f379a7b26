/*
 * Builds a new ChatController on each get() call, taking the Resources, the event list, the
 * GeometrySegment and the ContentType log from the four injected providers. The casts in get() fix
 * which type each provider must yield, and a mismatch fails with ClassCastException before any
 * controller is created.
 */
package app.chat;

import android.content.res.Resources;

import java.util.List;

public final class ChatControllerFactory
        implements ol.c_2 {
    public final fn.a_2 resourcesProvider;

    public final fn.a_2 listProvider;

    public final fn.a_2 configProvider;

    public final ol.f_2 ownerProvider;


    public ChatControllerFactory(ol.f_2 resourcesProvider, ol.d_2 listProvider, ol.d_2 configProvider, ol.f_2 ownerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.listProvider = listProvider;
        this.configProvider = configProvider;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object get() {
        Resources resources = (Resources) resourcesProvider.get();
        List list = (List) listProvider.get();
        GeometrySegment geometrySegment = (GeometrySegment) configProvider.get();
        ContentType contentType = (ContentType) ownerProvider.get();
        return new ChatController(resources, list, geometrySegment, contentType);
    }
}
