/*
 * Renders a commonmark block quote through Markwon: the quote starts on a fresh line, its children
 * are visited, and then the quote's spans are applied over the text the children produced.
 */
package unnamed;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.BlockQuote;
import org.commonmark.node.Node;

public final class BlockQuoteVisitor implements MarkwonVisitor.NodeVisitor {

    @Override
    public final void visit(
            MarkwonVisitor visitor,
            Node node) {
        BlockQuote quote = (BlockQuote) node;
        visitor.ensureNewLine();
        // The length taken before the children are visited marks where the quote's spans begin.
        final int length = visitor.length();
        visitor.visitChildren(quote);

        visitor.setSpansForNodeOptional(quote, length);

        // When a sibling follows, a forced blank line keeps it from running into the quote.
        if (visitor.hasNext(quote)) {
            visitor.ensureNewLine();
            visitor.forceNewLine();
        }
    }
}
