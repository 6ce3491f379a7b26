/*
 * Wires the chat screen's object graph from a context, an event list and a GeometrySegment. Each
 * dependency is wrapped either with ol.d_2.a or with ol.b_2.c(u9.a_2.F(...)), and later providers
 * take earlier ones as inputs. This makes the order of construction matter: the controller factory
 * needs the resources, events and config providers, plus the provider built from the lifecycle
 * chain, to exist first. ChatModuleProvider reads these fields once they are set.
 */
package app.chat;

import android.content.Context;

import java.util.List;

public final class ChatModule {
    public final ol.d_2 contextProvider;
    public final Context context;
    public final ol.f_2 controllerProvider;
    public final ol.f_2 mediaResolver;
    public final ol.d_2 configHolder;
    public final ol.d_2 eventsProvider;
    public final ol.f_2 resourcesProvider;
    public final ol.f_2 viewModelProvider;
    public final GeometrySegment config;

    public ChatModule(Context context, List events, GeometrySegment configHolder) {
        config = configHolder;
        this.context = context;
        contextProvider = ol.d_2.a(context);
        mediaResolver =
                ol.b_2.c(u9.a_2.F(new ImportFileTask(contextProvider, 2)));

        resourcesProvider =
                ol.b_2.c(u9.a_2.F(new ContextProviderFactory(contextProvider, 0)));

        eventsProvider = ol.d_2.a(events);
        this.configHolder = ol.d_2.a(configHolder);

        // This local variable shadows the field with the same object, which both the
        // ContextProviderFactory with id 1 and the LifecycleEvent take.
        ol.d_2 contextProvider = this.contextProvider;
        ContextProviderFactory cpf = new ContextProviderFactory(contextProvider, 1);
        ol.f_2 lp =
                ol.b_2.c(u9.a_2.F(new LifecycleEvent(contextProvider, cpf, 2)));

        ol.f_2 resources =
                ol.b_2.c(u9.a_2.F(new InteractionResult(lp, 2)));

        ol.f_2 controller =
                ol.b_2.c(u9.a_2.F(
                        new ChatControllerFactory(
                                this.resourcesProvider,
                                this.eventsProvider,
                                this.configHolder,
                                resources)));

        controllerProvider =
                ol.b_2.c(u9.a_2.F(new InteractionResult(controller, 3)));

        viewModelProvider = ol.b_2.c(u9.a_2.F(ContactSupportViewModel.instance));
    }


}
