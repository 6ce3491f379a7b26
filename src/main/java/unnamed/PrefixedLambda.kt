/*
 * Covers five behaviours: comparing a string or node name with prefix, adding prefix to a line,
 * and writing prefix as node text.
 */
package unnamed

import org.redundent.kotlin.xml.Node

// One instance serves one of several small lambdas, chosen by kind.
class PrefixedLambda(private val prefix: String, private val kind: Int) : (Any?) -> Any? {
    fun transformLine(line: String): String {
        return when (kind) {
            // Kind 2 always prepends; the other kinds reaching here use the blank-aware path
            // below.
            2 -> prefix + line
            else ->
                if (line.isBlank()) {
                    // A blank line keeps whichever is longer: with a two-character prefix, ""
                    // becomes the prefix, while four spaces stay as they are.
                    if (line.length < prefix.length) prefix else line
                } else {
                    StringHelpers.concat(prefix, line)
                }
        }
    }

    fun applyToNode(node: Node) {
        when (kind) {
            1 -> {
                // Kind 1 adds the attribute before writing the text, so the node carries both.
                node.attribute("relativeToVRT", 1)
                with(node) { -prefix }
            }
            else -> with(node) { -prefix }
        }
    }

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as String?) == prefix
            // The node kinds return Unit, because applyToNode returns nothing.
            1 -> applyToNode(p1 as Node)
            2 -> transformLine(p1 as String)
            3 -> transformLine(p1 as String)
            4 -> applyToNode(p1 as Node)
            else -> (p1 as Node).nodeName == prefix
        }
    }
}
