/*
 * Holds one XML element's parse state for a content handler: its children, its text buffer and its
 * attributes. Children and text start null. Attributes are copied into an AttributesImpl, since
 * SAX may reuse the passed object after the callback. They stay null when none are given.
 */
package unnamed;

import java.util.LinkedList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

public final class XmlElementState {
    public final XmlContentHandler handler;

    public LinkedList children;
    public AttributesImpl attributes;
    public StringBuffer text;

    public XmlElementState(XmlContentHandler handler, Attributes attributes) {
        this.handler = handler;
        this.children = null;
        this.attributes = null;
        this.text = null;

        if (attributes != null) {
            this.attributes = new AttributesImpl(attributes);
        } else {
            this.attributes = null;
        }
    }
}
