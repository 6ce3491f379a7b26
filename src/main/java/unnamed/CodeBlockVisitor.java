/*
 * Handles indented Markdown code blocks during Markwon rendering by casting the node and passing
 * the visitor, the block's literal text and the node on to CorePlugin.a. The cast throws
 * ClassCastException if this visitor is registered for any node type other than IndentedCodeBlock.
 */
package unnamed;

import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.CorePlugin;

import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Node;

public final class CodeBlockVisitor implements MarkwonVisitor.NodeVisitor {
    @Override // io.noties.markwon.MarkwonVisitor.NodeVisitor
    public final void visit(MarkwonVisitor visitor, Node node) {
        IndentedCodeBlock indentedCodeBlock = (IndentedCodeBlock) node;
        // Indented code blocks carry no info string.
        CorePlugin.a(visitor, null, indentedCodeBlock.getLiteral(), indentedCodeBlock);
    }
}
