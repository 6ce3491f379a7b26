/*
 * Injection factory that assembles composer objects from providers; the constructor picks the mode
 * and with it the meaning of each field. Mode 0 gets an InteractionHandler, DateProvider,
 * DownloadState2, ReportsContract and ReplacementMappings and wraps them in ComposerComponents.
 * Mode 1 takes the activity held by a ValueProvider, plus a ChatViewModel, DownloadState2,
 * ComposerComponents and TypingTracker, and builds a GeometrySegment. Each get() call asks every
 * provider again, so whether the parts are fresh instances depends on those providers.
 */
package app.chat.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.ChatModuleProvider;
import app.chat.ChatViewModel;
import app.chat.DateProvider;
import app.chat.DownloadState2;
import app.chat.InteractionHandler;
import app.chat.MappingsProvider;
import app.chat.ReplacementMappings;
import app.chat.ReportsContract;
import app.chat.TypingTracker;

import app.inject.Factory;
import app.inject.LazyProvider;
import app.inject.ValueProvider;

public final class ComposerProvider implements Factory {
    public final int mode;
    /**
     * Mode 0: source of the InteractionHandler; mode 1: source of the ChatViewModel.
     */
    public final ChatModuleProvider primaryProvider;
    /**
     * Mode 0: source of the DateProvider; mode 1: source of the ComposerComponents.
     */
    public final LazyProvider secondaryProvider;
    /**
     * Source of the DownloadState2 attachment state in both modes.
     */
    public final ChatModuleProvider stateProvider;
    /**
     * Mode 0: source of the ReportsContract; mode 1: source of the TypingTracker.
     */
    public final LazyProvider tertiaryProvider;
    /**
     * A MappingsProvider in mode 0 and a ValueProvider holding the activity in mode 1; get() casts
     * it to match, so a mismatched type throws ClassCastException.
     */
    public final Factory extraProvider;

    public ComposerProvider(ChatModuleProvider primaryProvider, LazyProvider secondaryProvider, ChatModuleProvider stateProvider, LazyProvider tertiaryProvider, MappingsProvider extraProvider) {
        this.mode = 0;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.stateProvider = stateProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.extraProvider = extraProvider;
    }

    /**
     * The argument order differs from the mode 0 constructor: the extra provider comes first, and
     * the lazy providers come last.
     */
    public ComposerProvider(ValueProvider extraProvider, ChatModuleProvider primaryProvider, ChatModuleProvider stateProvider, LazyProvider secondaryProvider, LazyProvider tertiaryProvider) {
        this.mode = 1;
        this.extraProvider = extraProvider;
        this.primaryProvider = primaryProvider;
        this.stateProvider = stateProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0: {
                InteractionHandler interactionHandler = (InteractionHandler) this.primaryProvider.get();
                DateProvider dateProvider = (DateProvider) this.secondaryProvider.get();
                DownloadState2 attachmentState = (DownloadState2) this.stateProvider.get();
                ReportsContract reports = (ReportsContract) this.tertiaryProvider.get();
                ReplacementMappings mappings = (ReplacementMappings) ((MappingsProvider) this.extraProvider).get();
                return new ComposerComponents(interactionHandler, dateProvider, attachmentState, reports, mappings);
            }
            default: {
                // The activity is read directly from the ValueProvider's instance field rather
                // than through a get() call.
                AppCompatActivity activity = (AppCompatActivity) ((ValueProvider) this.extraProvider).instance;
                ChatViewModel viewModel = (ChatViewModel) this.primaryProvider.get();
                DownloadState2 attachmentState = (DownloadState2) this.stateProvider.get();
                ComposerComponents components = (ComposerComponents) this.secondaryProvider.get();
                TypingTracker typingTracker = (TypingTracker) this.tertiaryProvider.get();
                return new GeometrySegment(activity, viewModel, attachmentState, components, typingTracker);
            }
        }
    }
}
