/*
 * A comparator that orders ODE event states by event time. The kind chooses the types: 0 compares
 * FieldEventState by the real part of its time, and any other value compares EventState. The
 * result is multiplied by direction, so a negative direction reverses the order.
 */
package unnamed;

import java.util.Comparator;

import org.apache.commons.math3.ode.events.EventState;
import org.apache.commons.math3.ode.events.FieldEventState;

public final class EventStateComparator implements Comparator {
    public final int kind;
    public final Object source;
    public final int direction;

    public EventStateComparator(int direction, int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.direction = direction;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                FieldEventState fieldState = (FieldEventState) o1;
                FieldEventState fieldState2 = (FieldEventState) o2;
                // Double.compare puts NaN last and −0.0 before 0.0. Example: times 2.0 and 5.0
                // with direction −1 give −1 × −1 = 1, so the later event sorts first.
                return Double.compare(fieldState.getEventTime().getReal(), fieldState2.getEventTime().getReal()) * this.direction;
            default:
                EventState state = (EventState) o1;
                EventState state2 = (EventState) o2;
                return Double.compare(state.getEventTime(), state2.getEventTime()) * this.direction;
        }
    }
}
