/*
 * Resolves one object from a ChatModule, chosen by providerId. Id 0 builds a new MediaFileResolver
 * from the module context, 1 takes the DownloadState2 from viewModelProvider, 2 the ChatViewModel
 * from controllerProvider, 3 the Picasso instance from mediaResolver, and any other id the
 * Resources from resourcesProvider. Each result is passed to u3.p_2.h before it is returned. The
 * module's fields are read when get() is called, so the module must be fully constructed by then.
 */
package app.chat;

import android.content.res.Resources;

import com.squareup.picasso.Picasso;

import zendesk.core.MediaFileResolver;
import zendesk.core.MediaFileResolver_Factory;

public final class ChatModuleProvider
        implements fn.a_2 {
    public final ChatModule module;
    public final int providerId;

    public ChatModuleProvider(ChatModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                MediaFileResolver mediaFileResolver =
                        MediaFileResolver_Factory.newInstance(module.context);
                u3.p_2.h(mediaFileResolver);
                return mediaFileResolver;
            case 1:
                DownloadState2 downloadState = (DownloadState2) module.viewModelProvider.get();
                u3.p_2.h(downloadState);
                return downloadState;
            case 2:
                ChatViewModel viewModel = (ChatViewModel) module.controllerProvider.get();
                u3.p_2.h(viewModel);
                return viewModel;

            case 3:
                Picasso picasso = (Picasso) module.mediaResolver.get();
                u3.p_2.h(picasso);
                return picasso;
            default:
                Resources resources = (Resources) module.resourcesProvider.get();
                u3.p_2.h(resources);
                return resources;
        }
    }
}
