// Stand-in for the Zendesk classic messaging SDK (not served here): the chat views' object-graph factories and the parts they make, each holding what it is given.
package zendesk.classic.messaging.ui

import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import dagger.internal.Factory
import javax.inject.Provider
import zendesk.belvedere.Belvedere
import zendesk.belvedere.ImageStream
import zendesk.classic.messaging.BelvedereMediaHolder
import zendesk.classic.messaging.BelvedereMediaResolverCallback
import zendesk.classic.messaging.DateProvider
import zendesk.classic.messaging.EventFactory
import zendesk.classic.messaging.MessagingViewModel
import zendesk.classic.messaging.TypingEventDispatcher

/**
 * In this stub each of these chat classes only keeps the objects its constructor is given and has
 * no methods of its own, unlike the SDK's classes of the same names, which have methods of their
 * own. So nothing here shows how the SDK's chat views behave.
 */
class AvatarStateFactory

class AvatarStateRenderer(private val picasso: Picasso)

class MessagingCellPropsFactory(private val resources: Resources)

class MessagingCellFactory(private val cellPropsFactory: MessagingCellPropsFactory, private val dateProvider: DateProvider,
    private val viewModel: MessagingViewModel, private val eventFactory: EventFactory, private val avatarStateRenderer: AvatarStateRenderer,
    private val avatarStateFactory: AvatarStateFactory, private val multilineResponseOptionsEnabled: Boolean)

class InputBoxAttachmentClickListener(private val activity: AppCompatActivity, private val imageStream: ImageStream,
    private val mediaHolder: BelvedereMediaHolder)

class InputBoxConsumer(private val viewModel: MessagingViewModel, private val eventFactory: EventFactory, private val imageStream: ImageStream,
    private val belvedere: Belvedere, private val mediaHolder: BelvedereMediaHolder, private val resolverCallback: BelvedereMediaResolverCallback)

/** Ties the input box to the chat screen. */
class MessagingComposer(private val activity: AppCompatActivity, private val viewModel: MessagingViewModel, private val imageStream: ImageStream,
    private val mediaHolder: BelvedereMediaHolder, private val inputBoxConsumer: InputBoxConsumer,
    private val attachmentClickListener: InputBoxAttachmentClickListener, private val typingEventDispatcher: TypingEventDispatcher)

class AvatarStateFactory_Factory : Factory<AvatarStateFactory> {
    override fun get() = AvatarStateFactory()
    companion object { @JvmStatic fun create() = AvatarStateFactory_Factory() }
}

class AvatarStateRenderer_Factory(private val picasso: Provider<Picasso>) : Factory<AvatarStateRenderer> {
    override fun get() = AvatarStateRenderer(picasso.get())
    companion object { @JvmStatic fun create(picasso: Provider<Picasso>) = AvatarStateRenderer_Factory(picasso) }
}

class MessagingCellPropsFactory_Factory(private val resources: Provider<Resources>) : Factory<MessagingCellPropsFactory> {
    override fun get() = MessagingCellPropsFactory(resources.get())
    companion object { @JvmStatic fun create(resources: Provider<Resources>) = MessagingCellPropsFactory_Factory(resources) }
}

class MessagingCellFactory_Factory(private val cellPropsFactory: Provider<MessagingCellPropsFactory>, private val dateProvider: Provider<DateProvider>,
    private val viewModel: Provider<MessagingViewModel>, private val eventFactory: Provider<EventFactory>,
    private val avatarStateRenderer: Provider<AvatarStateRenderer>, private val avatarStateFactory: Provider<AvatarStateFactory>,
    private val multilineResponseOptionsEnabled: Provider<Boolean>) : Factory<MessagingCellFactory> {
    override fun get() = MessagingCellFactory(cellPropsFactory.get(), dateProvider.get(), viewModel.get(), eventFactory.get(),
        avatarStateRenderer.get(), avatarStateFactory.get(), multilineResponseOptionsEnabled.get())
    companion object {
        @JvmStatic fun create(cellPropsFactory: Provider<MessagingCellPropsFactory>, dateProvider: Provider<DateProvider>,
            viewModel: Provider<MessagingViewModel>, eventFactory: Provider<EventFactory>, avatarStateRenderer: Provider<AvatarStateRenderer>,
            avatarStateFactory: Provider<AvatarStateFactory>, multilineResponseOptionsEnabled: Provider<Boolean>) = MessagingCellFactory_Factory(
            cellPropsFactory, dateProvider, viewModel, eventFactory, avatarStateRenderer, avatarStateFactory, multilineResponseOptionsEnabled)
    }
}

class InputBoxAttachmentClickListener_Factory(private val activity: Provider<AppCompatActivity>, private val imageStream: Provider<ImageStream>,
    private val mediaHolder: Provider<BelvedereMediaHolder>) : Factory<InputBoxAttachmentClickListener> {
    override fun get() = InputBoxAttachmentClickListener(activity.get(), imageStream.get(), mediaHolder.get())
    companion object {
        @JvmStatic fun create(activity: Provider<AppCompatActivity>, imageStream: Provider<ImageStream>, mediaHolder: Provider<BelvedereMediaHolder>) =
            InputBoxAttachmentClickListener_Factory(activity, imageStream, mediaHolder)
    }
}

class InputBoxConsumer_Factory(private val viewModel: Provider<MessagingViewModel>, private val eventFactory: Provider<EventFactory>,
    private val imageStream: Provider<ImageStream>, private val belvedere: Provider<Belvedere>, private val mediaHolder: Provider<BelvedereMediaHolder>,
    private val resolverCallback: Provider<BelvedereMediaResolverCallback>) : Factory<InputBoxConsumer> {
    override fun get() = InputBoxConsumer(viewModel.get(), eventFactory.get(), imageStream.get(), belvedere.get(), mediaHolder.get(), resolverCallback.get())
    companion object {
        @JvmStatic fun create(viewModel: Provider<MessagingViewModel>, eventFactory: Provider<EventFactory>, imageStream: Provider<ImageStream>,
            belvedere: Provider<Belvedere>, mediaHolder: Provider<BelvedereMediaHolder>, resolverCallback: Provider<BelvedereMediaResolverCallback>) =
            InputBoxConsumer_Factory(viewModel, eventFactory, imageStream, belvedere, mediaHolder, resolverCallback)
    }
}

class MessagingComposer_Factory(private val activity: Provider<AppCompatActivity>, private val viewModel: Provider<MessagingViewModel>,
    private val imageStream: Provider<ImageStream>, private val mediaHolder: Provider<BelvedereMediaHolder>,
    private val inputBoxConsumer: Provider<InputBoxConsumer>, private val attachmentClickListener: Provider<InputBoxAttachmentClickListener>,
    private val typingEventDispatcher: Provider<TypingEventDispatcher>) : Factory<MessagingComposer> {
    override fun get() = MessagingComposer(activity.get(), viewModel.get(), imageStream.get(), mediaHolder.get(), inputBoxConsumer.get(),
        attachmentClickListener.get(), typingEventDispatcher.get())
    companion object {
        @JvmStatic fun create(activity: Provider<AppCompatActivity>, viewModel: Provider<MessagingViewModel>, imageStream: Provider<ImageStream>,
            mediaHolder: Provider<BelvedereMediaHolder>, inputBoxConsumer: Provider<InputBoxConsumer>,
            attachmentClickListener: Provider<InputBoxAttachmentClickListener>, typingEventDispatcher: Provider<TypingEventDispatcher>) =
            MessagingComposer_Factory(activity, viewModel, imageStream, mediaHolder, inputBoxConsumer, attachmentClickListener, typingEventDispatcher)
    }
}
