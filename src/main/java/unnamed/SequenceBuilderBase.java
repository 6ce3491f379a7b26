/*
 * An abstract subclass of the Kotlin sequence builder helper that adds no members.
 */
package unnamed;

import kotlin.sequences.SequencesKt__SequenceBuilderKt;

public abstract class SequenceBuilderBase extends SequencesKt__SequenceBuilderKt {
}
