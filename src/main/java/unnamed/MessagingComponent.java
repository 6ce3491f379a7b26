/*
 * Wires the object graph of the messaging activity. The constructor builds each provider from the
 * providers it needs, so assignments must stay in dependency order. DoubleCheck wrappers memoize,
 * so each such object is created once per component. MessagingModuleProvider instances with
 * different numeric selectors each read a different value from the same module.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import zendesk.classic.messaging.BelvedereMediaResolverCallback_Factory;
import zendesk.classic.messaging.EventFactory_Factory;
import zendesk.classic.messaging.MessagingActivityModule_BelvedereUiFactory;
import zendesk.classic.messaging.MessagingActivityModule_DateProviderFactory;
import zendesk.classic.messaging.MessagingActivityModule_HandlerFactory;
import zendesk.classic.messaging.MessagingActivityModule_MultilineResponseOptionsEnabledFactory;
import zendesk.classic.messaging.MessagingDialog_Factory;
import zendesk.classic.messaging.TypingEventDispatcher_Factory;
import zendesk.classic.messaging.ui.AvatarStateFactory_Factory;
import zendesk.classic.messaging.ui.AvatarStateRenderer_Factory;
import zendesk.classic.messaging.ui.InputBoxAttachmentClickListener_Factory;
import zendesk.classic.messaging.ui.InputBoxConsumer_Factory;
import zendesk.classic.messaging.ui.MessagingCellFactory_Factory;
import zendesk.classic.messaging.ui.MessagingCellPropsFactory_Factory;
import zendesk.classic.messaging.ui.MessagingComposer_Factory;

public final class MessagingComponent implements MessagingActivityComponent {
  /**
   * MessagingModuleProvider with selector 2. It is shared by cells, media resolver, input box,
   * typing dispatcher, composer and dialog.
   */
  public final MessagingModuleProvider dataSource;
  public final Factory activityInstance;
  public final MessagingModuleProvider cameraSource;
  public final Factory moduleInstance;
  public final MessagingModuleProvider attachmentsSource;
  public final Provider cellPropsProvider;
  public final Provider dateProvider;
  public final Provider eventFactory;
  public final Provider avatarRenderer;
  public final Provider multilineOptions;
  public final Provider cellFactory;
  public final Provider belvedereUi;
  public final Provider mediaResolver;
  public final Provider inputBox;
  /**
   * Not wrapped in DoubleCheck, unlike the scoped providers.
   */
  public final InputBoxAttachmentClickListener_Factory attachmentClickListener;
  public final Provider handler;
  public final Provider typingDispatcher;
  public final Provider composer;
  public final Provider dialog;

  public MessagingComponent(MessagingModule messagingModule, AppCompatActivity activity) {

    // Built first because cellFactory needs it. Its module source, selector 4, is created inline
    // and not kept in a field.
    this.cellPropsProvider = DoubleCheck.provider(MessagingCellPropsFactory_Factory.create(new MessagingModuleProvider(messagingModule, 4)));
    this.dateProvider = DoubleCheck.provider(MessagingActivityModule_DateProviderFactory.create());
    this.dataSource = new MessagingModuleProvider(messagingModule, 2);
    // dateProvider must already be assigned here, because this factory captures that field's
    // current value.
    this.eventFactory = DoubleCheck.provider((Provider)EventFactory_Factory.create(this.dateProvider));
    this.avatarRenderer = DoubleCheck.provider(AvatarStateRenderer_Factory.create(new MessagingModuleProvider(messagingModule, 3)));
    // InstanceFactory hands back the passed module itself each time. It is kept so
    // multilineOptions can read from it.
    this.moduleInstance = InstanceFactory.create(messagingModule);
    this.multilineOptions = DoubleCheck.provider(MessagingActivityModule_MultilineResponseOptionsEnabledFactory.create(this.moduleInstance));
    // Takes seven inputs, and all the fields among them are assigned above. AvatarStateFactory
    // comes from its own factory without DoubleCheck.
    this.cellFactory = DoubleCheck.provider(MessagingCellFactory_Factory.create(this.cellPropsProvider, this.dateProvider, this.dataSource, this.eventFactory, this.avatarRenderer, AvatarStateFactory_Factory.create(), this.multilineOptions));
    // The activity is wrapped the same way, so activity-bound objects receive this exact instance.
    this.activityInstance = InstanceFactory.create(activity);
    this.belvedereUi = DoubleCheck.provider(MessagingActivityModule_BelvedereUiFactory.create(this.activityInstance));
    this.attachmentsSource = new MessagingModuleProvider(messagingModule, 0);
    this.cameraSource = new MessagingModuleProvider(messagingModule, 1);
    // Needs dataSource and eventFactory, so it must follow them.
    this.mediaResolver = DoubleCheck.provider(BelvedereMediaResolverCallback_Factory.create(this.dataSource, this.eventFactory));
    // inputBox depends on belvedereUi, both module sources and mediaResolver, which is why those
    // are built just before it.
    this.inputBox = DoubleCheck.provider(InputBoxConsumer_Factory.create(this.dataSource, this.eventFactory, this.belvedereUi, this.cameraSource, this.attachmentsSource, this.mediaResolver));
    // The composer receives this factory without memoization, so it is not limited to a single
    // click listener per component.
    this.attachmentClickListener = InputBoxAttachmentClickListener_Factory.create(this.activityInstance, this.belvedereUi, this.attachmentsSource);
    this.handler = DoubleCheck.provider(MessagingActivityModule_HandlerFactory.create());
    // Combines dataSource, the handler created just above and eventFactory.
    this.typingDispatcher = DoubleCheck.provider(TypingEventDispatcher_Factory.create(this.dataSource, this.handler, this.eventFactory));
    // The composer is built near the end because it needs inputBox, attachmentClickListener and
    // typingDispatcher.
    this.composer = DoubleCheck.provider(MessagingComposer_Factory.create(this.activityInstance, this.dataSource, this.belvedereUi, this.attachmentsSource, this.inputBox, this.attachmentClickListener, this.typingDispatcher));
    // The dialog only needs the activity, dataSource and dateProvider, so it could sit anywhere
    // after those.
    this.dialog = DoubleCheck.provider(MessagingDialog_Factory.create(this.activityInstance, this.dataSource, this.dateProvider));
  }
}
