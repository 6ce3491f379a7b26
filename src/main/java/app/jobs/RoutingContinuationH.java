package app.jobs;

import java.util.Iterator;
import java.util.Set;

import mn.c_2;

public final class RoutingContinuationH extends c_2 {
    public RoutingTileManager owner;
    public Set keys;
    public Iterator iterator;
    public Object target;
    public int label;
    public final RoutingTileManager tileManager;

    public RoutingContinuationH(RoutingTileManager tileManager, c_2 completion) {
        super(completion);
        this.tileManager = tileManager;
    }

    /**
     * Stores the resumed value and sets bit 31 of label, so label 1 becomes 0x80000001. It then
     * calls collectTiles on tileManager with this object.
     */
    @Override
    public final Object invokeSuspend(Object data) {
        this.target = data;
        this.label |= -2147483648;
        return this.tileManager.collectTiles(this);
    }
}
