// Stand-in for the Zendesk classic messaging SDK (not served here): the chat screen's object-graph factories and the parts they make, each holding what it is given.
package zendesk.classic.messaging

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import dagger.internal.Factory
import java.util.Date
import javax.inject.Provider
import zendesk.belvedere.ImageStream

class DateProvider { fun now() = Date() }

class MessagingDialog(private val activity: AppCompatActivity, private val viewModel: MessagingViewModel, private val dateProvider: DateProvider)

/**
 * The SDK's TypingEventDispatcher reports the user's typing to its listener through the handler.
 * This stub only stores its three arguments and offers no methods.
 */
class TypingEventDispatcher(private val eventListener: MessagingViewModel, private val handler: Handler, private val eventFactory: EventFactory)

class BelvedereMediaResolverCallback(private val eventListener: MessagingViewModel, private val eventFactory: EventFactory)

class MessagingActivityModule_DateProviderFactory : Factory<DateProvider> {
    override fun get() = DateProvider()
    companion object { @JvmStatic fun create() = MessagingActivityModule_DateProviderFactory() }
}

class MessagingActivityModule_MultilineResponseOptionsEnabledFactory(private val component: Provider<MessagingComponent>) : Factory<Boolean> {
    override fun get() = component.get().messagingConfiguration().multilineResponseOptionsEnabled
    companion object { @JvmStatic fun create(component: Provider<MessagingComponent>) = MessagingActivityModule_MultilineResponseOptionsEnabledFactory(component) }
}

/** Finds the activity's image stream fragment, or adds one. */
class MessagingActivityModule_BelvedereUiFactory(private val activity: Provider<AppCompatActivity>) : Factory<ImageStream> {
    override fun get(): ImageStream {
        val fragments = activity.get().supportFragmentManager
        return fragments.findFragmentByTag("belvedere_image_stream") as? ImageStream
            ?: ImageStream().also { fragments.beginTransaction().add(it, "belvedere_image_stream").commitNow() }
    }
    companion object { @JvmStatic fun create(activity: Provider<AppCompatActivity>) = MessagingActivityModule_BelvedereUiFactory(activity) }
}

class EventFactory_Factory(private val dateProvider: Provider<DateProvider>) : Factory<EventFactory> {
    override fun get() = EventFactory(dateProvider.get())
    companion object { @JvmStatic fun create(dateProvider: Provider<DateProvider>) = EventFactory_Factory(dateProvider) }
}

class MessagingDialog_Factory(private val activity: Provider<AppCompatActivity>, private val viewModel: Provider<MessagingViewModel>,
    private val dateProvider: Provider<DateProvider>) : Factory<MessagingDialog> {
    override fun get() = MessagingDialog(activity.get(), viewModel.get(), dateProvider.get())
    companion object {
        @JvmStatic fun create(activity: Provider<AppCompatActivity>, viewModel: Provider<MessagingViewModel>, dateProvider: Provider<DateProvider>) =
            MessagingDialog_Factory(activity, viewModel, dateProvider)
    }
}

class TypingEventDispatcher_Factory(private val eventListener: Provider<MessagingViewModel>, private val handler: Provider<Handler>,
    private val eventFactory: Provider<EventFactory>) : Factory<TypingEventDispatcher> {
    override fun get() = TypingEventDispatcher(eventListener.get(), handler.get(), eventFactory.get())
    companion object {
        @JvmStatic fun create(eventListener: Provider<MessagingViewModel>, handler: Provider<Handler>, eventFactory: Provider<EventFactory>) =
            TypingEventDispatcher_Factory(eventListener, handler, eventFactory)
    }
}

class BelvedereMediaResolverCallback_Factory(private val eventListener: Provider<MessagingViewModel>,
    private val eventFactory: Provider<EventFactory>) : Factory<BelvedereMediaResolverCallback> {
    override fun get() = BelvedereMediaResolverCallback(eventListener.get(), eventFactory.get())
    companion object {
        @JvmStatic fun create(eventListener: Provider<MessagingViewModel>, eventFactory: Provider<EventFactory>) =
            BelvedereMediaResolverCallback_Factory(eventListener, eventFactory)
    }
}
