package unnamed;

import java.util.Spliterators;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

public final class SequenceSpliteratorSupplier implements Supplier {
    public final Sequence sequence;

    public SequenceSpliteratorSupplier(Sequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Each get starts a new iterator over the sequence. 16 is Spliterator.ORDERED, and the size is
     * unknown.
     */
    @Override
    public final Object get() {
        return Spliterators.spliteratorUnknownSize(this.sequence.iterator(), 16);
    }
}
