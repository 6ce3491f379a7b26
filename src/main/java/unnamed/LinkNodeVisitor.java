/*
 * Renders a Markdown link node. Its children are visited first, then the processed destination is
 * stored in the render props, and spans are set over the text the children produced.
 */
package unnamed;

import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.CoreProps;

import org.commonmark.node.Link;
import org.commonmark.node.Node;

public final class LinkNodeVisitor implements MarkwonVisitor.NodeVisitor {
    @Override
    public final void visit(MarkwonVisitor visitor, Node node) {
        Link linkNode = (Link) node;
        // The length is recorded before the children are visited, so the span starts at the link
        // text.
        int length = visitor.length();
        visitor.visitChildren(linkNode);
        String link = visitor.configuration().urlProcessor().process(linkNode.getDestination());
        CoreProps.LINK_DESTINATION.set(visitor.renderProps(), link);
        visitor.setSpansForNodeOptional(linkNode, length);
   }
}
