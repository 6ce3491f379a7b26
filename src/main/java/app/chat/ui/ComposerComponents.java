/*
 * Bundles the five collaborators that the composer's send action needs. InputBoxClickListener
 * casts the InputBox listener to this type. It then uses the interaction handler and date provider
 * to emit a submit event, and the attachment state, reports and mappings to hand off pending
 * attachments. ComposerProvider mode 0 builds it.
 */
package app.chat.ui;

import app.chat.DateProvider;
import app.chat.DownloadState2;
import app.chat.InteractionHandler;
import app.chat.ReplacementMappings;
import app.chat.ReportsContract;

public final class ComposerComponents implements ChooseFolderRowDefinition {
    public final InteractionHandler interactionHandler;
    public final DateProvider dateProvider;
    public final DownloadState2 attachmentState;
    public final ReportsContract reports;
    public final ReplacementMappings mappings;

    public ComposerComponents(InteractionHandler interactionHandler, DateProvider dateProvider, DownloadState2 attachmentState, ReportsContract reports, ReplacementMappings mappings) {
        this.interactionHandler = interactionHandler;
        this.dateProvider = dateProvider;
        this.attachmentState = attachmentState;
        this.reports = reports;
        this.mappings = mappings;
    }
}
