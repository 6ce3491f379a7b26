/*
 * SpanFactory that combines others: getSpans asks each stored factory in list order and returns
 * their results as an Object array with one slot per factory.
 */
package unnamed;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import java.util.ArrayList;

public final class CompositeSpanFactory implements SpanFactory {
    public final ArrayList spanFactories;

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        ArrayList factories = this.spanFactories;
        int size = factories.size();
        Object[] spans = new Object[size];

        for (int i = 0; i < size; i++) {
            // Each slot holds whatever that factory returned, which may be null or an array
            // itself; nothing is flattened.
            spans[i] = ((SpanFactory)factories.get(i)).getSpans(configuration, props);
        }

        return spans;
    }

    public CompositeSpanFactory(SpanFactory factory1, SpanFactory factory2) {
        super();
        // The 3 is only the initial capacity; the list holds the two given factories, so getSpans
        // returns a two-element array.
        this.spanFactories = new ArrayList(3);
        this.spanFactories.add(factory1);
        this.spanFactories.add(factory2);
    }
}
