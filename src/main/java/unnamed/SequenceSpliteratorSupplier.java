package unnamed;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

public final class SequenceSpliteratorSupplier implements Supplier {
    public final Sequence sequence;

    public SequenceSpliteratorSupplier(Sequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Each get starts a new ordered iterator over the sequence, of unknown size.
     */
    @Override
    public final Object get() {
        return Spliterators.spliteratorUnknownSize(this.sequence.iterator(), Spliterator.ORDERED);
    }
}
