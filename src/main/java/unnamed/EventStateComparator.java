package unnamed;

import java.util.Comparator;

import org.apache.commons.math3.ode.events.EventState;
import org.apache.commons.math3.ode.events.FieldEventState;

public final class EventStateComparator implements Comparator {
    public final int kind;
    public final Object source;
    /**
     * Multiplies each result, so 1 orders by ascending event time and -1 by descending. The
     * constructor takes direction first and kind second.
     */
    public final int direction;

    public EventStateComparator(int i, int i2, Object obj) {
        this.kind = i2;
        this.source = obj;
        this.direction = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 compares only the real part of each field event time.
                FieldEventState fieldState = (FieldEventState) obj;
                FieldEventState fieldState2 = (FieldEventState) obj2;
                return Double.compare(fieldState.getEventTime().getReal(), fieldState2.getEventTime().getReal()) * this.direction;
            default:
                EventState state = (EventState) obj;
                EventState state2 = (EventState) obj2;
                return Double.compare(state.getEventTime(), state2.getEventTime()) * this.direction;
        }
    }
}
