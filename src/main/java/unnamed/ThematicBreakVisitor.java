/*
 * Renders a Markdown thematic break as a single non-breaking space on its own line and attaches
 * whatever spans are configured for thematic breaks to that character.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.Node;
import org.commonmark.node.ThematicBreak;

public final class ThematicBreakVisitor implements MarkwonVisitor.NodeVisitor {
    @Override
    public void visit(@NonNull MarkwonVisitor visitor, @NonNull Node node) {
        ThematicBreak thematicBreak = (ThematicBreak) node;
        visitor.ensureNewLine();
        final int len = visitor.length();
        // A visible character gives the spans text to cover; len marks where it starts.
        visitor.builder().append('\u00A0');
        visitor.setSpansForNodeOptional(thematicBreak, len);
        // The extra blank line is added only when another node follows the break.
        if (visitor.hasNext(thematicBreak)) {
            visitor.ensureNewLine();
            visitor.forceNewLine();
        }
    }
}
